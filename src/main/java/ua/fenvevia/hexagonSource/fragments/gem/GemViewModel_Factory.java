/*
 * Creates GemViewModel instances from a GemController and a GemPreference. get() draws one value
 * from each stored provider and passes both to the constructor, making a new object on each call.
 * newInstance does the same with values the caller supplies.
 */
package ua.fenvevia.hexagonSource.fragments.gem;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.controller.gems.GemController;
import ua.fenvevia.hexagonSource.controller.gems.GemPreference;

public final class GemViewModel_Factory implements Factory<GemViewModel> {
  private final Provider<GemController> gemControllerProvider;

  private final Provider<GemPreference> gemPreferenceProvider;

  public GemViewModel_Factory(Provider<GemController> gemControllerProvider,
      Provider<GemPreference> gemPreferenceProvider) {
    this.gemControllerProvider = gemControllerProvider;
    this.gemPreferenceProvider = gemPreferenceProvider;
  }

  @Override
  public GemViewModel get() {
    // The controller provider is asked before the preference provider, matching the constructor's
    // argument order; if either throws, no view model is built.
    return new GemViewModel(gemControllerProvider.get(), gemPreferenceProvider.get());
  }

  public static GemViewModel_Factory create(Provider<GemController> gemControllerProvider,
      Provider<GemPreference> gemPreferenceProvider) {
    return new GemViewModel_Factory(gemControllerProvider, gemPreferenceProvider);
  }

  public static GemViewModel newInstance(GemController gemController, GemPreference gemPreference) {
    return new GemViewModel(gemController, gemPreference);
  }
}
