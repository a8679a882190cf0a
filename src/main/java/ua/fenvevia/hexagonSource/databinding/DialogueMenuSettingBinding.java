/*
 * Declares the typed view holder for the menu settings dialog, which exposes only a title, a
 * cancel image and a vibration row with its switch. Instances come from the inflate overloads or
 * from bind on an existing tree. Each path hands the layout id dialogue_menu_setting to the data
 * binding library, which builds the concrete binding and fills these final fields once.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ua.fenvevia.hexagonSource.R;

public abstract class DialogueMenuSettingBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView vibration;

  @NonNull
  public final TextView vibrationLabel;

  @NonNull
  public final SwitchCompat vibrationSwitch;

  /**
   * Stores the views in the same parameter order the subclass passes them; _localFieldCount goes
   * straight to ViewDataBinding.
   */
  protected DialogueMenuSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelBtn, TextView title, ImageView vibration, TextView vibrationLabel,
      SwitchCompat vibrationSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.title = title;
    this.vibration = vibration;
    this.vibrationLabel = vibrationLabel;
    this.vibrationSwitch = vibrationSwitch;
  }

  /**
   * Uses the default binding component. Root supplies layout parameters and, when attachToRoot is
   * true, also becomes the parent of the inflated tree.
   */
  @NonNull
  public static DialogueMenuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueMenuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogueMenuSettingBinding>inflateInternal(inflater, R.layout.dialogue_menu_setting, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with a null root and attachToRoot false.
   */
  @NonNull
  public static DialogueMenuSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueMenuSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogueMenuSettingBinding>inflateInternal(inflater, R.layout.dialogue_menu_setting, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from dialogue_menu_setting instead of inflating a new one.
   * The result of the base bind is cast to this type.
   */
  public static DialogueMenuSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogueMenuSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogueMenuSettingBinding)bind(component, view, R.layout.dialogue_menu_setting);
  }
}
