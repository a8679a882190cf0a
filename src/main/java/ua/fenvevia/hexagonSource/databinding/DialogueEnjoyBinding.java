/*
 * Gives callers typed access to the views of the dialogue_enjoy layout and static ways to create
 * that binding, either by inflating the layout or by attaching to a view that is already inflated.
 * Each inflate or bind overload that takes no component forwards to its counterpart with
 * DataBindingUtil's default component, and that counterpart hands R.layout.dialogue_enjoy to
 * ViewDataBinding. The three view fields are assigned once, in the constructor, from the views the
 * concrete subclass looks up.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.fenvevia.hexagonSource.R;

/**
 * Typed handle on dialogue_enjoy: close, done and the rating bar. No variables.
 */
public abstract class DialogueEnjoyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton done;

  @NonNull
  public final RatingBar rateUs;

  /**
   * _localFieldCount is the number of observable fields the subclass will register listeners for;
   * the subclass for this layout passes 0.
   */
  protected DialogueEnjoyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, MaterialButton done, RatingBar rateUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.done = done;
    this.rateUs = rateUs;
  }

  @NonNull
  public static DialogueEnjoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueEnjoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the returned binding's
    // root is the inflated layout, not the parent.
    return ViewDataBinding.<DialogueEnjoyBinding>inflateInternal(inflater, R.layout.dialogue_enjoy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogueEnjoyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueEnjoyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout with no parent layout parameters.
    return ViewDataBinding.<DialogueEnjoyBinding>inflateInternal(inflater, R.layout.dialogue_enjoy, null, false, component);
  }

  public static DialogueEnjoyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogueEnjoyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the concrete binding by layout id, so the cast holds only for a
    // view inflated from dialogue_enjoy.
    return (DialogueEnjoyBinding)bind(component, view, R.layout.dialogue_enjoy);
  }
}
