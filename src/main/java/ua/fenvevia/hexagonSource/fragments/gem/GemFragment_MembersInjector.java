/*
 * Assigns a GemViewModel from its provider to the viewmodel field of a GemFragment. injectMembers
 * fetches the value, and injectViewmodel does the direct field write and can also be used on its
 * own.
 */
package ua.fenvevia.hexagonSource.fragments.gem;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GemFragment_MembersInjector implements MembersInjector<GemFragment> {
  private final Provider<GemViewModel> viewmodelProvider;

  public GemFragment_MembersInjector(Provider<GemViewModel> viewmodelProvider) {
    this.viewmodelProvider = viewmodelProvider;
  }

  public static MembersInjector<GemFragment> create(Provider<GemViewModel> viewmodelProvider) {
    return new GemFragment_MembersInjector(viewmodelProvider);
  }

  @Override
  public void injectMembers(GemFragment instance) {
    injectViewmodel(instance, viewmodelProvider.get());
  }

  public static void injectViewmodel(GemFragment instance, GemViewModel viewmodel) {
    instance.viewmodel = viewmodel;
  }
}
