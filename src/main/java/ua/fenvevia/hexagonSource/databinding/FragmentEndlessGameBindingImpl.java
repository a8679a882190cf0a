/*
 * Concrete binding for the endless-game layout that copies the current Achievement into the
 * notification text view and imageView7. setAchievement stores the value, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. When the framework runs executeBindings, it
 * snapshots and clears the flags under the object lock, then calls both binding adapters if either
 * bit was set. The dirty flags are the only state shared between the setters, which may be called
 * from any thread, and the binding pass.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.fenvevia.hexagonSource.BR;
import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt;
import ua.fenvevia.hexagonSource.common.bindings.TextViewBindingAdapterKt;
import ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement;

public class FragmentEndlessGameBindingImpl extends FragmentEndlessGameBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @NonNull
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps id'd views to slots of the bindings array that mapBindings fills: field to 3,
        // achievement_layout to 4, achievement_unlocked_action to 5. Slots 0 to 2 hold the root
        // FrameLayout, imageView7 and achievementUnlocked, as the constructor casts show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.field, 3);
        sViewsWithIds.put(R.id.achievement_layout, 4);
        sViewsWithIds.put(R.id.achievement_unlocked_action, 5);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentEndlessGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array, one slot for each index 0 to 5 that the constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentEndlessGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (ua.fenvevia.hexagonSource.FieldView) bindings[3]
                , (android.widget.ImageView) bindings[1]
        );
        // Clears the tags on the views mapped without ids, after mapBindings has already placed
        // them.
        this.achievementUnlocked.setTag(null);
        this.imageView7.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with all bindings pending, so the first pass fills the views even if no
        // achievement is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns instead of ORing, because 0x2 alone passes the 0x3 test in executeBindings
            // and so covers any pending 0x1 bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Returns false for any other variable id, telling the caller that this layout has no such
        // variable.
        if (BR.achievement == variableId) {
            setAchievement((ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAchievement(@Nullable Achievement Achievement) {
        this.mAchievement = Achievement;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the achievement property, then schedules a rebind; the views
        // change later in executeBindings, not here.
        notifyPropertyChanged(BR.achievement);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields are registered, so no field change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The copy and reset happen together under the lock, so a setter running at the same
            // time sets bits for the next pass and none are lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement achievement = this.mAchievement;

        // Example: after only setAchievement the flags are 0x1, and 0x1 & 0x3 is nonzero, so both
        // adapters run; with flags 0 the views keep their content. A null achievement is passed to
        // the adapters unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapterKt.setNotificationText(this.achievementUnlocked, achievement);
            ImageViewBindingAdapterKt.setImageRes(this.imageView7, achievement);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): achievement
        flag 1 (0x2L): null
    flag mapping end*/
}
