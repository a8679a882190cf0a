/*
 * Declares the typed fields and entry points for the gems continue dialog layout, leaving the
 * binding work to a subclass. Every inflate overload ends in inflateInternal with
 * R.layout.dialogue_continue_game_by_gems, and bind looks up the binding for a view already
 * inflated from that layout. Both return the binding typed as this class. The view model is kept
 * in the protected mViewmodel, which the subclass's setViewmodel writes.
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
import ua.fenvevia.hexagonSource.model.continuegame.ContinueGameViewModel;

/**
 * Typed handle on dialogue_continue_game_by_gems: the close and done buttons and the
 * ContinueGameViewModel variable.
 */
public abstract class DialogueContinueGameByGemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton done;

  @Bindable
  protected ContinueGameViewModel mViewmodel;

  protected DialogueContinueGameByGemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, MaterialButton done) {
    // _localFieldCount is the number of observables the subclass may register listeners on.
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.done = done;
  }

  public abstract void setViewmodel(@Nullable ContinueGameViewModel viewmodel);

  @Nullable
  public ContinueGameViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static DialogueContinueGameByGemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component set for the app, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueContinueGameByGemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot follows LayoutInflater: true adds the new view to root, and false only uses
    // root for layout params.
    return ViewDataBinding.<DialogueContinueGameByGemsBinding>inflateInternal(inflater, R.layout.dialogue_continue_game_by_gems, root, attachToRoot, component);
  }

  @NonNull
  public static DialogueContinueGameByGemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueContinueGameByGemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root view gets no layout params from a container and is not attached.
    return ViewDataBinding.<DialogueContinueGameByGemsBinding>inflateInternal(inflater, R.layout.dialogue_continue_game_by_gems, null, false, component);
  }

  public static DialogueContinueGameByGemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogueContinueGameByGemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind returns ViewDataBinding; the view must have been
    // inflated from this layout.
    return (DialogueContinueGameByGemsBinding)bind(component, view, R.layout.dialogue_continue_game_by_gems);
  }
}
