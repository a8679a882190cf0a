/*
 * Fills MoveController's vibrator and gemsViewModel fields from two providers. The static inject
 * methods assign a field directly, so they work without an injector instance and need those fields
 * visible within this package.
 */
package ua.fenvevia.hexagonSource.controller.field;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.controller.VibratorController;
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel;

public final class MoveController_MembersInjector implements MembersInjector<MoveController> {
  private final Provider<VibratorController> vibratorProvider;

  private final Provider<GemViewModel> gemsViewModelProvider;

  public MoveController_MembersInjector(Provider<VibratorController> vibratorProvider,
      Provider<GemViewModel> gemsViewModelProvider) {
    this.vibratorProvider = vibratorProvider;
    this.gemsViewModelProvider = gemsViewModelProvider;
  }

  public static MembersInjector<MoveController> create(
      Provider<VibratorController> vibratorProvider,
      Provider<GemViewModel> gemsViewModelProvider) {
    return new MoveController_MembersInjector(vibratorProvider, gemsViewModelProvider);
  }

  /**
   * Pulls one value from each provider per call; whether that value is shared depends on the
   * providers passed in. The vibrator is always set before the view model.
   */
  @Override
  public void injectMembers(MoveController instance) {
    injectVibrator(instance, vibratorProvider.get());
    injectGemsViewModel(instance, gemsViewModelProvider.get());
  }

  public static void injectVibrator(MoveController instance, VibratorController vibrator) {
    instance.vibrator = vibrator;
  }

  public static void injectGemsViewModel(MoveController instance, GemViewModel gemsViewModel) {
    instance.gemsViewModel = gemsViewModel;
  }
}
