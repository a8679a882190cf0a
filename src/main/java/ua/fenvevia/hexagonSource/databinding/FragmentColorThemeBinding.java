/*
 * Wraps the inflated fragment_color_theme layout, exposing its action button, back button and
 * themes pager as typed fields. Callers obtain it through the static inflate or bind methods,
 * which delegate to ViewDataBinding and supply the default component when none is given. The
 * binding holds no variables, so pages, listeners and button text are all set by the caller.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;

import ua.fenvevia.hexagonSource.R;

/**
 * The concrete subclass finds the three views by id and passes them in the constructor's parameter
 * order.
 */
public abstract class FragmentColorThemeBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton action;

  @NonNull
  public final ImageView back;

  /**
   * Bound to the view with id themes_view_pager. The pager's adapter is not set here.
   */
  @NonNull
  public final ViewPager themesViewPager;

  /**
   * Keeps the views handed over by the subclass. _localFieldCount is how many observable slots the
   * base class reserves.
   */
  protected FragmentColorThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton action, ImageView back, ViewPager themesViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.action = action;
    this.back = back;
    this.themesViewPager = themesViewPager;
  }

  @NonNull
  public static FragmentColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root only supplies layout parameters unless attachToRoot is true, in which case the inflated
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentColorThemeBinding>inflateInternal(inflater, R.layout.fragment_color_theme, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColorThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back detached and without parent layout parameters.
    return ViewDataBinding.<FragmentColorThemeBinding>inflateInternal(inflater, R.layout.fragment_color_theme, null, false, component);
  }

  @NonNull
  public static FragmentColorThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an inflated fragment_color_theme layout.
    return (FragmentColorThemeBinding)bind(component, view, R.layout.fragment_color_theme);
  }
}
