/*
 * Declares the binding for the view_color_theme layout. It holds final references to the layout's
 * views and two bindable variables, a ColorTheme and a GemViewModel. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind with R.layout.view_color_theme, using
 * the default component when none is given. The abstract setters are implemented in
 * ViewColorThemeBindingImpl, which also pushes the variable values into the views.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.fragments.colorTheme.ColorTheme;
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel;

public abstract class ViewColorThemeBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView hammer;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView rotateCcw;

  @NonNull
  public final ImageView rotateCw;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView themeName;

  @NonNull
  public final ImageView undo;

  /**
   * Holds the last value passed to setTheme and is what getTheme returns; it stays null until a
   * theme is set.
   */
  @Bindable
  protected ColorTheme mTheme;

  /**
   * Holds the last value passed to setGems; the gem count text is read through it.
   */
  @Bindable
  protected GemViewModel mGems;

  /**
   * Receives views that the subclass has already located; _localFieldCount is how many observable
   * fields the subclass may register, and ViewColorThemeBindingImpl passes 1.
   */
  protected ViewColorThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout contentLayout, FrameLayout frameLayout, ImageView hammer, ImageView imageView8,
      ImageView imageView9, ImageView rotateCcw, ImageView rotateCw, TextView textView11,
      TextView themeName, ImageView undo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.hammer = hammer;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.rotateCcw = rotateCcw;
    this.rotateCw = rotateCw;
    this.textView11 = textView11;
    this.themeName = themeName;
    this.undo = undo;
  }

  /**
   * Implementations store the theme, mark it dirty and schedule a rebind, so views change on the
   * next binding pass, not during this call.
   */
  public abstract void setTheme(@Nullable ColorTheme theme);

  @Nullable
  public ColorTheme getTheme() {
    return mTheme;
  }

  /**
   * Implementations store the view model, mark it dirty and schedule a rebind so the gem count
   * field is re-read and re-observed.
   */
  public abstract void setGems(@Nullable GemViewModel gems);

  @Nullable
  public GemViewModel getGems() {
    return mGems;
  }

  /**
   * Same as the four-argument form with the default binding component; attachToRoot has the usual
   * LayoutInflater meaning.
   */
  @NonNull
  public static ViewColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewColorThemeBinding>inflateInternal(inflater, R.layout.view_color_theme, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the caller must add the returned root view to a
   * container itself.
   */
  @NonNull
  public static ViewColorThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewColorThemeBinding>inflateInternal(inflater, R.layout.view_color_theme, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_color_theme instead of inflating a new one.
   */
  public static ViewColorThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewColorThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this binding type.
    return (ViewColorThemeBinding)bind(component, view, R.layout.view_color_theme);
  }
}
