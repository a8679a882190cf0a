/*
 * Builds RateUsViewModel objects for Dagger, passing each one a RateUsPreference taken from the
 * wrapped provider.
 */
package ua.fenvevia.hexagonSource.fragments.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.controller.RateUsPreference;

public final class RateUsViewModel_Factory implements Factory<RateUsViewModel> {
  private final Provider<RateUsPreference> preferenceProvider;

  public RateUsViewModel_Factory(Provider<RateUsPreference> preferenceProvider) {
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public RateUsViewModel get() {
    // The preference is fetched on every get rather than at construction, so the provider's
    // scoping decides whether view models share one preference.
    return newInstance(preferenceProvider.get());
  }

  public static RateUsViewModel_Factory create(Provider<RateUsPreference> preferenceProvider) {
    return new RateUsViewModel_Factory(preferenceProvider);
  }

  public static RateUsViewModel newInstance(RateUsPreference preference) {
    return new RateUsViewModel(preference);
  }
}
