/*
 * Dagger factory for GemController: create returns one shared factory, and each get or newInstance
 * builds a new controller.
 */
package ua.fenvevia.hexagonSource.controller.gems;

import dagger.internal.Factory;

public final class GemController_Factory implements Factory<GemController> {
  private static final GemController_Factory INSTANCE = new GemController_Factory();

  @Override
  public GemController get() {
    return newInstance();
  }

  public static GemController_Factory create() {
    return INSTANCE;
  }

  public static GemController newInstance() {
    return new GemController();
  }
}
