/*
 * Wraps the inflated fragment_finish_game layout and holds the FinishGameViewModel whose score
 * fields the layout displays. Callers inflate or bind through the static methods and then call
 * setViewmodel. From that point the subclass keeps two progress views, three texts and the
 * new-record visibility in step with the model. The four buttons are exposed as fields so callers
 * can attach their own listeners.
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

import com.google.android.material.button.MaterialButton;

import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.fragments.finish.FinishGameViewModel;

/**
 * The four button fields are located by id in the subclass. The score views are private to it.
 */
public abstract class FragmentFinishGameBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton menu;

  @NonNull
  public final MaterialButton restartGame;

  @NonNull
  public final ImageView share1;

  @NonNull
  public final MaterialButton share2;

  @Bindable
  protected FinishGameViewModel mViewmodel;

  /**
   * Stores the buttons handed over by the subclass. _localFieldCount reserves the observable slots
   * that the subclass later fills.
   */
  protected FragmentFinishGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton menu, MaterialButton restartGame, ImageView share1, MaterialButton share2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.menu = menu;
    this.restartGame = restartGame;
    this.share1 = share1;
    this.share2 = share2;
  }

  /**
   * Implemented by the subclass, which flags every score binding dirty and schedules a rebind.
   * Passing null shows defaults: zero scores and the not-a-record layout.
   */
  public abstract void setViewmodel(@Nullable FinishGameViewModel viewmodel);

  @Nullable
  public FinishGameViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentFinishGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the view is
    // also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinishGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFinishGameBinding>inflateInternal(inflater, R.layout.fragment_finish_game, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinishGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinishGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached.
    return ViewDataBinding.<FragmentFinishGameBinding>inflateInternal(inflater, R.layout.fragment_finish_game, null, false, component);
  }

  @NonNull
  public static FragmentFinishGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinishGameBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_finish_game layout for the cast to hold.
    return (FragmentFinishGameBinding)bind(component, view, R.layout.fragment_finish_game);
  }
}
