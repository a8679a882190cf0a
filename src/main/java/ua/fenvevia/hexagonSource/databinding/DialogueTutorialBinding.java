/*
 * Wraps the inflated dialogue_tutorial layout in a typed object, so callers reach its five views
 * as fields instead of looking them up by id. Every static inflate and bind method ends in
 * ViewDataBinding, which builds the concrete subclass and hands it the views it found. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent(). Because the binding
 * holds no variables, callers set text, listeners and the pager adapter themselves.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import ua.fenvevia.hexagonSource.R;

/**
 * Typed handle on dialogue_tutorial: title, close button, page pager, its tabs and the action
 * button. No variables.
 */
public abstract class DialogueTutorialBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores views the subclass has already located. _localFieldCount tells the base class how many
   * observable slots to reserve for change listeners.
   */
  protected DialogueTutorialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionButton, ImageView cancelBtn, TabLayout tabs, TextView title,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.cancelBtn = cancelBtn;
    this.tabs = tabs;
    this.title = title;
    this.viewPager = viewPager;
  }

  @NonNull
  public static DialogueTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root only supplies layout parameters unless attachToRoot is true; in
    // that case the inflated view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogueTutorialBinding>inflateInternal(inflater, R.layout.dialogue_tutorial, root, attachToRoot, component);
  }

  @NonNull
  public static DialogueTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view comes back detached and without parent-derived layout
    // parameters.
    return ViewDataBinding.<DialogueTutorialBinding>inflateInternal(inflater, R.layout.dialogue_tutorial, null, false, component);
  }

  public static DialogueTutorialBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogueTutorialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds when view is the root of an inflated dialogue_tutorial layout.
    return (DialogueTutorialBinding)bind(component, view, R.layout.dialogue_tutorial);
  }
}
