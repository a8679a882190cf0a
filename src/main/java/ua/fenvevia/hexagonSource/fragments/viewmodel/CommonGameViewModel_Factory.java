/*
 * Supplies CommonGameViewModel instances to Dagger. create always returns the one static factory,
 * and get and newInstance each build a fresh view model with the no-argument constructor.
 */
package ua.fenvevia.hexagonSource.fragments.viewmodel;

import dagger.internal.Factory;

public final class CommonGameViewModel_Factory implements Factory<CommonGameViewModel> {
  private static final CommonGameViewModel_Factory INSTANCE = new CommonGameViewModel_Factory();

  @Override
  public CommonGameViewModel get() {
    return newInstance();
  }

  public static CommonGameViewModel_Factory create() {
    return INSTANCE;
  }

  public static CommonGameViewModel newInstance() {
    return new CommonGameViewModel();
  }
}
