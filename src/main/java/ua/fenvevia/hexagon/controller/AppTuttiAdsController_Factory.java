/*
 * Supplies AppTuttiAdsController objects through one shared, stateless factory; get and
 * newInstance both build a new controller with its no-argument constructor on each call.
 */
package ua.fenvevia.hexagon.controller;

import dagger.internal.Factory;

public final class AppTuttiAdsController_Factory implements Factory<AppTuttiAdsController> {
  private static final AppTuttiAdsController_Factory INSTANCE =
      new AppTuttiAdsController_Factory();

  @Override
  public AppTuttiAdsController get() {
    return new AppTuttiAdsController();
  }

  public static AppTuttiAdsController_Factory create() {
    return INSTANCE;
  }

  public static AppTuttiAdsController newInstance() {
    return new AppTuttiAdsController();
  }
}
