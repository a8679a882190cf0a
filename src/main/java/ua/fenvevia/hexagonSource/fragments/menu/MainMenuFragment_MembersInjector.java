/*
 * Fills five fields of a MainMenuFragment: colorThemeController, rateUsViewModel, gameViewModel,
 * purchaseViewModel and dialogBuilder. create stores one provider per field. injectMembers takes a
 * value from each provider and routes it to a static helper that assigns the field directly, so
 * those fields must be visible to this package. The helpers can also be called one by one with
 * values obtained elsewhere, which lets a caller set just some of the fields.
 */
package ua.fenvevia.hexagonSource.fragments.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.controller.ColorThemeController;
import ua.fenvevia.hexagonSource.dialogs.DialogBuilder;
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel;
import ua.fenvevia.hexagonSource.fragments.viewmodel.PurchaseViewModel;
import ua.fenvevia.hexagonSource.fragments.viewmodel.RateUsViewModel;

public final class MainMenuFragment_MembersInjector implements MembersInjector<MainMenuFragment> {
  private final Provider<ColorThemeController> colorThemeControllerProvider;

  private final Provider<RateUsViewModel> rateUsViewModelProvider;

  private final Provider<CommonGameViewModel> gameViewModelProvider;

  private final Provider<PurchaseViewModel> purchaseViewModelProvider;

  private final Provider<DialogBuilder> dialogBuilderProvider;

  public MainMenuFragment_MembersInjector(
      Provider<ColorThemeController> colorThemeControllerProvider,
      Provider<RateUsViewModel> rateUsViewModelProvider,
      Provider<CommonGameViewModel> gameViewModelProvider,
      Provider<PurchaseViewModel> purchaseViewModelProvider,
      Provider<DialogBuilder> dialogBuilderProvider) {
    this.colorThemeControllerProvider = colorThemeControllerProvider;
    this.rateUsViewModelProvider = rateUsViewModelProvider;
    this.gameViewModelProvider = gameViewModelProvider;
    this.purchaseViewModelProvider = purchaseViewModelProvider;
    this.dialogBuilderProvider = dialogBuilderProvider;
  }

  /**
   * The injector holds only providers and no per-fragment state, so one instance can fill any
   * number of fragments, each getting values fetched at its own injection.
   */
  public static MembersInjector<MainMenuFragment> create(
      Provider<ColorThemeController> colorThemeControllerProvider,
      Provider<RateUsViewModel> rateUsViewModelProvider,
      Provider<CommonGameViewModel> gameViewModelProvider,
      Provider<PurchaseViewModel> purchaseViewModelProvider,
      Provider<DialogBuilder> dialogBuilderProvider) {
    return new MainMenuFragment_MembersInjector(colorThemeControllerProvider, rateUsViewModelProvider, gameViewModelProvider, purchaseViewModelProvider, dialogBuilderProvider);
  }

  @Override
  public void injectMembers(MainMenuFragment instance) {
    // Fields are filled strictly in this order, and each provider is asked just before its field
    // is written. For example, if the third provider (gameViewModel) throws, colorThemeController
    // and rateUsViewModel are already set, while gameViewModel, purchaseViewModel and
    // dialogBuilder keep their previous values.
    injectColorThemeController(instance, colorThemeControllerProvider.get());
    injectRateUsViewModel(instance, rateUsViewModelProvider.get());
    injectGameViewModel(instance, gameViewModelProvider.get());
    injectPurchaseViewModel(instance, purchaseViewModelProvider.get());
    // dialogBuilder comes last, so its provider is asked only after the other four fields are
    // already in place.
    injectDialogBuilder(instance, dialogBuilderProvider.get());
  }

  public static void injectColorThemeController(MainMenuFragment instance,
      ColorThemeController colorThemeController) {
    instance.colorThemeController = colorThemeController;
  }

  public static void injectRateUsViewModel(MainMenuFragment instance,
      RateUsViewModel rateUsViewModel) {
    instance.rateUsViewModel = rateUsViewModel;
  }

  public static void injectGameViewModel(MainMenuFragment instance,
      CommonGameViewModel gameViewModel) {
    instance.gameViewModel = gameViewModel;
  }

  public static void injectPurchaseViewModel(MainMenuFragment instance,
      PurchaseViewModel purchaseViewModel) {
    instance.purchaseViewModel = purchaseViewModel;
  }

  public static void injectDialogBuilder(MainMenuFragment instance, DialogBuilder dialogBuilder) {
    instance.dialogBuilder = dialogBuilder;
  }
}
