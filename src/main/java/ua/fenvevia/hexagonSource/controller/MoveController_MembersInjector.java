/*
 * Fills the gemsViewModel field of an already constructed MoveController with a GemViewModel taken
 * from a provider. injectMembers asks the provider on every call, so whether controllers share one
 * view model depends on that provider.
 */
package ua.fenvevia.hexagonSource.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel;

public final class MoveController_MembersInjector implements MembersInjector<MoveController> {
  private final Provider<GemViewModel> gemsViewModelProvider;

  public MoveController_MembersInjector(Provider<GemViewModel> gemsViewModelProvider) {
    this.gemsViewModelProvider = gemsViewModelProvider;
  }

  public static MembersInjector<MoveController> create(Provider<GemViewModel> gemsViewModelProvider) {
    return new MoveController_MembersInjector(gemsViewModelProvider);
  }

  @Override
  public void injectMembers(MoveController instance) {
    injectGemsViewModel(instance, gemsViewModelProvider.get());
  }

  /**
   * Assigns the field directly, so MoveController.gemsViewModel must be accessible from this
   * package; callers may use it without any provider.
   */
  public static void injectGemsViewModel(MoveController instance, GemViewModel gemsViewModel) {
    instance.gemsViewModel = gemsViewModel;
  }
}
