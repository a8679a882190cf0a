/*
 * Fills one achievement row: the root LinearLayout (contentLayout), an ImageView and two
 * TextViews, all found by their binding tags. Setting the achievement marks bit 0 of mDirtyFlags
 * and requests a rebind, and invalidateAll marks bit 1. executeBindings takes and clears the flags
 * under the lock. If either bit was set, it passes the current achievement to setImageRes,
 * setTextId and setAchievementDescription for those three child views.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.fenvevia.hexagonSource.BR;

public class ViewAchievementItemBindingImpl extends ViewAchievementItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null means no view is looked up by id alone; each of the four slots comes from a binding
        // tag in the layout.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ViewAchievementItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ViewAchievementItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.contentLayout.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting flags with the invalidate bit. The first pass
        // therefore binds whatever achievement is set by then, which is null if none is.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (BR.achievement == variableId) {
            // The cast throws ClassCastException if the value for this id is not an Achievement;
            // null passes through.
            setAchievement((ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement) variable);
        }
        else {
            // Any other variable id is left alone and reported as not set.
            variableSet = false;
        }
            return variableSet;
    }

    public void setAchievement(@Nullable ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement Achievement) {
        this.mAchievement = Achievement;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.achievement);
        // The rebind is scheduled rather than run at once, so several sets before the next frame
        // end in a single pass.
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
            dirtyFlags = mDirtyFlags;
            // Because the flags are taken and cleared under the lock, a setAchievement that
            // arrives during this pass marks them again and gets its own pass.
            mDirtyFlags = 0;
        }
        ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement achievement = mAchievement;
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setImageRes(this.mboundView1, achievement);
            ua.fenvevia.hexagonSource.common.bindings.TextViewBindingAdapterKt.setTextId(this.mboundView2, achievement);
            ua.fenvevia.hexagonSource.common.bindings.TextViewBindingAdapterKt.setAchievementDescription(this.mboundView3, achievement);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): achievement
        flag 1 (0x2L): null
    flag mapping end*/
}
