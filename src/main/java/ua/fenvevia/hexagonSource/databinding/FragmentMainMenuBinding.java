/*
 * Declares the binding type for the main menu layout: fields for nine of its views, a Config and a
 * CommonGameViewModel as bindable variables, and static helpers that inflate or bind that layout.
 * Subclasses supply the variable setters.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.controller.config.Config;
import ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel;

public abstract class FragmentMainMenuBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton achievements;

  @NonNull
  public final ImageView colorTheme;

  @NonNull
  public final FrameLayout colorThemeLayout;

  @NonNull
  public final MaterialButton continueGame;

  @NonNull
  public final MaterialButton newGame;

  @NonNull
  public final ImageView noAds;

  @NonNull
  public final FrameLayout noAdsLayout;

  @NonNull
  public final ImageView rateUs;

  @NonNull
  public final FrameLayout rateUsLayout;

  /**
   * Set only through the abstract setConfig; getConfig returns whatever was last stored, possibly
   * null.
   */
  @Bindable
  protected Config mConfig;

  @Bindable
  protected CommonGameViewModel mGame;

  /**
   * _localFieldCount is passed straight to the base class, which uses it to size its observable
   * registrations; the view arguments are stored as they are given.
   */
  protected FragmentMainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton achievements, ImageView colorTheme, FrameLayout colorThemeLayout,
      MaterialButton continueGame, MaterialButton newGame, ImageView noAds, FrameLayout noAdsLayout,
      ImageView rateUs, FrameLayout rateUsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievements = achievements;
    this.colorTheme = colorTheme;
    this.colorThemeLayout = colorThemeLayout;
    this.continueGame = continueGame;
    this.newGame = newGame;
    this.noAds = noAds;
    this.noAdsLayout = noAdsLayout;
    this.rateUs = rateUs;
    this.rateUsLayout = rateUsLayout;
  }

  /**
   * Implementations store the value and schedule a rebind of views that depend on it.
   */
  public abstract void setConfig(@Nullable Config config);

  @Nullable
  public Config getConfig() {
    return mConfig;
  }

  public abstract void setGame(@Nullable CommonGameViewModel game);

  @Nullable
  public CommonGameViewModel getGame() {
    return mGame;
  }

  /**
   * Uses the process-wide default binding component; when attachToRoot is true the inflated layout
   * is added to root.
   */
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMainMenuBinding>inflateInternal(inflater, R.layout.fragment_main_menu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the root view
    // itself.
    return ViewDataBinding.<FragmentMainMenuBinding>inflateInternal(inflater, R.layout.fragment_main_menu, null, false, component);
  }

  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMainMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that was already inflated from fragment_main_menu, identified by its layout id;
    // the cast relies on that layout's binding being of this type.
    return (FragmentMainMenuBinding)bind(component, view, R.layout.fragment_main_menu);
  }
}
