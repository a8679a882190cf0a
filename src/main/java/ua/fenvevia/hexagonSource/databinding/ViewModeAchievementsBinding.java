/*
 * Declares the binding for the view_mode_achievements layout and exposes its five views as final
 * fields. It has no bindable variables, so callers work with the views directly. Every inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_mode_achievements, using the default component when none is given.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ua.fenvevia.hexagonSource.R;

public abstract class ViewModeAchievementsBinding extends ViewDataBinding {
  @NonNull
  public final TextView achievementsLabel;

  @NonNull
  public final RecyclerView modeAchievements;

  @NonNull
  public final TextView seeAll;

  @NonNull
  public final TextView unlockedLabel;

  @NonNull
  public final TextView unlockedLabelPercentage;

  /**
   * Receives views already located by the subclass; ViewModeAchievementsBindingImpl passes 0 local
   * fields because nothing here is observed.
   */
  protected ViewModeAchievementsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView achievementsLabel, RecyclerView modeAchievements, TextView seeAll,
      TextView unlockedLabel, TextView unlockedLabelPercentage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementsLabel = achievementsLabel;
    this.modeAchievements = modeAchievements;
    this.seeAll = seeAll;
    this.unlockedLabel = unlockedLabel;
    this.unlockedLabelPercentage = unlockedLabelPercentage;
  }

  /**
   * Same as the four-argument form with the default binding component; attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static ViewModeAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModeAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewModeAchievementsBinding>inflateInternal(inflater, R.layout.view_mode_achievements, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching; the caller adds the returned root to a container.
   */
  @NonNull
  public static ViewModeAchievementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewModeAchievementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewModeAchievementsBinding>inflateInternal(inflater, R.layout.view_mode_achievements, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_mode_achievements instead of inflating a new one.
   */
  public static ViewModeAchievementsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewModeAchievementsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (ViewModeAchievementsBinding)bind(component, view, R.layout.view_mode_achievements);
  }
}
