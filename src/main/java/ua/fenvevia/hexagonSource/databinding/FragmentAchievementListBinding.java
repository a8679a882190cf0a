/*
 * Wraps the inflated fragment_achievement_list layout, exposing its list and back button as typed
 * fields. Callers obtain it through the static inflate or bind methods, which route to
 * ViewDataBinding with the default component unless they pass one. The binding carries no
 * variables, so the list's adapter and the button's listener come from the caller.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.fenvevia.hexagonSource.R;

/**
 * The concrete subclass locates the two views and passes them to the constructor below.
 */
public abstract class FragmentAchievementListBinding extends ViewDataBinding {
  /**
   * Bound to the view with id achievements. Its adapter and layout manager are not set here.
   */
  @NonNull
  public final RecyclerView achievements;

  @NonNull
  public final ImageView back;

  /**
   * Keeps the views handed over by the subclass. _localFieldCount is the number of observable
   * slots the base class reserves.
   */
  protected FragmentAchievementListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView achievements, ImageView back) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievements = achievements;
    this.back = back;
  }

  @NonNull
  public static FragmentAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAchievementListBinding>inflateInternal(inflater, R.layout.fragment_achievement_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAchievementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAchievementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is returned detached.
    return ViewDataBinding.<FragmentAchievementListBinding>inflateInternal(inflater, R.layout.fragment_achievement_list, null, false, component);
  }

  @NonNull
  public static FragmentAchievementListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAchievementListBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of an inflated fragment_achievement_list layout, otherwise the
    // cast has nothing valid to return.
    return (FragmentAchievementListBinding)bind(component, view, R.layout.fragment_achievement_list);
  }
}
