/*
 * Sets two fields on a ColorThemeFragment: colorThemeController, and gems, which holds a
 * GemViewModel. injectMembers pulls one value from each stored provider and assigns it through the
 * matching static helper, which writes the field directly. The helpers can be used alone when the
 * values are already at hand.
 */
package ua.fenvevia.hexagonSource.fragments.colorTheme;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.controller.ColorThemeController;
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel;

public final class ColorThemeFragment_MembersInjector implements MembersInjector<ColorThemeFragment> {
  private final Provider<ColorThemeController> colorThemeControllerProvider;

  /**
   * Supplies the GemViewModel stored in the fragment's gems field, so the name follows the field
   * rather than the type it holds.
   */
  private final Provider<GemViewModel> gemsProvider;

  public ColorThemeFragment_MembersInjector(
      Provider<ColorThemeController> colorThemeControllerProvider,
      Provider<GemViewModel> gemsProvider) {
    this.colorThemeControllerProvider = colorThemeControllerProvider;
    this.gemsProvider = gemsProvider;
  }

  public static MembersInjector<ColorThemeFragment> create(
      Provider<ColorThemeController> colorThemeControllerProvider,
      Provider<GemViewModel> gemsProvider) {
    return new ColorThemeFragment_MembersInjector(colorThemeControllerProvider, gemsProvider);
  }

  @Override
  public void injectMembers(ColorThemeFragment instance) {
    // The controller is written before the gems provider is asked, so a failure in the second
    // provider leaves gems untouched but the controller already set.
    injectColorThemeController(instance, colorThemeControllerProvider.get());
    injectGems(instance, gemsProvider.get());
  }

  public static void injectColorThemeController(ColorThemeFragment instance,
      ColorThemeController colorThemeController) {
    instance.colorThemeController = colorThemeController;
  }

  public static void injectGems(ColorThemeFragment instance, GemViewModel gems) {
    instance.gems = gems;
  }
}
