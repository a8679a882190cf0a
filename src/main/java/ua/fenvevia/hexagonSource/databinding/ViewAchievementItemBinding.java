/*
 * Declares the binding for the achievement item layout: a public contentLayout view and a bindable
 * Achievement that a subclass sets through setAchievement and getAchievement reads back. Every
 * static factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.view_achievement_item. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), while those taking an Object component are deprecated.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement;

public abstract class ViewAchievementItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  protected Achievement mAchievement;

  protected ViewAchievementItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }

  public abstract void setAchievement(@Nullable Achievement achievement);

  @Nullable
  public Achievement getAchievement() {
    return mAchievement;
  }

  @NonNull
  public static ViewAchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated row is added to root at once. With false, root only
    // supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewAchievementItemBinding>inflateInternal(inflater, R.layout.view_achievement_item, root, attachToRoot, component);
  }

  @NonNull
  public static ViewAchievementItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAchievementItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated root gets no parent layout parameters and is not attached
    // anywhere.
    return ViewDataBinding.<ViewAchievementItemBinding>inflateInternal(inflater, R.layout.view_achievement_item, null, false, component);
  }

  @NonNull
  public static ViewAchievementItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewAchievementItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of view_achievement_item, since the result is cast to this binding
    // type.
    return (ViewAchievementItemBinding)bind(component, view, R.layout.view_achievement_item);
  }
}
