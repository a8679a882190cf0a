/*
 * Sets the dialogBuilder and gameViewModel fields of a GameFragment from two providers.
 * injectMembers fetches one value per provider and hands it to a static helper that assigns the
 * field directly, so those fields must be reachable from this package. The helpers can also be
 * called alone with values obtained elsewhere.
 */
package ua.fenvevia.hexagonSource.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.dialogs.DialogBuilder;
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel;

public final class GameFragment_MembersInjector implements MembersInjector<GameFragment> {
  private final Provider<DialogBuilder> dialogBuilderProvider;

  private final Provider<CommonGameViewModel> gameViewModelProvider;

  public GameFragment_MembersInjector(Provider<DialogBuilder> dialogBuilderProvider,
      Provider<CommonGameViewModel> gameViewModelProvider) {
    this.dialogBuilderProvider = dialogBuilderProvider;
    this.gameViewModelProvider = gameViewModelProvider;
  }

  public static MembersInjector<GameFragment> create(
      Provider<DialogBuilder> dialogBuilderProvider,
      Provider<CommonGameViewModel> gameViewModelProvider) {
    return new GameFragment_MembersInjector(dialogBuilderProvider, gameViewModelProvider);
  }

  @Override
  public void injectMembers(GameFragment instance) {
    // dialogBuilder is fetched and assigned before gameViewModel is fetched; if the second
    // provider throws, the fragment keeps the new dialogBuilder and its old gameViewModel.
    injectDialogBuilder(instance, dialogBuilderProvider.get());
    injectGameViewModel(instance, gameViewModelProvider.get());
  }

  public static void injectDialogBuilder(GameFragment instance, DialogBuilder dialogBuilder) {
    instance.dialogBuilder = dialogBuilder;
  }

  public static void injectGameViewModel(GameFragment instance, CommonGameViewModel gameViewModel) {
    instance.gameViewModel = gameViewModel;
  }
}
