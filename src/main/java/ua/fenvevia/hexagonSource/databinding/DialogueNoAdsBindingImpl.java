/*
 * Keeps the no-ads dialog in step with a PurchaseViewModel. setPurchases stores the model, marks
 * it dirty and schedules a rebind; executeBindings later reads the model's four observables,
 * registers a listener on each with updateRegistration and writes their values to the views. When
 * one observable changes, onFieldChange sets only that observable's bit, so the next rebind
 * re-reads and re-applies only the views that depend on it. The dirty flags are the state shared
 * by the setter, the listeners and executeBindings, and each read or write of them happens under a
 * lock on this binding.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.fenvevia.hexagonSource.BR;
import ua.fenvevia.hexagonSource.R;

/**
 * Binds the no-ads dialog to a PurchaseViewModel: the offer or the purchased content, the price on
 * the purchase button, the progress bar while the price loads and the store error. Dirty bits:
 * 0x1 to 0x8 are the four observables (local field ids 0 to 3), 0x10 a new view model and 0x20 a
 * full rebind.
 */
public class DialogueNoAdsBindingImpl extends DialogueNoAdsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 15 are views found by id only; slots 1 to 5 are the views that carry binding
        // expressions, and slot 0 is the root.
        sViewsWithIds.put(R.id.content, 6);
        sViewsWithIds.put(R.id.cancel_btn, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.imageView10, 9);
        sViewsWithIds.put(R.id.best_score_layout, 10);
        sViewsWithIds.put(R.id.trophy, 11);
        sViewsWithIds.put(R.id.description, 12);
        sViewsWithIds.put(R.id.next_achievement, 13);
        sViewsWithIds.put(R.id.thanks, 14);
        sViewsWithIds.put(R.id.description_purchased, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogueNoAdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root, the five bound views and the ten id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private DialogueNoAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 4 observable fields, matching local field ids 0 to 3 used by updateRegistration
        // and onFieldChange; the views follow the parent constructor's order, so slot 10 is passed
        // first, not slot 1.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            );
        // The five bound views and the root have their layout tags cleared here, after the parent
        // constructor has stored them in its fields.
        this.dialogueContent.setTag(null);
        this.dialogueContentPurchased.setTag(null);
        this.errorState.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar2.setTag(null);
        this.purchase.setTag(null);
        setRootTag(root);
        // The first full rebind runs even with no model set: every read then stays at its default,
        // giving dialogueContent visible, dialogueContentPurchased, the progress bar and the error
        // gone, and the purchase button enabled with empty text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-rebind bit; it lies inside every group mask (0x31, 0x32, 0x34,
                // 0x38), so the next executeBindings refreshes all views.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the purchases id is accepted; any other id returns false so the caller can tell the
        // variable does not belong to this layout. A value of another type under this id fails the
        // cast with ClassCastException.
        if (BR.purchases == variableId) {
            setPurchases((ua.fenvevia.hexagonSource.fragments.viewmodel.PurchaseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPurchases(@Nullable ua.fenvevia.hexagonSource.fragments.viewmodel.PurchaseViewModel Purchases) {
        // The field is written outside the lock; only the flag update below is synchronized.
        this.mPurchases = Purchases;
        synchronized(this) {
            // 0x10 is in every group mask, so a new model re-reads all four observables and moves
            // each listener slot from the old model's observables to the new model's.
            mDirtyFlags |= 0x10L;
        }
        // notifyPropertyChanged reports the change to listeners on this binding itself;
        // requestRebind schedules executeBindings rather than running it now.
        notifyPropertyChanged(BR.purchases);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 isNoAdsPurchased, 1 noAdsPrice,
        // 2 isNoAdsPriceLoading, 3 storeError. Returning true tells the base class to schedule a
        // rebind; any other slot returns false and nothing is refreshed.
        switch (localFieldId) {
            case 0 :
                return onChangePurchasesIsNoAdsPurchased((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangePurchasesNoAdsPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangePurchasesIsNoAdsPriceLoading((androidx.databinding.ObservableBoolean) object, fieldId);
            case 3 :
                return onChangePurchasesStoreError((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePurchasesIsNoAdsPurchased(androidx.databinding.ObservableBoolean PurchasesIsNoAdsPurchased, int fieldId) {
        // An ObservableBoolean or ObservableField reports a change of its own value with BR._all,
        // so only that id counts; bit 0x1 then selects the two content panels for the next rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchasesNoAdsPrice(androidx.databinding.ObservableField<java.lang.String> PurchasesNoAdsPrice, int fieldId) {
        // Bit 0x2 refreshes only the purchase button's text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchasesIsNoAdsPriceLoading(androidx.databinding.ObservableBoolean PurchasesIsNoAdsPriceLoading, int fieldId) {
        // Bit 0x4 refreshes the progress bar's visibility and the purchase button's enabled state.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePurchasesStoreError(androidx.databinding.ObservableField<java.lang.String> PurchasesStoreError, int fieldId) {
        // Bit 0x8 refreshes the error view's text and visibility.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change arriving while the views
        // are being written sets a fresh bit and leads to another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.fenvevia.hexagonSource.fragments.viewmodel.PurchaseViewModel purchases = mPurchases;
        androidx.databinding.ObservableBoolean purchasesIsNoAdsPurchased = null;
        boolean purchasesIsNoAdsPurchasedGet = false;
        int purchasesIsNoAdsPurchasedGetViewGONEViewVISIBLE = 0;
        int purchasesIsNoAdsPurchasedGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> purchasesNoAdsPrice = null;
        java.lang.String purchasesNoAdsPriceGet = null;
        androidx.databinding.ObservableBoolean purchasesIsNoAdsPriceLoading = null;
        boolean purchasesIsNoAdsPriceLoadingGet = false;
        boolean purchasesIsNoAdsPriceLoadingGetNot = false;
        int purchasesIsNoAdsPriceLoadingGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> purchasesStoreError = null;
        java.lang.String purchasesStoreErrorGet = null;
        boolean purchasesStoreErrorGetJavaLangObjectNull = false;
        int purchasesStoreErrorGetJavaLangObjectNullViewVISIBLEViewGONE = 0;

        // 0x3f covers the six bits that can require reads: the four observables, the model and the
        // full rebind.
        if ((dirtyFlags & 0x3fL) != 0) {


            // 0x31 means isNoAdsPurchased changed (0x1), the model was replaced (0x10) or a full
            // rebind was requested (0x20).
            if ((dirtyFlags & 0x31L) != 0) {

                    if (purchases != null) {
                        // read purchases.isNoAdsPurchased
                        purchasesIsNoAdsPurchased = purchases.isNoAdsPurchased();
                    }
                    // updateRegistration runs even when the observable is null, which releases
                    // whatever slot 0 was listening to on an earlier model.
                    updateRegistration(0, purchasesIsNoAdsPurchased);


                    // With no model or no observable, the flag reads false, which counts as not
                    // purchased.
                    if (purchasesIsNoAdsPurchased != null) {
                        // read purchases.isNoAdsPurchased.get()
                        purchasesIsNoAdsPurchasedGet = purchasesIsNoAdsPurchased.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(purchasesIsNoAdsPurchasedGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read purchases.isNoAdsPurchased.get() ? View.GONE : View.VISIBLE
                    purchasesIsNoAdsPurchasedGetViewGONEViewVISIBLE = ((purchasesIsNoAdsPurchasedGet) ? (View.GONE) : (View.VISIBLE));
                    // read purchases.isNoAdsPurchased.get() ? View.VISIBLE : View.GONE
                    purchasesIsNoAdsPurchasedGetViewVISIBLEViewGONE = ((purchasesIsNoAdsPurchasedGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x32: the price changed, the model was replaced or a full rebind was requested.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (purchases != null) {
                        // read purchases.noAdsPrice
                        purchasesNoAdsPrice = purchases.getNoAdsPrice();
                    }
                    // Slot 1 now listens to this model's price field, so a later price update sets
                    // bit 0x2.
                    updateRegistration(1, purchasesNoAdsPrice);


                    // A missing field or a null value leaves the text null, which setText shows as
                    // empty.
                    if (purchasesNoAdsPrice != null) {
                        // read purchases.noAdsPrice.get()
                        purchasesNoAdsPriceGet = purchasesNoAdsPrice.get();
                    }
            }
            // 0x34: the loading flag changed, the model was replaced or a full rebind was
            // requested.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (purchases != null) {
                        // read purchases.isNoAdsPriceLoading
                        purchasesIsNoAdsPriceLoading = purchases.isNoAdsPriceLoading();
                    }
                    // Slot 2 listens to the loading flag; with no model it reads false, meaning
                    // not loading.
                    updateRegistration(2, purchasesIsNoAdsPriceLoading);


                    if (purchasesIsNoAdsPriceLoading != null) {
                        // read purchases.isNoAdsPriceLoading.get()
                        purchasesIsNoAdsPriceLoadingGet = purchasesIsNoAdsPriceLoading.get();
                    }
                if((dirtyFlags & 0x34L) != 0) {
                    if(purchasesIsNoAdsPriceLoadingGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read !purchases.isNoAdsPriceLoading.get()
                    purchasesIsNoAdsPriceLoadingGetNot = !purchasesIsNoAdsPriceLoadingGet;
                    // read purchases.isNoAdsPriceLoading.get() ? View.VISIBLE : View.GONE
                    purchasesIsNoAdsPriceLoadingGetViewVISIBLEViewGONE = ((purchasesIsNoAdsPriceLoadingGet) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x38: the error field changed, the model was replaced or a full rebind was
            // requested.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (purchases != null) {
                        // read purchases.storeError
                        purchasesStoreError = purchases.getStoreError();
                    }
                    // Slot 3 listens to the error field of the current model.
                    updateRegistration(3, purchasesStoreError);


                    // Only null counts as no error: an empty string gives storeError != null as
                    // true, so errorState becomes visible with empty text.
                    if (purchasesStoreError != null) {
                        // read purchases.storeError.get()
                        purchasesStoreErrorGet = purchasesStoreError.get();
                    }


                    // read purchases.storeError.get() != null
                    purchasesStoreErrorGetJavaLangObjectNull = (purchasesStoreErrorGet) != (null);
                if((dirtyFlags & 0x38L) != 0) {
                    if(purchasesStoreErrorGetJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // read purchases.storeError.get() != null ? View.VISIBLE : View.GONE
                    purchasesStoreErrorGetJavaLangObjectNullViewVISIBLEViewGONE = ((purchasesStoreErrorGetJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // Exactly one panel shows: purchased true hides dialogueContent and shows
            // dialogueContentPurchased; false, or no model, does the reverse.
            this.dialogueContent.setVisibility(purchasesIsNoAdsPurchasedGetViewGONEViewVISIBLE);
            this.dialogueContentPurchased.setVisibility(purchasesIsNoAdsPurchasedGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Text and visibility come from the same read, so the error view never shows an old
            // message with a new visibility.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.errorState, purchasesStoreErrorGet);
            this.errorState.setVisibility(purchasesStoreErrorGetJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // While the price loads the progress bar is visible and the button disabled; when
            // loading reads false the bar is GONE and the button enabled again.
            this.progressBar2.setVisibility(purchasesIsNoAdsPriceLoadingGetViewVISIBLEViewGONE);
            this.purchase.setEnabled(purchasesIsNoAdsPriceLoadingGetNot);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // The button's label is the price string itself, empty until a price is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.purchase, purchasesNoAdsPriceGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): purchases.isNoAdsPurchased
        flag 1 (0x2L): purchases.noAdsPrice
        flag 2 (0x4L): purchases.isNoAdsPriceLoading
        flag 3 (0x8L): purchases.storeError
        flag 4 (0x10L): purchases
        flag 5 (0x20L): null
        flag 6 (0x40L): purchases.isNoAdsPurchased.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): purchases.isNoAdsPurchased.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): purchases.isNoAdsPurchased.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): purchases.isNoAdsPurchased.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): purchases.isNoAdsPriceLoading.get() ? View.VISIBLE : View.GONE
        flag 11 (0x800L): purchases.isNoAdsPriceLoading.get() ? View.VISIBLE : View.GONE
        flag 12 (0x1000L): purchases.storeError.get() != null ? View.VISIBLE : View.GONE
        flag 13 (0x2000L): purchases.storeError.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
