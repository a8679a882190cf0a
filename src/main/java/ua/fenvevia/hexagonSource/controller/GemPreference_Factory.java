/*
 * Hands out GemPreference objects through the single factory held in INSTANCE; each get or
 * newInstance call constructs a new GemPreference instead of reusing one.
 */
package ua.fenvevia.hexagonSource.controller;

import dagger.internal.Factory;

public final class GemPreference_Factory implements Factory<GemPreference> {
  private static final GemPreference_Factory INSTANCE =
      new GemPreference_Factory();

  @Override
  public GemPreference get() {
    return new GemPreference();
  }

  public static GemPreference_Factory create() {
    return INSTANCE;
  }

  public static GemPreference newInstance() {
    return new GemPreference();
  }
}
