/*
 * Defines the typed binding for dialogue_quests: it exposes the cancel button, holds the Quest
 * variable in mQuest for the subclass to set and read, and offers static inflate and bind entry
 * points that end in ViewDataBinding with R.layout.dialogue_quests. Overloads without a component
 * use DataBindingUtil's default one.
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

import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.model.quests.Quest;

/**
 * Typed handle on dialogue_quests: the close button and the quest variable.
 */
public abstract class DialogueQuestsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cancelBtn;

  @Bindable
  protected Quest mQuest;

  /**
   * The cancel button is the only view exposed; the quest's own views stay private to the
   * subclass.
   */
  protected DialogueQuestsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cancelBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
  }

  /**
   * The subclass's setter stores the quest, sets its dirty bit and schedules a rebind, so the
   * views update on the next pass, not during the call.
   */
  public abstract void setQuest(@Nullable Quest quest);

  @Nullable
  public Quest getQuest() {
    // Returns the last value passed to setQuest, or null before any call.
    return mQuest;
  }

  @NonNull
  public static DialogueQuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueQuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the binding's root is
    // the inflated layout.
    return ViewDataBinding.<DialogueQuestsBinding>inflateInternal(inflater, R.layout.dialogue_quests, root, attachToRoot, component);
  }

  @NonNull
  public static DialogueQuestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueQuestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent inflates the layout with no parent layout parameters.
    return ViewDataBinding.<DialogueQuestsBinding>inflateInternal(inflater, R.layout.dialogue_quests, null, false, component);
  }

  public static DialogueQuestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogueQuestsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from dialogue_quests, since bind picks the concrete
    // binding by layout id.
    return (DialogueQuestsBinding)bind(component, view, R.layout.dialogue_quests);
  }
}
