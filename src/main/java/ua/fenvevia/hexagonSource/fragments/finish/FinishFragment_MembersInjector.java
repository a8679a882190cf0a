/*
 * Writes a CommonGameViewModel, taken from a single provider, into the gameViewModel field of a
 * FinishFragment each time injectMembers runs. injectGameViewModel does the same plain field write
 * for a value the caller already has.
 */
package ua.fenvevia.hexagonSource.fragments.finish;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel;

public final class FinishFragment_MembersInjector implements MembersInjector<FinishFragment> {
  private final Provider<CommonGameViewModel> gameViewModelProvider;

  public FinishFragment_MembersInjector(Provider<CommonGameViewModel> gameViewModelProvider) {
    this.gameViewModelProvider = gameViewModelProvider;
  }

  public static MembersInjector<FinishFragment> create(
      Provider<CommonGameViewModel> gameViewModelProvider) {
    return new FinishFragment_MembersInjector(gameViewModelProvider);
  }

  @Override
  public void injectMembers(FinishFragment instance) {
    // The provider is asked anew on each call; nothing is cached in this injector.
    injectGameViewModel(instance, gameViewModelProvider.get());
  }

  public static void injectGameViewModel(FinishFragment instance,
      CommonGameViewModel gameViewModel) {
    instance.gameViewModel = gameViewModel;
  }
}
