/*
 * Injects a CommonGameViewModel into a NewGameFragment's gameViewModel field using Dagger's
 * MembersInjector contract. create wraps a provider in an injector, and injectMembers takes one
 * instance from that provider on each call.
 */
package ua.fenvevia.hexagonSource.fragments.newgame;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel;

public final class NewGameFragment_MembersInjector implements MembersInjector<NewGameFragment> {
  private final Provider<CommonGameViewModel> gameViewModelProvider;

  public NewGameFragment_MembersInjector(Provider<CommonGameViewModel> gameViewModelProvider) {
    this.gameViewModelProvider = gameViewModelProvider;
  }

  public static MembersInjector<NewGameFragment> create(
      Provider<CommonGameViewModel> gameViewModelProvider) {
    return new NewGameFragment_MembersInjector(gameViewModelProvider);
  }

  @Override
  public void injectMembers(NewGameFragment instance) {
    // The provider is asked again on every call, so the provider's scoping decides whether
    // fragments share one view model.
    injectGameViewModel(instance, gameViewModelProvider.get());
  }

  public static void injectGameViewModel(NewGameFragment instance,
      CommonGameViewModel gameViewModel) {
    instance.gameViewModel = gameViewModel;
  }
}
