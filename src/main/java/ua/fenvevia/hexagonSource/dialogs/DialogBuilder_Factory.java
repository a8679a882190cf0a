/*
 * Builds DialogBuilder objects from a VibratorController, a GemViewModel, a GemController and a
 * PurchaseViewModel, each taken from one of four stored providers. create wraps the providers
 * once. Each later get() asks every provider for a value and passes the four results to the
 * DialogBuilder constructor. newInstance takes values the caller already has and skips the
 * providers.
 */
package ua.fenvevia.hexagonSource.dialogs;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.controller.VibratorController;
import ua.fenvevia.hexagonSource.controller.gems.GemController;
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel;
import ua.fenvevia.hexagonSource.fragments.viewmodel.PurchaseViewModel;

public final class DialogBuilder_Factory implements Factory<DialogBuilder> {
  /**
   * Providers are kept rather than their values, so each get() resolves the dependencies again;
   * whether that yields shared or fresh objects depends on how each provider is bound.
   */
  private final Provider<VibratorController> vibratorProvider;

  private final Provider<GemViewModel> gemViewModelProvider;

  private final Provider<GemController> gemControllerProvider;

  private final Provider<PurchaseViewModel> purchaseViewModelProvider;

  public DialogBuilder_Factory(
      Provider<VibratorController> vibratorProvider,
      Provider<GemViewModel> gemViewModelProvider,
      Provider<GemController> gemControllerProvider,
      Provider<PurchaseViewModel> purchaseViewModelProvider) {
    this.vibratorProvider = vibratorProvider;
    this.gemViewModelProvider = gemViewModelProvider;
    this.gemControllerProvider = gemControllerProvider;
    this.purchaseViewModelProvider = purchaseViewModelProvider;
  }

  @Override
  public DialogBuilder get() {
    // Java evaluates arguments left to right, so the providers are asked in this order: vibrator,
    // gem view model, gem controller, purchase view model. If any of them throws, no DialogBuilder
    // is made, and every successful call constructs a new one.
    return new DialogBuilder(vibratorProvider.get(), gemViewModelProvider.get(), gemControllerProvider.get(), purchaseViewModelProvider.get());
  }

  public static DialogBuilder_Factory create(
      Provider<VibratorController> vibratorProvider,
      Provider<GemViewModel> gemViewModelProvider,
      Provider<GemController> gemControllerProvider,
      Provider<PurchaseViewModel> purchaseViewModelProvider) {
    return new DialogBuilder_Factory(vibratorProvider, gemViewModelProvider, gemControllerProvider, purchaseViewModelProvider);
  }

  /**
   * Makes the same constructor call as get(), for callers that already hold all four dependencies.
   */
  public static DialogBuilder newInstance(VibratorController vibrator, GemViewModel gemViewModel,
      GemController gemController, PurchaseViewModel purchaseViewModel) {
    return new DialogBuilder(vibrator, gemViewModel, gemController, purchaseViewModel);
  }
}
