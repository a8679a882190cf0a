/*
 * The constructor maps six view slots, clears their tags and calls invalidateAll, so the first
 * pass binds everything. executeBindings snapshots and clears the flags under the lock, then, if
 * either bit is set, passes the current achievement to four adapters. For example, setAchievement
 * leaves flags at 0x1; 0x1 & 0x3 is nonzero, so all four views refresh.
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
 * Shows the achievement's badge, title, description and state through the project's adapters.
 * Dirty bits: 0x1 achievement, 0x2 full refresh.
 */
public class DialogueAchievementInfoBindingImpl extends DialogueAchievementInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only cancel_btn is listed by id, at slot 5; slots 0 to 4 are the views with bindings,
        // found by mapBindings.
        sViewsWithIds.put(R.id.cancel_btn, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;

    public DialogueAchievementInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogueAchievementInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are observed, which is why onFieldChange has no cases and always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending flags; executeBindings treats it like the
                // achievement bit because its mask 0x3 covers both.
                mDirtyFlags = 0x2L;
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
        // A matching id casts the value to Achievement, so an object of another type throws
        // ClassCastException; any other id leaves state alone and returns false.
        if (BR.achievement == variableId) {
            setAchievement((ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAchievement(@Nullable ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement Achievement) {
        // Stores first, then flags under the lock, so a bind pass that sees the bit also sees the
        // new value.
        this.mAchievement = Achievement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.achievement);
        // requestRebind schedules a pass instead of running one, so two sets before it runs yield
        // one pass with the later value.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing together means a set that lands during the pass raises a fresh
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so all four adapters see the same object even if it is replaced
        // meanwhile.
        ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement achievement = mAchievement;

        if ((dirtyFlags & 0x3L) != 0) {

            // The adapters leave a view untouched for a null achievement.
            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setImageRes(this.mboundView1, achievement);
            ua.fenvevia.hexagonSource.common.bindings.TextViewBindingAdapterKt.setTextId(this.mboundView2, achievement);
            ua.fenvevia.hexagonSource.common.bindings.TextViewBindingAdapterKt.setAchievementDescription(this.mboundView3, achievement);
            ua.fenvevia.hexagonSource.common.bindings.TextViewBindingAdapterKt.setAchievementState(this.mboundView4, achievement);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): achievement
        flag 1 (0x2L): null
    flag mapping end*/
}
