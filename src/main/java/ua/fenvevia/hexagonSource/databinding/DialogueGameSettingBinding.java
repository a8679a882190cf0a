/*
 * Declares the typed view holder for the in-game settings dialog layout. Each public final field
 * is one view from that layout, set once by the constructor and never reassigned. Callers get an
 * instance in one of two ways: they inflate the layout through one of the inflate overloads, or
 * they wrap an already inflated tree with bind. Both paths go through the data binding library,
 * which builds the concrete binding and hands it the views. The class keeps no variables or state
 * beyond these view references.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.fenvevia.hexagonSource.R;

/**
 * Being abstract, it cannot be created with new. Instances come only from the static factories
 * below, which return the library-built subclass.
 */
public abstract class DialogueGameSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final LinearLayoutCompat colorTheme;

  @NonNull
  public final ImageView colorThemeForward;

  @NonNull
  public final ImageView colorThemeIcon;

  @NonNull
  public final TextView colorThemeLabel;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final TextView informationLabel;

  @NonNull
  public final ImageView musicIcon;

  @NonNull
  public final TextView musicLabel;

  @NonNull
  public final LinearLayoutCompat musicLayout;

  /**
   * A SwitchCompat, so its checked state is read with isChecked and changes arrive through
   * setOnCheckedChangeListener; the same holds for vibrationSwitch.
   */
  @NonNull
  public final SwitchCompat musicSwitch;

  @NonNull
  public final MaterialButton restart;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton toMenu;

  @NonNull
  public final LinearLayoutCompat tutorial;

  @NonNull
  public final ImageView tutorialForward;

  @NonNull
  public final ImageView vibration;

  @NonNull
  public final TextView vibrationLabel;

  @NonNull
  public final SwitchCompat vibrationSwitch;

  /**
   * view2, view3 and view4 are typed as plain View, so only generic View operations are available
   * on them without a cast.
   */
  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  /**
   * Receives every view already located by the subclass and stores it, so the view parameters must
   * come in the same order the subclass passes them. _localFieldCount goes straight to
   * ViewDataBinding, which sizes its tracking of observed fields from it.
   */
  protected DialogueGameSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelBtn, LinearLayoutCompat colorTheme, ImageView colorThemeForward,
      ImageView colorThemeIcon, TextView colorThemeLabel, ConstraintLayout content,
      ImageView imageView5, TextView informationLabel, ImageView musicIcon, TextView musicLabel,
      LinearLayoutCompat musicLayout, SwitchCompat musicSwitch, MaterialButton restart,
      TextView title, MaterialButton toMenu, LinearLayoutCompat tutorial,
      ImageView tutorialForward, ImageView vibration, TextView vibrationLabel,
      SwitchCompat vibrationSwitch, View view2, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.colorTheme = colorTheme;
    this.colorThemeForward = colorThemeForward;
    this.colorThemeIcon = colorThemeIcon;
    this.colorThemeLabel = colorThemeLabel;
    this.content = content;
    this.imageView5 = imageView5;
    this.informationLabel = informationLabel;
    this.musicIcon = musicIcon;
    this.musicLabel = musicLabel;
    this.musicLayout = musicLayout;
    this.musicSwitch = musicSwitch;
    this.restart = restart;
    this.title = title;
    this.toMenu = toMenu;
    this.tutorial = tutorial;
    this.tutorialForward = tutorialForward;
    this.vibration = vibration;
    this.vibrationLabel = vibrationLabel;
    this.vibrationSwitch = vibrationSwitch;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Uses the default binding component. When attachToRoot is false and root is non-null, root only
   * supplies layout parameters; when attachToRoot is true, the inflated tree is added to root.
   */
  @NonNull
  public static DialogueGameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Does the actual inflation: inflateInternal inflates R.layout.dialogue_game_setting and returns
   * the binding the library builds for it, typed as this class.
   */
  @NonNull
  @Deprecated
  public static DialogueGameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogueGameSettingBinding>inflateInternal(inflater, R.layout.dialogue_game_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters from a container until it
   * is attached elsewhere.
   */
  @NonNull
  public static DialogueGameSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueGameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogueGameSettingBinding>inflateInternal(inflater, R.layout.dialogue_game_setting, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from dialogue_game_setting instead of inflating a new one.
   */
  public static DialogueGameSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogueGameSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is given R.layout.dialogue_game_setting, and its ViewDataBinding result is
    // cast down to this type.
    return (DialogueGameSettingBinding)bind(component, view, R.layout.dialogue_game_setting);
  }
}
