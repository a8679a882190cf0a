/*
 * Builds GoogleIAPController objects for Dagger. The factory holds no state, so create hands out
 * one shared instance, while get and newInstance make a new controller on each call.
 */
package ua.fenvevia.hexagon.controller;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleIAPController_Factory implements Factory<GoogleIAPController> {
  private static final GoogleIAPController_Factory INSTANCE = new GoogleIAPController_Factory();

  @Override
  public GoogleIAPController get() {
    return newInstance();
  }

  public static GoogleIAPController_Factory create() {
    return INSTANCE;
  }

  public static GoogleIAPController newInstance() {
    return new GoogleIAPController();
  }
}
