/*
 * Keeps the fragment_finish_game views in step with a FinishGameViewModel through six observable
 * fields. Setting the model, or a BR._all change on one of those fields, sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then re-reads only the matching fields, re-registers
 * their listeners and writes them to the views. Bits 0x1 to 0x20 each map to one field, 0x40 means
 * the model was replaced and 0x80 means a full rebind. Each field's update block tests its own bit
 * together with 0x40 and 0x80, so a change to one field touches one block and a new model touches
 * all six.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.fenvevia.hexagonSource.BR;
import ua.fenvevia.hexagonSource.R;

public class FragmentFinishGameBindingImpl extends FragmentFinishGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the four buttons are mapped by id, at slots 7 to 10. Slots 1 to 6 hold the tagged
        // views bound below and slot 0 holds the root, so the array length is 11.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share1, 7);
        sViewsWithIds.put(R.id.restart_game, 8);
        sViewsWithIds.put(R.id.menu, 9);
        sViewsWithIds.put(R.id.share2, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final ua.fenvevia.hexagonSource.fragments.finish.VerticalProgressView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final ua.fenvevia.hexagonSource.fragments.finish.VerticalProgressView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public FragmentFinishGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentFinishGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Six observable slots are reserved: 0 isNewRecord, 1 moreScore, 2 scoreProgress, 3 score,
        // 4 bestScoreProgress, 5 previousScore. The buttons are passed in the parent's order
        // (menu, restart, share1, share2), which is slots 9, 8, 7 and 10.
        super(bindingComponent, root, 6
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view's marker tag is cleared once the view has been captured, and setRootTag
        // then attaches this binding to the root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ua.fenvevia.hexagonSource.fragments.finish.VerticalProgressView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (ua.fenvevia.hexagonSource.fragments.finish.VerticalProgressView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every block mask in executeBindings, so a full invalidation
                // recomputes all six bindings.
                mDirtyFlags = 0x80L;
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
        // Only BR.viewmodel is accepted. Any other id returns false and leaves state unchanged.
        if (BR.viewmodel == variableId) {
            setViewmodel((ua.fenvevia.hexagonSource.fragments.finish.FinishGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ua.fenvevia.hexagonSource.fragments.finish.FinishGameViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x40 is in all six masks. The next pass therefore re-reads every field from the new
            // model and moves each listener off the old model's observables.
            mDirtyFlags |= 0x40L;
        }
        // Announces the property change to observers of this binding before scheduling the rebind.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used by updateRegistration in executeBindings, and each cast
        // must match the type registered there. Reordering the slots on one side only would break
        // the casts.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsNewRecord((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelMoreScore((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelScoreProgress((androidx.databinding.ObservableFloat) object, fieldId);
            case 3 :
                return onChangeViewmodelScore((androidx.databinding.ObservableLong) object, fieldId);
            case 4 :
                return onChangeViewmodelBestScoreProgress((androidx.databinding.ObservableFloat) object, fieldId);
            case 5 :
                return onChangeViewmodelPreviousScore((androidx.databinding.ObservableLong) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsNewRecord(androidx.databinding.ObservableBoolean ViewmodelIsNewRecord, int fieldId) {
        // Only BR._all notifications mark bit 0x1. Returning true makes the base class schedule a
        // pass, while false means the change is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMoreScore(androidx.databinding.ObservableField<java.lang.String> ViewmodelMoreScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which the next pass uses to refresh only mboundView3's progress.
     */
    private boolean onChangeViewmodelScoreProgress(androidx.databinding.ObservableFloat ViewmodelScoreProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelScore(androidx.databinding.ObservableLong ViewmodelScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBestScoreProgress(androidx.databinding.ObservableFloat ViewmodelBestScoreProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x20, so the next pass rebuilds only the previous-score text.
     */
    private boolean onChangeViewmodelPreviousScore(androidx.databinding.ObservableLong ViewmodelPreviousScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock. A change that arrives while views are
            // being written sets a new bit and triggers a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply whenever the model or a field is null: false, 0, 0f or null. The
        // view updates below then show those values.
        androidx.databinding.ObservableBoolean viewmodelIsNewRecord = null;
        boolean viewmodelIsNewRecordGet = false;
        int viewmodelIsNewRecordViewVISIBLEViewGONE = 0;
        int viewmodelIsNewRecordViewGONEViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> viewmodelMoreScore = null;
        java.lang.String viewmodelMoreScoreGet = null;
        androidx.databinding.ObservableFloat viewmodelScoreProgress = null;
        float viewmodelScoreProgressGet = 0f;
        androidx.databinding.ObservableLong viewmodelScore = null;
        long viewmodelScoreGet = 0;
        java.lang.String stringValueOfViewmodelScore = null;
        androidx.databinding.ObservableFloat viewmodelBestScoreProgress = null;
        float viewmodelBestScoreProgressGet = 0f;
        androidx.databinding.ObservableLong viewmodelPreviousScore = null;
        long viewmodelPreviousScoreGet = 0;
        java.lang.String stringValueOfViewmodelPreviousScore = null;
        ua.fenvevia.hexagonSource.fragments.finish.FinishGameViewModel viewmodel = mViewmodel;

        // 0xff covers all eight bits and skips every read when nothing is dirty.
        if ((dirtyFlags & 0xffL) != 0) {

            // 0xc1 is isNewRecord 0x1, model 0x40 and full 0x80. Example: a set() on isNewRecord
            // leaves flags at 0x1, so this block and the matching visibility update run, and the
            // other five do not.
            if ((dirtyFlags & 0xc1L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.isNewRecord
                        viewmodelIsNewRecord = viewmodel.isNewRecord();
                    }
                    // Registers a listener on the current isNewRecord observable in slot 0. When
                    // there is no model, null is registered and any earlier listener is dropped.
                    updateRegistration(0, viewmodelIsNewRecord);

                    // When this is true, mboundView1 is shown and mboundView2 hidden. When it is
                    // false, including when there is no model, the reverse applies.
                    if (viewmodelIsNewRecord != null) {
                        // read viewmodel.isNewRecord.get()
                        viewmodelIsNewRecordGet = viewmodelIsNewRecord.get();
                    }


                    // read viewmodel.isNewRecord.get() ? View.VISIBLE : View.GONE
                    viewmodelIsNewRecordViewVISIBLEViewGONE = ((viewmodelIsNewRecordGet) ? (View.VISIBLE) : (View.GONE));
                    // read viewmodel.isNewRecord.get() ? View.GONE : View.VISIBLE
                    viewmodelIsNewRecordViewGONEViewVISIBLE = ((viewmodelIsNewRecordGet) ? (View.GONE) : (View.VISIBLE));
            }
            // 0xc2 is moreScore 0x2, 0x40 and 0x80. A null field leaves the text null.
            if ((dirtyFlags & 0xc2L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.moreScore
                        viewmodelMoreScore = viewmodel.getMoreScore();
                    }
                    updateRegistration(1, viewmodelMoreScore);

                    if (viewmodelMoreScore != null) {
                        // read viewmodel.moreScore.get()
                        viewmodelMoreScoreGet = viewmodelMoreScore.get();
                    }
            }
            // 0xc4 is scoreProgress 0x4, 0x40 and 0x80. A missing field yields 0f.
            if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.scoreProgress
                        viewmodelScoreProgress = viewmodel.getScoreProgress();
                    }
                    updateRegistration(2, viewmodelScoreProgress);

                    if (viewmodelScoreProgress != null) {
                        // read viewmodel.scoreProgress.get()
                        viewmodelScoreProgressGet = viewmodelScoreProgress.get();
                    }
            }
            // 0xc8 is score 0x8, 0x40 and 0x80. With no model, viewmodelScoreGet stays 0, so the
            // text becomes "0" rather than empty.
            if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.score
                        viewmodelScore = viewmodel.getScore();
                    }
                    updateRegistration(3, viewmodelScore);

                    if (viewmodelScore != null) {
                        // read viewmodel.score.get()
                        viewmodelScoreGet = viewmodelScore.get();
                    }


                    // read String.valueOf(viewmodel.score.get())
                    stringValueOfViewmodelScore = java.lang.String.valueOf(viewmodelScoreGet);
            }
            // 0xd0 is bestScoreProgress 0x10, 0x40 and 0x80.
            if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.bestScoreProgress
                        viewmodelBestScoreProgress = viewmodel.getBestScoreProgress();
                    }
                    updateRegistration(4, viewmodelBestScoreProgress);

                    if (viewmodelBestScoreProgress != null) {
                        // read viewmodel.bestScoreProgress.get()
                        viewmodelBestScoreProgressGet = viewmodelBestScoreProgress.get();
                    }
            }
            // 0xe0 is previousScore 0x20, 0x40 and 0x80. As with score, a missing value turns into
            // "0".
            if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.previousScore
                        viewmodelPreviousScore = viewmodel.getPreviousScore();
                    }
                    updateRegistration(5, viewmodelPreviousScore);

                    if (viewmodelPreviousScore != null) {
                        // read viewmodel.previousScore.get()
                        viewmodelPreviousScoreGet = viewmodelPreviousScore.get();
                    }


                    // read String.valueOf(viewmodel.previousScore.get())
                    stringValueOfViewmodelPreviousScore = java.lang.String.valueOf(viewmodelPreviousScoreGet);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xc1L) != 0) {

            // mboundView1 and mboundView2 always take opposite visibilities. mboundView2 also gets
            // its text from moreScore, which is a separate flag, so a change to that text does not
            // touch visibility.
            this.mboundView1.setVisibility(viewmodelIsNewRecordViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(viewmodelIsNewRecordViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelMoreScoreGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The float is passed through as read, with no range check.
            this.mboundView3.setProgress(viewmodelScoreProgressGet);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            // Writes the current score text, e.g. a score of 1250 is shown as "1250".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfViewmodelScore);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // The best-score bar receives the model's value as it stands, defaulting to 0f.
            this.mboundView5.setProgress(viewmodelBestScoreProgressGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // Shows the previous score as a decimal string, which is "0" when no model is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfViewmodelPreviousScore);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isNewRecord
        flag 1 (0x2L): viewmodel.moreScore
        flag 2 (0x4L): viewmodel.scoreProgress
        flag 3 (0x8L): viewmodel.score
        flag 4 (0x10L): viewmodel.bestScoreProgress
        flag 5 (0x20L): viewmodel.previousScore
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
    flag mapping end*/
}
