/*
 * Base binding type that callers use for the achievement dialog; the Impl subclass supplies
 * setAchievement and the bind pass. The no-component inflate and bind overloads fetch
 * DataBindingUtil.getDefaultComponent and forward to component-taking ones, which pass
 * R.layout.dialogue_achievement_info to ViewDataBinding.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement;

/**
 * Typed handle on dialogue_achievement_info: the close button and the achievement variable.
 */
public abstract class DialogueAchievementInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelBtn;

  /**
   * Written by the subclass setter and read by its executeBindings; null until setAchievement is
   * called.
   */
  @Bindable
  protected Achievement mAchievement;

  protected DialogueAchievementInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    // cancelBtn comes from slot 5 of the bindings array that the subclass builds, and it is fixed
    // once here.
    this.cancelBtn = cancelBtn;
  }

  /**
   * The implementation stores the value, marks it dirty and schedules a rebind, so the views
   * update on the next bind pass rather than at once.
   */
  public abstract void setAchievement(@Nullable Achievement achievement);

  @Nullable
  public Achievement getAchievement() {
    // Returns the last value set, or null if none was set.
    return mAchievement;
  }

  @NonNull
  public static DialogueAchievementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueAchievementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogueAchievementInfoBinding>inflateInternal(inflater, R.layout.dialogue_achievement_info, root, attachToRoot, component);
  }

  @NonNull
  public static DialogueAchievementInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueAchievementInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the dialog's views are not attached anywhere.
    return ViewDataBinding.<DialogueAchievementInfoBinding>inflateInternal(inflater, R.layout.dialogue_achievement_info, null, false, component);
  }

  public static DialogueAchievementInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogueAchievementInfoBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogueAchievementInfoBinding)bind(component, view, R.layout.dialogue_achievement_info);
  }
}
