/*
 * Concrete binding for view_new_game_item that shows a GameMode. It puts the mode icon into
 * mboundView2, the title string resource into textView13 and a background resource onto view.
 * setGamemode stores the mode, sets bit 0x1 and requests a rebind, while invalidateAll sets the
 * full-refresh bit 0x2. Both bits fall in mask 0x3, so either one triggers a single pass in
 * executeBindings that reads the getters and updates all three views.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.fenvevia.hexagonSource.BR;
import ua.fenvevia.hexagonSource.R;

public class ViewNewGameItemBindingImpl extends ViewNewGameItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();;
    static {
        // The five id views take slots 4 to 8. Slots 0 to 3 hold tagged views, giving the 9
        // entries passed to mapBindings.
        sViewsWithIds.put(R.id.layout, 4);
        sViewsWithIds.put(R.id.achievements, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.achievements_count, 7);
        sViewsWithIds.put(R.id.best_score, 8);
    };
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Icon view without an id or public field; it gets gamemode.getMode_icon through setImageRes.
     */
    @NonNull
    private final android.widget.ImageView mboundView2;

    public ViewNewGameItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills the 9-entry array that the private constructor
        // casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means nothing inside GameMode is observed. Its values are read as
     * plain getters, so only another setGamemode or invalidateAll refreshes the views.
     */
    private ViewNewGameItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        // Clears the binding tags that mapBindings used to find these tagged views.
        this.textView13.setTag(null);
        this.view.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 falls in mask 0x3, so this full-refresh bit alone triggers the read and
                // apply blocks.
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
        // Only BR.gamemode is accepted; other ids return false, and a value of the wrong type
        // fails the cast.
        boolean variableSet = true;
        if (BR.gamemode == variableId) {
            setGamemode((ua.fenvevia.hexagonSource.fragments.GameMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setGamemode(@Nullable ua.fenvevia.hexagonSource.fragments.GameMode Gamemode) {
        // Bit 0x1 also falls in mask 0x3, so a new mode rereads all three getters in the next
        // pass.
        this.mGamemode = Gamemode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.gamemode);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local field is registered, so every change notice is ignored and the result is false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the bits under the lock, so a setGamemode during the pass leaves its
        // bit for a later pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.fenvevia.hexagonSource.fragments.GameMode gamemode = mGamemode;
        // These defaults of 0 are what the views receive when gamemode is null.
        int gamemodeMode_icon = 0;
        int gamemodeBackgroundRes = 0;
        int gamemodeTitle_mode = 0;

        // 0x3 = 0x1|0x2: a new gamemode or a full refresh.
        if ((dirtyFlags & 0x3L) != 0) {



                if (gamemode != null) {
                    // read gamemode.mode_icon
                    gamemodeMode_icon = gamemode.getMode_icon();
                    // read gamemode.backgroundRes
                    gamemodeBackgroundRes = gamemode.getBackgroundRes();
                    // read gamemode.title_mode
                    gamemodeTitle_mode = gamemode.getTitle_mode();
                }
        }
        // Uses the same mask as the read block, so the values applied were read in this pass.
        if ((dirtyFlags & 0x3L) != 0) {

            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setImageRes(this.mboundView2, gamemodeMode_icon);
            // title_mode is an int, so setText(int) treats it as a string resource id.
            this.textView13.setText(gamemodeTitle_mode);
            ua.fenvevia.hexagonSource.common.bindings.ViewBindingAdapterKt.setBackgroundRes(this.view, gamemodeBackgroundRes);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gamemode
        flag 1 (0x2L): null
    flag mapping end*/
}
