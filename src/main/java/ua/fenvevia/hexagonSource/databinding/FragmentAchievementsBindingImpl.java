/*
 * Keeps the fragment_achievements views in step with an AchievementsViewModel. Setting the model,
 * or a change in one of its two observables, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings then reads only the fields whose bits are set, re-registers listeners on them,
 * and writes the title text and the list. Bits are 0x1 title, 0x2 achievements, 0x4 model replaced
 * and 0x8 full rebind, and each update block tests a mask built from those bits.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.fenvevia.hexagonSource.BR;

public class FragmentAchievementsBindingImpl extends FragmentAchievementsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is mapped by id. The root, the title text and the list are all found through the
        // layout's binding tags, at slots 0, 1 and 2.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public FragmentAchievementsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentAchievementsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are reserved: 0 for the model's title and 1 for its achievement
        // list.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        // Each bound view's marker tag is cleared once the view has been captured, and setRootTag
        // then attaches this binding to the root.
        this.achievementList.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is included in every mask in executeBindings, so a full invalidation
                // re-reads and redraws both bindings.
                mDirtyFlags = 0x8L;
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
        // Only BR.viewmodel is accepted. For any other id the call returns false and changes
        // nothing.
        if (BR.viewmodel == variableId) {
            setViewmodel((ua.fenvevia.hexagonSource.fragments.achievements.AchievementsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable ua.fenvevia.hexagonSource.fragments.achievements.AchievementsViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 is in both masks, so a new model makes the next pass re-read both fields. That
            // pass also moves the listeners from the old model's observables to the new one's.
            mDirtyFlags |= 0x4L;
        }
        // Tells observers of this binding that the viewmodel property changed, then schedules the
        // rebind.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings. Each case casts
        // to the type registered in that slot, so slot numbers must stay in step between the two
        // methods.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelAchievements((androidx.databinding.ObservableArrayList<ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelTitle(androidx.databinding.ObservableField<java.lang.String> ViewmodelTitle, int fieldId) {
        // Only notifications carrying BR._all set the bit. Returning true makes the base class
        // schedule a rebind, while false leaves the binding untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAchievements(androidx.databinding.ObservableArrayList<ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement> ViewmodelAchievements, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock. A change that arrives while views are
        // being written sets a fresh bit and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewmodelTitle = null;
        java.lang.String viewmodelTitleGet = null;
        androidx.databinding.ObservableArrayList<ua.fenvevia.hexagonSource.fragments.achievements.data.Achievement> viewmodelAchievements = null;
        ua.fenvevia.hexagonSource.fragments.achievements.AchievementsViewModel viewmodel = mViewmodel;

        // 0xf covers all four bits. No bit outside it is ever set after construction, so this
        // outer check only skips the reads when nothing is dirty.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is title 0x1, model 0x4 and full 0x8. Example: a set() on the title gives flags
            // 0x1, so this block runs and the list block below does not.
            if ((dirtyFlags & 0xdL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.title
                        viewmodelTitle = viewmodel.getTitle();
                    }
                    // Attaches a listener to the current title observable in slot 0. When there is
                    // no model, null is registered, which drops any earlier listener.
                    updateRegistration(0, viewmodelTitle);

                    if (viewmodelTitle != null) {
                        // read viewmodel.title.get()
                        viewmodelTitleGet = viewmodelTitle.get();
                    }
            }
            // 0xe is list 0x2, model 0x4 and full 0x8. A change to the list alone re-reads only
            // the list.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.achievements
                        viewmodelAchievements = viewmodel.getAchievements();
                    }
                    // Listens for changes to the current list in slot 1, or drops the listener
                    // when no model is set.
                    updateRegistration(1, viewmodelAchievements);
            }
        }
        // batch finished
        if ((dirtyFlags & 0xeL) != 0) {

            // Hands the list, possibly null, to the project's setAchievements adapter for the
            // RecyclerView. This runs under the same mask as the read, so a null here always means
            // there is no model rather than a skipped read.
            ua.fenvevia.hexagonSource.common.bindings.RecyclerViewBindingAdapterKt.setAchievements(this.achievementList, viewmodelAchievements);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Writes the title into the TextView at slot 1. A missing model or an empty field
            // gives null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewmodelTitleGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.title
        flag 1 (0x2L): viewmodel.achievements
        flag 2 (0x4L): viewmodel
        flag 3 (0x8L): null
    flag mapping end*/
}
