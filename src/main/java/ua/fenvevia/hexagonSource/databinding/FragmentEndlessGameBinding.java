/*
 * Declares the typed binding for the fragment_endless_game layout: public final fields expose its
 * views, and an Achievement variable is kept for a subclass to push into them. The static inflate
 * and bind methods all route to ViewDataBinding, either inflating R.layout.fragment_endless_game
 * or attaching to an existing view tree. The overloads without a component argument pass
 * DataBindingUtil's default component. setAchievement is abstract, so the real view updates happen
 * in the concrete subclass.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.fenvevia.hexagonSource.FieldView;
import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement;

public abstract class FragmentEndlessGameBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout achievementLayout;

  @NonNull
  public final TextView achievementUnlocked;

  @NonNull
  public final TextView achievementUnlockedAction;

  @NonNull
  public final FieldView field;

  @NonNull
  public final ImageView imageView7;

  /**
   * Backing value for getAchievement; only subclasses write it, and it stays null until
   * setAchievement is called.
   */
  @Bindable
  protected Achievement mAchievement;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields this binding tracks; each
   * view argument is stored in the public field of the same name.
   */
  protected FragmentEndlessGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout achievementLayout, TextView achievementUnlocked,
      TextView achievementUnlockedAction, FieldView field, ImageView imageView7) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementLayout = achievementLayout;
    this.achievementUnlocked = achievementUnlocked;
    this.achievementUnlockedAction = achievementUnlockedAction;
    this.field = field;
    this.imageView7 = imageView7;
  }

  public abstract void setAchievement(@Nullable Achievement achievement);

  @Nullable
  public Achievement getAchievement() {
    return mAchievement;
  }

  @NonNull
  public static FragmentEndlessGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated hierarchy is added to root; with a null root and
    // false, the result is detached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEndlessGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEndlessGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEndlessGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the binding registered for this layout id, and the type argument
    // fixes the returned type.
    return ViewDataBinding.<FragmentEndlessGameBinding>inflateInternal(inflater, R.layout.fragment_endless_game, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEndlessGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEndlessGameBinding>inflateInternal(inflater, R.layout.fragment_endless_game, null, false, component);
  }

  @NonNull
  @Deprecated
  public static FragmentEndlessGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view was inflated from fragment_endless_game, since the lookup is
    // by that layout id.
    return (FragmentEndlessGameBinding)bind(component, view, R.layout.fragment_endless_game);
  }
}
