/*
 * Concrete binding for the in-game settings dialog. A static table maps each view id to a slot
 * index, the library fills an array of views from the inflated tree using that table, and the
 * constructor casts each slot into the matching field of the parent class. The layout declares no
 * binding variables or observed fields, so the dirty flags only move between pending and clear:
 * construction marks them pending, and executeBindings clears them without touching any view.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import ua.fenvevia.hexagonSource.R;

public class DialogueGameSettingBindingImpl extends DialogueGameSettingBinding {

    /**
     * Null because there are no included layouts with their own bindings, so mapBindings has
     * nothing to bind separately.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers must stay unique and below the array size of 24 passed to mapBindings. Slot
        // 0 is left for the root view, so numbering starts at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.vibration, 3);
        sViewsWithIds.put(R.id.vibration_label, 4);
        sViewsWithIds.put(R.id.cancel_btn, 5);
        sViewsWithIds.put(R.id.vibration_switch, 6);
        sViewsWithIds.put(R.id.view4, 7);
        sViewsWithIds.put(R.id.music_layout, 8);
        sViewsWithIds.put(R.id.music_icon, 9);
        sViewsWithIds.put(R.id.music_label, 10);
        sViewsWithIds.put(R.id.music_switch, 11);
        sViewsWithIds.put(R.id.tutorial, 12);
        sViewsWithIds.put(R.id.imageView5, 13);
        sViewsWithIds.put(R.id.information_label, 14);
        sViewsWithIds.put(R.id.tutorial_forward, 15);
        sViewsWithIds.put(R.id.view2, 16);
        sViewsWithIds.put(R.id.view3, 17);
        sViewsWithIds.put(R.id.color_theme, 18);
        sViewsWithIds.put(R.id.color_theme_icon, 19);
        sViewsWithIds.put(R.id.color_theme_label, 20);
        sViewsWithIds.put(R.id.color_theme_forward, 21);
        sViewsWithIds.put(R.id.to_menu, 22);
        sViewsWithIds.put(R.id.restart, 23);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public DialogueGameSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Worked case: the table maps cancel_btn to 5, so mapBindings puts the view with id
        // cancel_btn in bindings[5]. The private constructor then passes bindings[5] as the
        // cancelBtn argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private DialogueGameSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent constructor's parameter list, not slot order, so each
        // index here must agree with the table above. A mismatch would raise ClassCastException or
        // put the wrong view in a field. The 0 tells the parent that no observed fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.SwitchCompat) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.SwitchCompat) bindings[6]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[7]
            );
        // Slot 0 holds the layout's root ConstraintLayout, and its tag is cleared once mapping is
        // done. setRootTag records this binding on root, so a later bind call on the same view
        // returns it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After the super call, field initializers have already set mDirtyFlags to all ones.
        // invalidateAll narrows it to 1 and schedules the first rebind, so the binding reports
        // pending work until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this object's lock, as in executeBindings and
        // hasPendingBindings, so an invalidate and a rebind pass cannot interleave their updates.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
