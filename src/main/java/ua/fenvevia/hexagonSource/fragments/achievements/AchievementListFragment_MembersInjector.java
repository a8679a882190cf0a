/*
 * Supplies the dialogBuilder field of an AchievementListFragment: create stores one DialogBuilder
 * provider, and each injectMembers call takes a value from it and writes it straight into the
 * fragment's field.
 */
package ua.fenvevia.hexagonSource.fragments.achievements;

import dagger.MembersInjector;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.dialogs.DialogBuilder;

public final class AchievementListFragment_MembersInjector implements MembersInjector<AchievementListFragment> {
  private final Provider<DialogBuilder> dialogBuilderProvider;

  public AchievementListFragment_MembersInjector(
      Provider<DialogBuilder> dialogBuilderProvider) {
    this.dialogBuilderProvider = dialogBuilderProvider;
  }

  public static MembersInjector<AchievementListFragment> create(
      Provider<DialogBuilder> dialogBuilderProvider) {
    return new AchievementListFragment_MembersInjector(dialogBuilderProvider);
  }

  @Override
  public void injectMembers(AchievementListFragment instance) {
    // Running this again on the same fragment replaces the field with whatever the provider
    // returns next.
    injectDialogBuilder(instance, dialogBuilderProvider.get());
  }

  public static void injectDialogBuilder(AchievementListFragment instance,
      DialogBuilder dialogBuilder) {
    instance.dialogBuilder = dialogBuilder;
  }
}
