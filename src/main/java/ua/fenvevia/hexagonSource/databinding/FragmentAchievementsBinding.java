/*
 * Wraps the inflated fragment_achievements layout and holds the AchievementsViewModel that the
 * layout reads. Callers inflate or bind through the static methods and then call setViewmodel. The
 * subclass reacts by re-reading the model's title and achievement list and pushing them into the
 * views. achievementList is exposed so callers can still reach the RecyclerView directly.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.fragments.achievements.AchievementsViewModel;

public abstract class FragmentAchievementsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView achievementList;

  @Bindable
  protected AchievementsViewModel mViewmodel;

  protected FragmentAchievementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView achievementList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementList = achievementList;
  }

  /**
   * Implemented by the subclass, which also marks the binding dirty and schedules a rebind.
   * Passing null leaves the views bound to empty values.
   */
  public abstract void setViewmodel(@Nullable AchievementsViewModel viewmodel);

  @Nullable
  public AchievementsViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAchievementsBinding>inflateInternal(inflater, R.layout.fragment_achievements, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated view is returned detached.
    return ViewDataBinding.<FragmentAchievementsBinding>inflateInternal(inflater, R.layout.fragment_achievements, null, false, component);
  }

  @NonNull
  public static FragmentAchievementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAchievementsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_achievements layout for the cast to hold.
    return (FragmentAchievementsBinding)bind(component, view, R.layout.fragment_achievements);
  }
}
