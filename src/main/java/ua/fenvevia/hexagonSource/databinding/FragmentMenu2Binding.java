/*
 * Holds typed references to four views of the fragment_menu_2 layout and one bindable
 * GemViewModel. The static factories inflate or bind through ViewDataBinding with
 * R.layout.fragment_menu_2, by default using DataBindingUtil's default component. The gems setter
 * is abstract, and the getter reads the protected field the subclass writes.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel;

public abstract class FragmentMenu2Binding extends ViewDataBinding {
  @NonNull
  public final ImageView gem;

  @NonNull
  public final TextView gemCount;

  @NonNull
  public final ViewPager menuViewPager;

  @NonNull
  public final MaterialButton playButton;

  /**
   * Null until set. The subclass setter writes it and getGems returns it unchanged.
   */
  @Bindable
  protected GemViewModel mGems;

  /**
   * The view arguments arrive from the subclass's bindings array, cast in the same order as these
   * parameters.
   */
  protected FragmentMenu2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gem, TextView gemCount, ViewPager menuViewPager, MaterialButton playButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gem = gem;
    this.gemCount = gemCount;
    this.menuViewPager = menuViewPager;
    this.playButton = playButton;
  }

  /**
   * Implementations must store the value and request a rebind, so the gem count text changes on
   * the next pass, not immediately.
   */
  public abstract void setGems(@Nullable GemViewModel gems);

  @Nullable
  public GemViewModel getGems() {
    return mGems;
  }

  @NonNull
  public static FragmentMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none was installed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMenu2Binding>inflateInternal(inflater, R.layout.fragment_menu_2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMenu2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenu2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the root view and no parent layout
    // parameters apply.
    return ViewDataBinding.<FragmentMenu2Binding>inflateInternal(inflater, R.layout.fragment_menu_2, null, false, component);
  }

  @NonNull
  public static FragmentMenu2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenu2Binding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a hierarchy already inflated from fragment_menu_2 and casts the result.
    return (FragmentMenu2Binding)bind(component, view, R.layout.fragment_menu_2);
  }
}
