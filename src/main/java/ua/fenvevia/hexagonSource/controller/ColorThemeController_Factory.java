/*
 * Dagger factory for ColorThemeController: create returns one shared factory, and each get or
 * newInstance call builds a new controller with no arguments.
 */
package ua.fenvevia.hexagonSource.controller;

import dagger.internal.Factory;

public final class ColorThemeController_Factory implements Factory<ColorThemeController> {
  private static final ColorThemeController_Factory INSTANCE = new ColorThemeController_Factory();

  @Override
  public ColorThemeController get() {
    return newInstance();
  }

  public static ColorThemeController_Factory create() {
    return INSTANCE;
  }

  public static ColorThemeController newInstance() {
    return new ColorThemeController();
  }
}
