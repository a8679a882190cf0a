/*
 * Shows the view model's observable total gem count in a TextView. The GemViewModel and its
 * ObservableField<String> are tracked in a three-bit dirty mask: 0x1 for a field change, 0x2 for a
 * new model and 0x4 for a full invalidate. Every pass that finds any bit set reads the model
 * again, moves the observable registration in slot 0 onto the current field, and sets the text.
 * Setters and the change callback only mark bits and schedule the pass.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.fenvevia.hexagonSource.BR;
import ua.fenvevia.hexagonSource.R;

public class FragmentMenu2BindingImpl extends FragmentMenu2Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 2 to 4 hold the id'd views. Slot 0 is the root and slot 1 is the gem count text,
        // found by binding tags.
        sViewsWithIds.put(R.id.gem, 2);
        sViewsWithIds.put(R.id.menu_view_pager, 3);
        sViewsWithIds.put(R.id.play_button, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMenu2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the total slot count, 0 through 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentMenu2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is used, holding the totalGemsCount observable.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // gemCount is set by the superclass constructor just above, so its tag can be cleared
        // here.
        this.gemCount.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches the 0x7 test, so the text is refreshed on the next pass.
                mDirtyFlags = 0x4L;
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
        if (BR.gems == variableId) {
            setGems((ua.fenvevia.hexagonSource.fragments.gem.GemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 also falls inside 0x7, so a new model is fully reread, including its observable.
     */
    public void setGems(@Nullable ua.fenvevia.hexagonSource.fragments.gem.GemViewModel Gems) {
        this.mGems = Gems;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gems);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGemsTotalGemsCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications set bit 0x1 and trigger a rebind. Other field ids return
     * false.
     */
    private boolean onChangeGemsTotalGemsCount(androidx.databinding.ObservableField<java.lang.String> GemsTotalGemsCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the lock keeps bits set concurrently for the following
            // pass.
            mDirtyFlags = 0;
        }
        ua.fenvevia.hexagonSource.fragments.gem.GemViewModel gems = mGems;
        androidx.databinding.ObservableField<java.lang.String> gemsTotalGemsCount = null;
        java.lang.String gemsTotalGemsCountGet = null;

        // 0x7 covers all three bits, so any pending change recomputes the text.
        if ((dirtyFlags & 0x7L) != 0) {
                if (gems != null) {
                    // read gems.totalGemsCount
                    gemsTotalGemsCount = gems.getTotalGemsCount();
                }
                // Moves the listener onto the current field. Null unregisters, and further changes
                // to an old model's field are then not watched.
                updateRegistration(0, gemsTotalGemsCount);

                // A null model or null field leaves the text value null.
                if (gemsTotalGemsCount != null) {
                    // read gems.totalGemsCount.get()
                    gemsTotalGemsCountGet = gemsTotalGemsCount.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.gemCount, gemsTotalGemsCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gems.totalGemsCount
        flag 1 (0x2L): gems
        flag 2 (0x4L): null
    flag mapping end*/
}
