/*
 * Dagger factory for VibratorController: create returns one shared factory, and every get or
 * newInstance call builds a new controller.
 */
package ua.fenvevia.hexagonSource.controller;

import dagger.internal.Factory;

public final class VibratorController_Factory implements Factory<VibratorController> {
  private static final VibratorController_Factory INSTANCE = new VibratorController_Factory();

  @Override
  public VibratorController get() {
    return newInstance();
  }

  public static VibratorController_Factory create() {
    return INSTANCE;
  }

  public static VibratorController newInstance() {
    return new VibratorController();
  }
}
