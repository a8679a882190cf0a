/*
 * Declares the typed view holder for the no-ads purchase dialog. Unlike the settings dialogs, it
 * carries one binding variable, a PurchaseViewModel, alongside its views. Instances come from the
 * inflate overloads or from bind with layout dialogue_no_ads. The model is supplied afterwards
 * through setPurchases, which a subclass must implement.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.fragments.viewmodel.PurchaseViewModel;

public abstract class DialogueNoAdsBinding extends ViewDataBinding {
  @Bindable
  protected PurchaseViewModel mPurchases;

  @NonNull
  public final ConstraintLayout bestScoreLayout;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView descriptionPurchased;

  @NonNull
  public final ConstraintLayout dialogueContent;

  @NonNull
  public final ConstraintLayout dialogueContentPurchased;

  @NonNull
  public final TextView errorState;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final ConstraintLayout nextAchievement;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final MaterialButton purchase;

  @NonNull
  public final TextView thanks;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView trophy;

  /**
   * Stores each view in parameter order. The bound model is not a parameter, so mPurchases is
   * still null after construction.
   */
  protected DialogueNoAdsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bestScoreLayout, ImageView cancelBtn, ConstraintLayout content,
      TextView description, TextView descriptionPurchased, ConstraintLayout dialogueContent,
      ConstraintLayout dialogueContentPurchased, TextView errorState, ImageView imageView10,
      ConstraintLayout nextAchievement, ProgressBar progressBar2, MaterialButton purchase,
      TextView thanks, TextView title, ImageView trophy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bestScoreLayout = bestScoreLayout;
    this.cancelBtn = cancelBtn;
    this.content = content;
    this.description = description;
    this.descriptionPurchased = descriptionPurchased;
    this.dialogueContent = dialogueContent;
    this.dialogueContentPurchased = dialogueContentPurchased;
    this.errorState = errorState;
    this.imageView10 = imageView10;
    this.nextAchievement = nextAchievement;
    this.progressBar2 = progressBar2;
    this.purchase = purchase;
    this.thanks = thanks;
    this.title = title;
    this.trophy = trophy;
  }

  /**
   * Abstract, so each concrete binding decides how to store the model and refresh the views that
   * read it. The annotation allows null.
   */
  public abstract void setPurchases(@Nullable PurchaseViewModel purchases);

  @Nullable
  public PurchaseViewModel getPurchases() {
    return mPurchases;
  }

  /**
   * Default-component inflation: root supplies layout parameters and becomes the parent only when
   * attachToRoot is true. The returned binding has no PurchaseViewModel until setPurchases is
   * called.
   */
  @NonNull
  public static DialogueNoAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueNoAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogueNoAdsBinding>inflateInternal(inflater, R.layout.dialogue_no_ads, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent: null root, attachToRoot false.
   */
  @NonNull
  public static DialogueNoAdsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogueNoAdsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogueNoAdsBinding>inflateInternal(inflater, R.layout.dialogue_no_ads, null, false, component);
  }

  /**
   * Wraps an existing tree inflated from dialogue_no_ads. The base bind's ViewDataBinding result
   * is cast to this type.
   */
  public static DialogueNoAdsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogueNoAdsBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogueNoAdsBinding)bind(component, view, R.layout.dialogue_no_ads);
  }
}
