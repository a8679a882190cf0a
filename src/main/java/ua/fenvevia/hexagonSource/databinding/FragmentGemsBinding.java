/*
 * Gives typed access to the views of the fragment_gems layout and holds the GemViewModel the
 * layout binds against. Views come from the static inflate or bind factories, which pass the
 * layout id and a binding component to ViewDataBinding and return the result as this type. Each
 * overload without a component argument fills in DataBindingUtil.getDefaultComponent(). The view
 * model is read through getViewmodel and set only through the abstract setViewmodel, which a
 * concrete subclass implements.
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

import com.google.android.material.button.MaterialButton;

import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.fragments.gem.GemViewModel;

/**
 * Abstract, so the instances returned by the factories are of a subclass that supplies
 * setViewmodel.
 */
public abstract class FragmentGemsBinding extends ViewDataBinding {
  /**
   * The view fields are final and assigned once in the constructor, so they name the same views
   * for the life of the binding.
   */
  @NonNull
  public final TextView adsBonusDescription;

  @NonNull
  public final TextView adsBonusTitle;

  @NonNull
  public final TextView adsBonusValue;

  @NonNull
  public final MaterialButton adsButtonActive;

  @NonNull
  public final MaterialButton adsButtonPassive;

  @NonNull
  public final ConstraintLayout adsFullLayout;

  @NonNull
  public final ImageView adsGem;

  @NonNull
  public final ConstraintLayout adsLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView dailyBonusDescription;

  @NonNull
  public final TextView dailyBonusTitle;

  @NonNull
  public final TextView dailyBonusValue;

  @NonNull
  public final MaterialButton dailyButtonActive;

  @NonNull
  public final MaterialButton dailyButtonPassive;

  @NonNull
  public final ConstraintLayout dailyFullLayout;

  @NonNull
  public final ConstraintLayout dailyLayout;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final FrameLayout linearLayoutCompat;

  @NonNull
  public final TextView nextIn;

  @NonNull
  public final TextView nextInValue;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView totalGemDescription;

  @NonNull
  public final TextView totalGemValue;

  @Bindable
  protected GemViewModel mViewmodel;

  /**
   * Takes the root view and every view reference in a single call; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentGemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adsBonusDescription, TextView adsBonusTitle, TextView adsBonusValue,
      MaterialButton adsButtonActive, MaterialButton adsButtonPassive,
      ConstraintLayout adsFullLayout, ImageView adsGem, ConstraintLayout adsLayout,
      ImageView back, ConstraintLayout constraintLayout, TextView dailyBonusDescription,
      TextView dailyBonusTitle, TextView dailyBonusValue, MaterialButton dailyButtonActive,
      MaterialButton dailyButtonPassive, ConstraintLayout dailyFullLayout,
      ConstraintLayout dailyLayout, ImageView imageView11, ImageView imageView12,
      ImageView imageView6, FrameLayout linearLayoutCompat, TextView nextIn, TextView nextInValue,
      TextView textView2, TextView textView3, TextView textView4, TextView totalGemDescription,
      TextView totalGemValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adsBonusDescription = adsBonusDescription;
    this.adsBonusTitle = adsBonusTitle;
    this.adsBonusValue = adsBonusValue;
    this.adsButtonActive = adsButtonActive;
    this.adsButtonPassive = adsButtonPassive;
    this.adsFullLayout = adsFullLayout;
    this.adsGem = adsGem;
    this.adsLayout = adsLayout;
    this.back = back;
    this.constraintLayout = constraintLayout;
    this.dailyBonusDescription = dailyBonusDescription;
    this.dailyBonusTitle = dailyBonusTitle;
    this.dailyBonusValue = dailyBonusValue;
    this.dailyButtonActive = dailyButtonActive;
    this.dailyButtonPassive = dailyButtonPassive;
    this.dailyFullLayout = dailyFullLayout;
    this.dailyLayout = dailyLayout;
    this.imageView11 = imageView11;
    this.imageView12 = imageView12;
    this.imageView6 = imageView6;
    this.linearLayoutCompat = linearLayoutCompat;
    this.nextIn = nextIn;
    this.nextInValue = nextInValue;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.totalGemDescription = totalGemDescription;
    this.totalGemValue = totalGemValue;
  }

  /**
   * Abstract, so each implementing subclass decides how the new model is stored and how the bound
   * views are refreshed.
   */
  public abstract void setViewmodel(@Nullable GemViewModel viewmodel);

  @Nullable
  public GemViewModel getViewmodel() {
    // Returns whatever was last stored, or null if setViewmodel has not been called yet.
    return mViewmodel;
  }

  @NonNull
  public static FragmentGemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, so both paths inflate the
    // same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated hierarchy is added to root; with false, root only
    // informs layout parameters.
    return ViewDataBinding.<FragmentGemsBinding>inflateInternal(inflater, R.layout.fragment_gems, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, then follows the no-parent path below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is left unattached and no parent layout
    // parameters apply to it.
    return ViewDataBinding.<FragmentGemsBinding>inflateInternal(inflater, R.layout.fragment_gems, null, false, component);
  }

  public static FragmentGemsBinding bind(@NonNull View view) {
    // For a view already inflated elsewhere, binds it using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGemsBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for fragment_gems, so the view passed in should be the root of that
    // layout.
    return (FragmentGemsBinding)bind(component, view, R.layout.fragment_gems);
  }
}
