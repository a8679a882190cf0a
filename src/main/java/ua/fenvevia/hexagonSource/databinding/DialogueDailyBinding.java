/*
 * Gives typed inflate and bind entry points for the dialogue_daily layout, whose binding holds no
 * view fields or variables. Every path resolves the layout through R.layout.dialogue_daily and
 * returns the result typed as this class.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.fenvevia.hexagonSource.R;

/**
 * Binding for dialogue_daily, which has no id'd views and no variables.
 */
public abstract class DialogueDailyBinding extends ViewDataBinding {
  /**
   * A subclass passes 0 here, since no observable is ever registered.
   */
  protected DialogueDailyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogueDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component set for the app.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has the usual LayoutInflater meaning: true adds the view to root, and false
    // only borrows root's layout params.
    return ViewDataBinding.<DialogueDailyBinding>inflateInternal(inflater, R.layout.dialogue_daily, root, attachToRoot, component);
  }

  @NonNull
  public static DialogueDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is neither attached nor sized by a container.
    return ViewDataBinding.<DialogueDailyBinding>inflateInternal(inflater, R.layout.dialogue_daily, null, false, component);
  }

  public static DialogueDailyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogueDailyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base result; the view must come from the daily layout.
    return (DialogueDailyBinding)bind(component, view, R.layout.dialogue_daily);
  }
}
