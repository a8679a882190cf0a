package ua.fenvevia.hexagonSource.fragments.menu;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.dialogs.DialogBuilder;
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel;

/**
 * Fills gems, which holds a GemViewModel, and dialogBuilder on a MenuFragment by direct field
 * writes.
 */
public final class MenuFragment_MembersInjector implements MembersInjector<MenuFragment> {
  private final Provider<GemViewModel> gemsProvider;

  private final Provider<DialogBuilder> dialogBuilderProvider;

  public MenuFragment_MembersInjector(Provider<GemViewModel> gemsProvider,
      Provider<DialogBuilder> dialogBuilderProvider) {
    this.gemsProvider = gemsProvider;
    this.dialogBuilderProvider = dialogBuilderProvider;
  }

  public static MembersInjector<MenuFragment> create(Provider<GemViewModel> gemsProvider,
      Provider<DialogBuilder> dialogBuilderProvider) {
    return new MenuFragment_MembersInjector(gemsProvider, dialogBuilderProvider);
  }

  @Override
  public void injectMembers(MenuFragment instance) {
    // The gem view model is resolved and set before the dialog builder. If that provider throws,
    // dialogBuilder is left untouched.
    injectGems(instance, gemsProvider.get());
    injectDialogBuilder(instance, dialogBuilderProvider.get());
  }

  public static void injectGems(MenuFragment instance, GemViewModel gems) {
    instance.gems = gems;
  }

  public static void injectDialogBuilder(MenuFragment instance, DialogBuilder dialogBuilder) {
    instance.dialogBuilder = dialogBuilder;
  }
}
