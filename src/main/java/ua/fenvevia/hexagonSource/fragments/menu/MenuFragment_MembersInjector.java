/*
 * Wires a MenuFragment by pulling one value from each of three stored providers on every
 * injectMembers call and passing each value to a static helper. Within this class, the helpers are
 * the only code that touches the fragment. They can be used without the providers when the values
 * are already available.
 */
package ua.fenvevia.hexagonSource.fragments.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.dialogs.DialogBuilder;
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel;
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel;

/**
 * Fills gems, which holds a GemViewModel, dialogBuilder and gameViewModel on a MenuFragment by
 * direct field writes.
 */
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  /**
   * Named after the gems field it fills, though what it supplies is a GemViewModel.
   */
  private final Provider<GemViewModel> gemsProvider;

  private final Provider<DialogBuilder> dialogBuilderProvider;

  private final Provider<CommonGameViewModel> gameViewModelProvider;

  public MenuFragment_MembersInjector(Provider<GemViewModel> gemsProvider,
      Provider<DialogBuilder> dialogBuilderProvider,
      Provider<CommonGameViewModel> gameViewModelProvider) {
    this.gemsProvider = gemsProvider;
    this.dialogBuilderProvider = dialogBuilderProvider;
    this.gameViewModelProvider = gameViewModelProvider;
  }

  /**
   * The returned injector keeps only the providers, so the same instance can be applied to many
   * MenuFragment objects.
   */
  public static MembersInjector<MenuFragment> create(Provider<GemViewModel> gemsProvider,
      Provider<DialogBuilder> dialogBuilderProvider,
      Provider<CommonGameViewModel> gameViewModelProvider) {
    return new MenuFragment_MembersInjector(gemsProvider, dialogBuilderProvider, gameViewModelProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // The order is gems, dialogBuilder, gameViewModel; a provider that throws leaves the fields
    // after it untouched, while the earlier ones stay written.
    injectGems(instance, gemsProvider.get());
    injectDialogBuilder(instance, dialogBuilderProvider.get());
    injectGameViewModel(instance, gameViewModelProvider.get());
  }

  public static void injectGems(MenuFragment instance, GemViewModel gems) {
    instance.gems = gems;
  }

  public static void injectDialogBuilder(MenuFragment instance, DialogBuilder dialogBuilder) {
    instance.dialogBuilder = dialogBuilder;
  }

  public static void injectGameViewModel(MenuFragment instance, CommonGameViewModel gameViewModel) {
    instance.gameViewModel = gameViewModel;
  }
}
