/*
 * Fills a Level's gems and gemController fields from two Dagger providers. injectMembers sets gems
 * first and gemController second, taking a new value from each provider on every call. The static
 * inject methods each set one field and can also be called directly.
 */
package ua.fenvevia.hexagonSource.model;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.controller.gems.GemController;
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel;

public final class Level_MembersInjector implements MembersInjector<Level> {
  private final Provider<GemViewModel> gemsProvider;

  private final Provider<GemController> gemControllerProvider;

  public Level_MembersInjector(Provider<GemViewModel> gemsProvider,
      Provider<GemController> gemControllerProvider) {
    this.gemsProvider = gemsProvider;
    this.gemControllerProvider = gemControllerProvider;
  }

  public static MembersInjector<Level> create(Provider<GemViewModel> gemsProvider,
      Provider<GemController> gemControllerProvider) {
    return new Level_MembersInjector(gemsProvider, gemControllerProvider);
  }

  @Override
  public void injectMembers(Level instance) {
    injectGems(instance, gemsProvider.get());
    injectGemController(instance, gemControllerProvider.get());
  }

  /**
   * This is a plain field assignment, so the field must be visible from this package, and a null
   * argument is stored as it is.
   */
  public static void injectGems(Level instance, GemViewModel gems) {
    instance.gems = gems;
  }

  public static void injectGemController(Level instance, GemController gemController) {
    instance.gemController = gemController;
  }
}
