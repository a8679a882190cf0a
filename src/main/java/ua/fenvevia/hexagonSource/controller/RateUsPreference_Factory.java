/*
 * Dagger factory for RateUsPreference: create returns one shared factory, and each get or
 * newInstance call builds a new preference object.
 */
package ua.fenvevia.hexagonSource.controller;

import dagger.internal.Factory;

public final class RateUsPreference_Factory implements Factory<RateUsPreference> {
  private static final RateUsPreference_Factory INSTANCE = new RateUsPreference_Factory();

  @Override
  public RateUsPreference get() {
    return newInstance();
  }

  public static RateUsPreference_Factory create() {
    return INSTANCE;
  }

  public static RateUsPreference newInstance() {
    return new RateUsPreference();
  }
}
