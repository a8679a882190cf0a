/*
 * Builds GoogleAdsController objects for Dagger. The factory holds no state, so create hands out
 * one shared instance, while get and newInstance make a new controller on each call.
 */
package ua.fenvevia.hexagon.controller;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleAdsController_Factory implements Factory<GoogleAdsController> {
  private static final GoogleAdsController_Factory INSTANCE = new GoogleAdsController_Factory();

  @Override
  public GoogleAdsController get() {
    return newInstance();
  }

  public static GoogleAdsController_Factory create() {
    return INSTANCE;
  }

  public static GoogleAdsController newInstance() {
    return new GoogleAdsController();
  }
}
