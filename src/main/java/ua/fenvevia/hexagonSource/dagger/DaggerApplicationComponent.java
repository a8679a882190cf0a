/*
 * Builds the app's object graph from a Context and hands its objects to fields of views,
 * fragments, Level and MoveController. factory().create null-checks the context and constructs the
 * component. Its initialize wraps every factory in DoubleCheck, so each provider creates its
 * object on the first get and returns that same object afterwards. The inject overloads dispatch
 * to private helpers that call the matching MembersInjector static setters with these shared
 * instances. The context is checked for null, but no provider uses it.
 */
package ua.fenvevia.hexagonSource.dagger;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ua.fenvevia.hexagonSource.FieldView;
import ua.fenvevia.hexagonSource.FieldView_MembersInjector;
import ua.fenvevia.hexagonSource.GameApplication;
import ua.fenvevia.hexagonSource.controller.ColorThemeController;
import ua.fenvevia.hexagonSource.controller.ColorThemeController_Factory;
import ua.fenvevia.hexagonSource.controller.RateUsPreference;
import ua.fenvevia.hexagonSource.controller.RateUsPreference_Factory;
import ua.fenvevia.hexagonSource.controller.VibratorController;
import ua.fenvevia.hexagonSource.controller.VibratorController_Factory;
import ua.fenvevia.hexagonSource.controller.field.MoveController;
import ua.fenvevia.hexagonSource.controller.field.MoveController_MembersInjector;
import ua.fenvevia.hexagonSource.controller.gems.GemController;
import ua.fenvevia.hexagonSource.controller.gems.GemController_Factory;
import ua.fenvevia.hexagonSource.controller.gems.GemPreference_Factory;
import ua.fenvevia.hexagonSource.dialogs.DialogBuilder;
import ua.fenvevia.hexagonSource.dialogs.DialogBuilder_Factory;
import ua.fenvevia.hexagonSource.fragments.GameFragment;
import ua.fenvevia.hexagonSource.fragments.GameFragment_MembersInjector;
import ua.fenvevia.hexagonSource.fragments.achievements.AchievementListFragment;
import ua.fenvevia.hexagonSource.fragments.achievements.AchievementListFragment_MembersInjector;
import ua.fenvevia.hexagonSource.fragments.colorTheme.ColorThemeFragment;
import ua.fenvevia.hexagonSource.fragments.colorTheme.ColorThemeFragment_MembersInjector;
import ua.fenvevia.hexagonSource.fragments.finish.FinishFragment;
import ua.fenvevia.hexagonSource.fragments.finish.FinishFragment_MembersInjector;
import ua.fenvevia.hexagonSource.fragments.gem.GemFragment;
import ua.fenvevia.hexagonSource.fragments.gem.GemFragment_MembersInjector;
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel;
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel_Factory;
import ua.fenvevia.hexagonSource.fragments.menu.MainMenuFragment;
import ua.fenvevia.hexagonSource.fragments.menu.MainMenuFragment_MembersInjector;
import ua.fenvevia.hexagonSource.fragments.menu.MenuFragment;
import ua.fenvevia.hexagonSource.fragments.menu.MenuFragment_MembersInjector;
import ua.fenvevia.hexagonSource.fragments.newgame.NewGameFragment;
import ua.fenvevia.hexagonSource.fragments.newgame.NewGameFragment_MembersInjector;
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel;
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel_Factory;
import ua.fenvevia.hexagonSource.fragments.viewmodel.PurchaseViewModel;
import ua.fenvevia.hexagonSource.fragments.viewmodel.PurchaseViewModel_Factory;
import ua.fenvevia.hexagonSource.fragments.viewmodel.RateUsViewModel;
import ua.fenvevia.hexagonSource.fragments.viewmodel.RateUsViewModel_Factory;
import ua.fenvevia.hexagonSource.model.Level;
import ua.fenvevia.hexagonSource.model.Level_MembersInjector;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerApplicationComponent implements ApplicationComponent {
  // All nine providers are assigned only in initialize and never change afterwards; each caches
  // one instance for the life of this component.
  private Provider<GemController> gemControllerProvider;

  private Provider<CommonGameViewModel> commonGameViewModelProvider;

  private Provider<VibratorController> vibratorControllerProvider;

  private Provider<GemViewModel> gemViewModelProvider;

  private Provider<PurchaseViewModel> purchaseViewModelProvider;

  private Provider<DialogBuilder> dialogBuilderProvider;

  private Provider<ColorThemeController> colorThemeControllerProvider;

  private Provider<RateUsPreference> rateUsPreferenceProvider;

  private Provider<RateUsViewModel> rateUsViewModelProvider;

  // Private, so the only way in is Factory.create, which has already rejected a null context.
  private DaggerApplicationComponent(Context contextParam) {

    initialize(contextParam);

  }

  // Each call returns a new factory, and each component it creates has its own cached instances,
  // so two components would hold two separate GemControllers.
  public static ApplicationComponent.Factory factory() {
    return new Factory();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Context contextParam) {
    // Order matters: a provider must be assigned before it is passed to a factory below, or that
    // factory receives null. These first three have no dependencies.
    this.gemControllerProvider = DoubleCheck.provider(GemController_Factory.create());
    this.commonGameViewModelProvider = DoubleCheck.provider(CommonGameViewModel_Factory.create());
    this.vibratorControllerProvider = DoubleCheck.provider(VibratorController_Factory.create());
    // GemViewModel receives the cached GemController provider, while GemPreference_Factory goes in
    // without DoubleCheck, so each get on it builds a new GemPreference rather than a shared one.
    this.gemViewModelProvider = DoubleCheck.provider(GemViewModel_Factory.create(gemControllerProvider, GemPreference_Factory.create()));
    this.purchaseViewModelProvider = DoubleCheck.provider(PurchaseViewModel_Factory.create());
    // DialogBuilder depends on four providers, all of which must already be assigned above; its
    // GemController provider is the same cached one that GemViewModel, FieldView and Level use.
    this.dialogBuilderProvider = DoubleCheck.provider(DialogBuilder_Factory.create(vibratorControllerProvider, gemViewModelProvider, gemControllerProvider, purchaseViewModelProvider));
    this.colorThemeControllerProvider = DoubleCheck.provider(ColorThemeController_Factory.create());
    this.rateUsPreferenceProvider = DoubleCheck.provider(RateUsPreference_Factory.create());
    // rateUsPreferenceProvider is assigned just above, as this line requires.
    this.rateUsViewModelProvider = DoubleCheck.provider(RateUsViewModel_Factory.create(rateUsPreferenceProvider));
  }

  // Sets nothing: GameApplication has no fields filled by this component.
  @Override
  public void inject(GameApplication application) {
  }

  @Override
  public void inject(FieldView field) {
    injectFieldView(field);
  }

  @Override
  public void inject(GameFragment fragment) {
    injectGameFragment(fragment);
  }

  @Override
  public void inject(Level level) {
    injectLevel(level);
  }

  @Override
  public void inject(MainMenuFragment fragment) {
    injectMainMenuFragment(fragment);
  }

  @Override
  public void inject(MenuFragment fragment) {
    injectMenuFragment(fragment);
  }

  @Override
  public void inject(NewGameFragment fragment) {
    injectNewGameFragment(fragment);
  }

  // Sets nothing; DialogBuilder's four dependencies are handed to DialogBuilder_Factory in
  // initialize instead.
  @Override
  public void inject(DialogBuilder dialogBuilder) {
  }

  @Override
  public void inject(ColorThemeFragment fragment) {
    injectColorThemeFragment(fragment);
  }

  @Override
  public void inject(MoveController moveController) {
    injectMoveController(moveController);
  }

  @Override
  public void inject(GemFragment fragment) {
    injectGemFragment(fragment);
  }

  @Override
  public void inject(AchievementListFragment fragment) {
    injectAchievementListFragment(fragment);
  }

  @Override
  public void inject(FinishFragment fragment) {
    injectFinishFragment(fragment);
  }

  // The first get on a provider builds its object; later gets, from here or any other helper,
  // return that same object.
  private FieldView injectFieldView(FieldView instance) {
    FieldView_MembersInjector.injectGemController(instance, gemControllerProvider.get());
    FieldView_MembersInjector.injectGameViewModel(instance, commonGameViewModelProvider.get());
    return instance;
  }

  // CommonGameViewModel is one shared object across FieldView, GameFragment, MainMenuFragment,
  // MenuFragment, NewGameFragment and FinishFragment, so state held in it is visible to all of
  // them.
  private GameFragment injectGameFragment(GameFragment instance) {
    GameFragment_MembersInjector.injectDialogBuilder(instance, dialogBuilderProvider.get());
    GameFragment_MembersInjector.injectGameViewModel(instance, commonGameViewModelProvider.get());
    return instance;
  }

  // Each Level gets the same GemViewModel and GemController as the fragments, so any number of
  // Level objects share one pair.
  private Level injectLevel(Level instance) {
    Level_MembersInjector.injectGems(instance, gemViewModelProvider.get());
    Level_MembersInjector.injectGemController(instance, gemControllerProvider.get());
    return instance;
  }

  // MainMenuFragment takes five dependencies. The setter order only decides which provider is
  // asked first; with cached providers, the values are the same either way.
  private MainMenuFragment injectMainMenuFragment(MainMenuFragment instance) {
    MainMenuFragment_MembersInjector.injectColorThemeController(instance, colorThemeControllerProvider.get());
    MainMenuFragment_MembersInjector.injectRateUsViewModel(instance, rateUsViewModelProvider.get());
    MainMenuFragment_MembersInjector.injectGameViewModel(instance, commonGameViewModelProvider.get());
    MainMenuFragment_MembersInjector.injectPurchaseViewModel(instance, purchaseViewModelProvider.get());
    MainMenuFragment_MembersInjector.injectDialogBuilder(instance, dialogBuilderProvider.get());
    return instance;
  }

  private MenuFragment injectMenuFragment(MenuFragment instance) {
    MenuFragment_MembersInjector.injectGems(instance, gemViewModelProvider.get());
    MenuFragment_MembersInjector.injectDialogBuilder(instance, dialogBuilderProvider.get());
    MenuFragment_MembersInjector.injectGameViewModel(instance, commonGameViewModelProvider.get());
    return instance;
  }

  private NewGameFragment injectNewGameFragment(NewGameFragment instance) {
    NewGameFragment_MembersInjector.injectGameViewModel(instance, commonGameViewModelProvider.get());
    return instance;
  }

  // ColorThemeFragment and MainMenuFragment receive the same ColorThemeController instance.
  private ColorThemeFragment injectColorThemeFragment(ColorThemeFragment instance) {
    ColorThemeFragment_MembersInjector.injectColorThemeController(instance, colorThemeControllerProvider.get());
    ColorThemeFragment_MembersInjector.injectGems(instance, gemViewModelProvider.get());
    return instance;
  }

  // Does the same work as MoveController_MembersInjector.injectMembers, but with this component's
  // cached providers.
  private MoveController injectMoveController(MoveController instance) {
    MoveController_MembersInjector.injectVibrator(instance, vibratorControllerProvider.get());
    MoveController_MembersInjector.injectGemsViewModel(instance, gemViewModelProvider.get());
    return instance;
  }

  // GemFragment, MenuFragment, ColorThemeFragment, Level and MoveController all share one
  // GemViewModel, so a change made through one is seen by the others.
  private GemFragment injectGemFragment(GemFragment instance) {
    GemFragment_MembersInjector.injectViewmodel(instance, gemViewModelProvider.get());
    return instance;
  }

  // The first request here or elsewhere makes the cached provider build the DialogBuilder through
  // its factory.
  private AchievementListFragment injectAchievementListFragment(AchievementListFragment instance) {
    AchievementListFragment_MembersInjector.injectDialogBuilder(instance, dialogBuilderProvider.get());
    return instance;
  }

  private FinishFragment injectFinishFragment(FinishFragment instance) {
    FinishFragment_MembersInjector.injectGameViewModel(instance, commonGameViewModelProvider.get());
    return instance;
  }

  // Rejects a null context with Preconditions.checkNotNull before any provider is built.
  private static final class Factory implements ApplicationComponent.Factory {
    @Override
    public ApplicationComponent create(Context context) {
      Preconditions.checkNotNull(context);
      return new DaggerApplicationComponent(context);
    }
  }
}
