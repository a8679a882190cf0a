/*
 * A Dagger component that supplies MainActivity with its ads and in-app purchase controllers. It
 * is built only through factory(), whose create rejects a null ApplicationComponent. The
 * constructor then wires one caching provider per controller. inject writes both controllers into
 * the activity through the static setters of MainActivity_MembersInjector.
 */
package ua.fenvevia.hexagon.dagger;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.fenvevia.hexagon.MainActivity;
import ua.fenvevia.hexagon.MainActivity_MembersInjector;
import ua.fenvevia.hexagon.controller.GoogleAdsController;
import ua.fenvevia.hexagon.controller.GoogleAdsController_Factory;
import ua.fenvevia.hexagon.controller.GoogleIAPController;
import ua.fenvevia.hexagon.controller.GoogleIAPController_Factory;
import ua.fenvevia.hexagonSource.dagger.ApplicationComponent;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAdsComponent implements AdsComponent {
  private Provider<GoogleAdsController> googleAdsControllerProvider;

  private Provider<GoogleIAPController> googleIAPControllerProvider;

  private DaggerAdsComponent(ApplicationComponent applicationComponentParam) {

    initialize(applicationComponentParam);

  }

  public static AdsComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationComponent applicationComponentParam) {
    // DoubleCheck.provider calls the wrapped factory once and returns that same object afterwards,
    // so every activity injected by this component shares one ads controller and one IAP
    // controller.
    this.googleAdsControllerProvider = DoubleCheck.provider(GoogleAdsController_Factory.create());
    this.googleIAPControllerProvider = DoubleCheck.provider(GoogleIAPController_Factory.create());
  }

  @Override
  public void inject(MainActivity mainActivity) {
    injectMainActivity(mainActivity);
  }

  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectAdsController(instance, googleAdsControllerProvider.get());
    MainActivity_MembersInjector.injectIapController(instance, googleIAPControllerProvider.get());
    return instance;
  }

  private static final class Factory implements AdsComponent.Factory {
    @Override
    public AdsComponent create(ApplicationComponent applicationComponentParam) {
      // A null argument throws NullPointerException here, before any component exists.
      Preconditions.checkNotNull(applicationComponentParam);
      return new DaggerAdsComponent(applicationComponentParam);
    }
  }
}
