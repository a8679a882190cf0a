/*
 * Gives callers typed access to the close and done views of dialogue_rate, plus static ways to
 * inflate that layout or attach to an inflated view. Each overload without a component forwards to
 * the one that takes DataBindingUtil's default component, which hands R.layout.dialogue_rate to
 * ViewDataBinding. Both view fields are assigned once, in the constructor, by the concrete
 * subclass.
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

import com.google.android.material.button.MaterialButton;

import ua.fenvevia.hexagonSource.R;

/**
 * Typed handle on dialogue_rate: close and done. No variables.
 */
public abstract class DialogueRateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView close;

  @NonNull
  public final MaterialButton done;

  /**
   * _localFieldCount is the number of observables the subclass listens to; for this layout it
   * passes 0.
   */
  protected DialogueRateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView close, MaterialButton done) {
    super(_bindingComponent, _root, _localFieldCount);
    this.close = close;
    this.done = done;
  }

  @NonNull
  public static DialogueRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the binding's root is
    // the inflated layout.
    return ViewDataBinding.<DialogueRateBinding>inflateInternal(inflater, R.layout.dialogue_rate, root, attachToRoot, component);
  }

  @NonNull
  public static DialogueRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout with no parent layout parameters.
    return ViewDataBinding.<DialogueRateBinding>inflateInternal(inflater, R.layout.dialogue_rate, null, false, component);
  }

  public static DialogueRateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogueRateBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind picks the concrete binding by layout id, so the cast holds only for a
    // view inflated from dialogue_rate.
    return (DialogueRateBinding)bind(component, view, R.layout.dialogue_rate);
  }
}
