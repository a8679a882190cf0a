/*
 * Fills the gemController and gameViewModel fields of a FieldView from two Dagger providers.
 * injectMembers calls get() once on each provider per injection, gem controller first and then
 * view model, and assigns the results directly. Because of that, both fields must be visible from
 * this package.
 */
package ua.fenvevia.hexagonSource;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.controller.gems.GemController;
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel;

public final class FieldView_MembersInjector implements MembersInjector<FieldView> {
  private final Provider<GemController> gemControllerProvider;

  private final Provider<CommonGameViewModel> gameViewModelProvider;

  public FieldView_MembersInjector(Provider<GemController> gemControllerProvider,
      Provider<CommonGameViewModel> gameViewModelProvider) {
    this.gemControllerProvider = gemControllerProvider;
    this.gameViewModelProvider = gameViewModelProvider;
  }

  public static MembersInjector<FieldView> create(Provider<GemController> gemControllerProvider,
      Provider<CommonGameViewModel> gameViewModelProvider) {
    return new FieldView_MembersInjector(gemControllerProvider, gameViewModelProvider);
  }

  @Override
  public void injectMembers(FieldView instance) {
    injectGemController(instance, gemControllerProvider.get());
    injectGameViewModel(instance, gameViewModelProvider.get());
  }

  /**
   * These static setters let a caller assign an instance that is already in hand without going
   * through a provider, and injectMembers reuses them.
   */
  public static void injectGemController(FieldView instance, GemController gemController) {
    instance.gemController = gemController;
  }

  public static void injectGameViewModel(FieldView instance, CommonGameViewModel gameViewModel) {
    instance.gameViewModel = gameViewModel;
  }
}
