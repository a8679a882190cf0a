/*
 * Supplies PurchaseViewModel instances to Dagger. The factory holds no state, so create returns
 * one static instance, while get builds a new view model on each call.
 */
package ua.fenvevia.hexagonSource.fragments.viewmodel;

import dagger.internal.Factory;

public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  private static final PurchaseViewModel_Factory INSTANCE = new PurchaseViewModel_Factory();

  @Override
  public PurchaseViewModel get() {
    return newInstance();
  }

  public static PurchaseViewModel_Factory create() {
    return INSTANCE;
  }

  public static PurchaseViewModel newInstance() {
    return new PurchaseViewModel();
  }
}
