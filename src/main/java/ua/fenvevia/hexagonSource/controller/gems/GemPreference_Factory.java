/*
 * Dagger factory for GemPreference: create returns one shared factory, and each get or newInstance
 * builds a new preference.
 */
package ua.fenvevia.hexagonSource.controller.gems;

import dagger.internal.Factory;

public final class GemPreference_Factory implements Factory<GemPreference> {
  private static final GemPreference_Factory INSTANCE = new GemPreference_Factory();

  @Override
  public GemPreference get() {
    return newInstance();
  }

  public static GemPreference_Factory create() {
    return INSTANCE;
  }

  public static GemPreference newInstance() {
    return new GemPreference();
  }
}
