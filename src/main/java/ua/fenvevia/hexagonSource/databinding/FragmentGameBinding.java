/*
 * Holds typed references to five views of the fragment_game layout and one bindable Achievement
 * variable. The static inflate and bind factories pass R.layout.fragment_game to ViewDataBinding,
 * and the data binding library returns the concrete subclass for that layout. The achievement
 * setter is abstract, so storing the value and scheduling a rebind are left to the subclass, while
 * the getter reads the shared protected field directly.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.fenvevia.hexagonSource.FieldView;
import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement;

public abstract class FragmentGameBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout achievementLayout;

  @NonNull
  public final TextView achievementUnlockedAction;

  @NonNull
  public final FieldView field;

  @NonNull
  public final LinearLayout questLayout;

  @NonNull
  public final TextView questReward;

  /**
   * Null is allowed. The getter returns whatever the subclass setter last stored here, and the
   * value stays null until a setter call.
   */
  @Bindable
  protected Achievement mAchievement;

  /**
   * _localFieldCount is the number of observable slots the subclass watches for changes. The view
   * arguments come from the subclass's mapped bindings array, so their order must match the casts
   * made there.
   */
  protected FragmentGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout achievementLayout, TextView achievementUnlockedAction, FieldView field,
      LinearLayout questLayout, TextView questReward) {
    super(_bindingComponent, _root, _localFieldCount);
    this.achievementLayout = achievementLayout;
    this.achievementUnlockedAction = achievementUnlockedAction;
    this.field = field;
    this.questLayout = questLayout;
    this.questReward = questReward;
  }

  /**
   * Implementations must store the value in mAchievement and request a rebind; the views only
   * change on the next executeBindings pass.
   */
  public abstract void setAchievement(@Nullable Achievement achievement);

  @Nullable
  public Achievement getAchievement() {
    return mAchievement;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil holds, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated hierarchy is added to root. With false, root only
    // supplies layout parameters.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout parameters are not applied and the caller must attach
    // the returned root view itself.
    return ViewDataBinding.<FragmentGameBinding>inflateInternal(inflater, R.layout.fragment_game, null, false, component);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGameBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view hierarchy already inflated from fragment_game instead of inflating a new one,
    // and casts the result to this type.
    return (FragmentGameBinding)bind(component, view, R.layout.fragment_game);
  }
}
