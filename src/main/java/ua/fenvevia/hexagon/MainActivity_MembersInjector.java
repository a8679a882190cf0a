/*
 * Sets the ads and in-app purchase controllers on a MainActivity for Dagger. injectMembers pulls
 * one value from each stored provider, ads first, and hands each to a static setter. Other code
 * can call these setters directly with controllers it already holds, as DaggerAdsComponent does.
 */
package ua.fenvevia.hexagon;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagon.controller.GoogleAdsController;
import ua.fenvevia.hexagon.controller.GoogleIAPController;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<GoogleAdsController> adsControllerProvider;

  private final Provider<GoogleIAPController> iapControllerProvider;

  public MainActivity_MembersInjector(Provider<GoogleAdsController> adsControllerProvider,
      Provider<GoogleIAPController> iapControllerProvider) {
    this.adsControllerProvider = adsControllerProvider;
    this.iapControllerProvider = iapControllerProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<GoogleAdsController> adsControllerProvider,
      Provider<GoogleIAPController> iapControllerProvider) {
    return new MainActivity_MembersInjector(adsControllerProvider, iapControllerProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Each call asks the providers again, so whether the same controller is reused depends on the
    // provider passed in.
    injectAdsController(instance, adsControllerProvider.get());
    injectIapController(instance, iapControllerProvider.get());
  }

  public static void injectAdsController(MainActivity instance,
      GoogleAdsController adsController) {
    // This writes the field directly, so MainActivity must keep it visible within this package.
    instance.adsController = adsController;
  }

  public static void injectIapController(MainActivity instance,
      GoogleIAPController iapController) {
    instance.iapController = iapController;
  }
}
