/*
 * Keeps the continue-game dialog's views in step with a ContinueGameViewModel, writing only the
 * views whose inputs changed. A new model arrives through setViewmodel or setVariable, and changes
 * to its four observables arrive through onFieldChange. Both paths set bits in mDirtyFlags under
 * the object lock and ask for a rebind. executeBindings then takes and clears those bits, re-reads
 * only the affected observables, moves listener registrations to the current observables, and
 * pushes visibility, text, image and span values into the views. mDirtyFlags is the state shared
 * between the notifying paths and the binding pass.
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
 * Binds the continue dialog to a ContinueGameViewModel: the points still needed for the best score
 * or the new record label, and the closest locked achievement with its badge. Dirty bits: 0x1 to
 * 0x8 are the four observables (local field ids 0 to 3), 0x10 a new view model and 0x20 a full
 * rebind.
 */
public class DialogueContinueGameByAdsBindingImpl extends DialogueContinueGameByAdsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two views with ids are listed: close goes to binding slot 6 and done to slot 7.
        // Slots 0 to 5 hold the tagged views without ids that the constructor reads, which is why
        // mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.done, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;

    public DialogueContinueGameByAdsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns an 8-entry array indexed by the
        // slots from sViewsWithIds and by the layout's binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogueContinueGameByAdsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observables this binding can listen to, matching local field ids
        // 0 to 3 used by updateRegistration and onFieldChange. close and done are handed up from
        // slots 6 and 7.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the binding marker that data binding puts on views without ids,
        // so the view's tag is free again; each mapped view below gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the full-rebind bit, so the first
        // pass sets every view even before any view model is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: the full-rebind bit already selects every group
                // in executeBindings, so other pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the full-rebind bit set before a model
            // exists.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewmodel variable is known here. Any other id returns false, so the caller can
        // tell the value was not applied.
        if (BR.viewmodel == variableId) {
            setViewmodel((ua.fenvevia.hexagonSource.model.continuegame.ContinueGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ua.fenvevia.hexagonSource.model.continuegame.ContinueGameViewModel Viewmodel) {
        // The field is written before the dirty bit, so any pass that sees bit 0x10 also sees the
        // new model. A null model is accepted; the next pass then hides the achievement row and
        // passes null text on.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding's own bindable viewmodel property; the views
        // themselves are updated by the rebind that follows.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, so each case
        // casts to the type registered under that index. Returning true asks the base class to
        // schedule a rebind, and an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsBestRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelAchievement((androidx.databinding.ObservableField<ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement>) object, fieldId);
            case 2 :
                return onChangeViewmodelBestScoreStr((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelAchievementStr((androidx.databinding.ObservableField<android.text.SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsBestRecord(androidx.databinding.ObservableBoolean ViewmodelIsBestRecord, int fieldId) {
        // BR._all is the field id an ObservableBoolean or ObservableField reports when its whole
        // value is set. Any other id leaves the flags untouched and returns false, so no rebind is
        // scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAchievement(androidx.databinding.ObservableField<ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement> ViewmodelAchievement, int fieldId) {
        // Marks only the achievement group, so the row's visibility and badge image are recomputed
        // together on the next pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBestScoreStr(androidx.databinding.ObservableField<java.lang.String> ViewmodelBestScoreStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAchievementStr(androidx.databinding.ObservableField<android.text.SpannableStringBuilder> ViewmodelAchievementStr, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a change that lands while views are being
            // written raises fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so the whole pass works from one model, even if setViewmodel runs meanwhile.
        ua.fenvevia.hexagonSource.model.continuegame.ContinueGameViewModel viewmodel = mViewmodel;
        androidx.databinding.ObservableBoolean viewmodelIsBestRecord = null;
        boolean viewmodelIsBestRecordGet = false;
        int viewmodelIsBestRecordGetViewGONEViewVISIBLE = 0;
        int viewmodelIsBestRecordGetViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement> viewmodelAchievement = null;
        ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement viewmodelAchievementGet = null;
        boolean viewmodelAchievementGetJavaLangObjectNull = false;
        int viewmodelAchievementGetJavaLangObjectNullViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewmodelBestScoreStr = null;
        java.lang.String viewmodelBestScoreStrGet = null;
        androidx.databinding.ObservableField<android.text.SpannableStringBuilder> viewmodelAchievementStr = null;
        android.text.SpannableStringBuilder viewmodelAchievementStrGet = null;

        // 0x3f covers the four observable bits, the new-model bit and the full-rebind bit, which
        // are the only bits that choose what is read.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Each group mask is its own observable bit plus 0x10 and 0x20. For example, a change
            // to achievementStr sets 0x8: 0x8 & 0x31 is 0, so isBestRecord is not re-read, while
            // 0x8 & 0x38 selects only the achievementStr group.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.isBestRecord
                        viewmodelIsBestRecord = viewmodel.isBestRecord();
                    }
                    // Listens to the current observable under id 0 and drops the listener on the
                    // previous one. With a null model it passes null, and no listener is left for
                    // this id.
                    updateRegistration(0, viewmodelIsBestRecord);


                    // With no model or no observable the value stays false, so the lines below
                    // choose the not-best-record visibilities.
                    if (viewmodelIsBestRecord != null) {
                        // read viewmodel.isBestRecord.get()
                        viewmodelIsBestRecordGet = viewmodelIsBestRecord.get();
                    }
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelIsBestRecordGet) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read viewmodel.isBestRecord.get() ? View.GONE : View.VISIBLE
                    viewmodelIsBestRecordGetViewGONEViewVISIBLE = ((viewmodelIsBestRecordGet) ? (View.GONE) : (View.VISIBLE));
                    // read viewmodel.isBestRecord.get() ? View.VISIBLE : View.GONE
                    viewmodelIsBestRecordGetViewVISIBLEViewGONE = ((viewmodelIsBestRecordGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.achievement
                        viewmodelAchievement = viewmodel.getAchievement();
                    }
                    // Same registration swap under id 1; later sets on the new observable come
                    // back as localFieldId 1.
                    updateRegistration(1, viewmodelAchievement);


                    // A null model, a null observable or an empty field all leave the achievement
                    // null, which hides the row below.
                    if (viewmodelAchievement != null) {
                        // read viewmodel.achievement.get()
                        viewmodelAchievementGet = viewmodelAchievement.get();
                    }


                    // read viewmodel.achievement.get() != null
                    viewmodelAchievementGetJavaLangObjectNull = (viewmodelAchievementGet) != (null);
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewmodelAchievementGetJavaLangObjectNull) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // read viewmodel.achievement.get() != null ? View.VISIBLE : View.GONE
                    viewmodelAchievementGetJavaLangObjectNullViewVISIBLEViewGONE = ((viewmodelAchievementGetJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.bestScoreStr
                        viewmodelBestScoreStr = viewmodel.getBestScoreStr();
                    }
                    // Registration under id 2; a set on the observable raises bit 0x4 through
                    // onChangeViewmodelBestScoreStr.
                    updateRegistration(2, viewmodelBestScoreStr);


                    if (viewmodelBestScoreStr != null) {
                        // read viewmodel.bestScoreStr.get()
                        viewmodelBestScoreStrGet = viewmodelBestScoreStr.get();
                    }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.achievementStr
                        viewmodelAchievementStr = viewmodel.getAchievementStr();
                    }
                    // Registration under id 3, which feeds bit 0x8 for the span text.
                    updateRegistration(3, viewmodelAchievementStr);


                    if (viewmodelAchievementStr != null) {
                        // read viewmodel.achievementStr.get()
                        viewmodelAchievementStrGet = viewmodelAchievementStr.get();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            // The two labels are exclusive. true hides mboundView1 and shows mboundView2, and
            // false does the reverse. With no model the value is false, so mboundView1 is shown.
            this.mboundView1.setVisibility(viewmodelIsBestRecordGetViewGONEViewVISIBLE);
            this.mboundView2.setVisibility(viewmodelIsBestRecordGetViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // This runs apart from the visibility above: mboundView1 gets its text whenever bit
            // 0x4, 0x10 or 0x20 is set, even while it is hidden. A missing model or field passes
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelBestScoreStrGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Visibility and image come from the same achievement value in the same pass, so the
            // row and its badge never disagree.
            this.mboundView3.setVisibility(viewmodelAchievementGetJavaLangObjectNullViewVISIBLEViewGONE);
            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setImageRes(this.mboundView4, viewmodelAchievementGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // achievementStr has its own bit, so this text can change without the row's visibility
            // or image being touched.
            ua.fenvevia.hexagonSource.common.bindings.TextViewBindingAdapterKt.setSpannable(this.mboundView5, viewmodelAchievementStrGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isBestRecord
        flag 1 (0x2L): viewmodel.achievement
        flag 2 (0x4L): viewmodel.bestScoreStr
        flag 3 (0x8L): viewmodel.achievementStr
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewmodel.isBestRecord.get() ? View.GONE : View.VISIBLE
        flag 7 (0x80L): viewmodel.isBestRecord.get() ? View.GONE : View.VISIBLE
        flag 8 (0x100L): viewmodel.isBestRecord.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewmodel.isBestRecord.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewmodel.achievement.get() != null ? View.VISIBLE : View.GONE
        flag 11 (0x800L): viewmodel.achievement.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
