/*
 * Concrete binding for view_color_theme that applies a ColorTheme's resources and a GemViewModel's
 * gem count to the views. Each setter stores its variable, sets a bit in mDirtyFlags and requests
 * a rebind. executeBindings later takes and clears the bits under the lock, reads only the inputs
 * whose bits are set and updates the matching views. The observable totalGemsCount is registered
 * as local field 0, so its changes come back through onFieldChange as bit 0x1. Bit 0x2 is gems,
 * 0x4 is theme and 0x8 is a full refresh.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.fenvevia.hexagonSource.BR;
import ua.fenvevia.hexagonSource.R;

public class ViewColorThemeBindingImpl extends ViewColorThemeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();;
    static {
        // Only frameLayout is found by id, and it goes into slot 12 of the 13-slot array that
        // mapBindings fills. Slots 0 to 11 hold views that carry binding tags, which the
        // constructor then clears.
        sViewsWithIds.put(R.id.frameLayout, 12);
    };
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * mboundView1, mboundView10 and mboundView9 have no public field. They get the phone
     * background, the field preview foreground and the field preview background.
     */
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.ImageView mboundView9;

    /**
     * mapBindings walks the root view and fills a 13-entry array, which the private constructor
     * casts into typed views.
     */
    public ViewColorThemeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * The slot indices used in the casts must match the positions mapBindings assigned. The 1
     * passed to super reserves the single observable slot used by the gem count.
     */
    private ViewColorThemeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the binding tags that mapBindings used to find each view, leaving the tags free.
        this.contentLayout.setTag(null);
        this.hammer.setTag(null);
        this.imageView8.setTag(null);
        this.imageView9.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.rotateCcw.setTag(null);
        this.rotateCw.setTag(null);
        this.textView11.setTag(null);
        this.themeName.setTag(null);
        this.undo.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // Runs the first full binding, so every bound view is populated before any variable is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x8 is in both masks: 0xb = 0x1|0x2|0x8 and 0xc =
                // 0x4|0x8. This one bit therefore drives both the gem branch and the theme branch
                // in executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings takes the bits, including right after construction
            // because of invalidateAll.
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
        else if (BR.theme == variableId) {
            setTheme((ua.fenvevia.hexagonSource.fragments.colorTheme.ColorTheme) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 is inside mask 0xb, so the next pass calls getTotalGemsCount on the new model and
     * moves the observer registration to the field it returns.
     */
    public void setGems(@Nullable ua.fenvevia.hexagonSource.fragments.gem.GemViewModel Gems) {
        this.mGems = Gems;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.gems);
        super.requestRebind();
    }
    /**
     * Bit 0x4 appears only in mask 0xc, so a theme change reapplies the theme views and leaves the
     * gem count text alone.
     */
    public void setTheme(@Nullable ua.fenvevia.hexagonSource.fragments.colorTheme.ColorTheme Theme) {
        this.mTheme = Theme;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.theme);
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
    private boolean onChangeGemsTotalGemsCount(androidx.databinding.ObservableField<java.lang.String> GemsTotalGemsCount, int fieldId) {
        // ObservableField reports a set with BR._all. Any other field id returns false and causes
        // no rebind.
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
        // Takes and clears the bits in one locked step. A setter that runs during the pass then
        // sets fresh bits for another pass instead of having them wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.fenvevia.hexagonSource.fragments.gem.GemViewModel gems = mGems;
        ua.fenvevia.hexagonSource.fragments.colorTheme.ColorTheme theme = mTheme;
        androidx.databinding.ObservableField<java.lang.String> gemsTotalGemsCount = null;
        java.lang.String gemsTotalGemsCountGet = null;
        // These defaults of 0 are what the adapters receive when theme is null.
        int themeGemIcon = 0;
        int themeFieldPreviewForeground = 0;
        int themeActiveIconColor = 0;
        int themeColorThemeName = 0;
        int themePhoneBackground = 0;
        int themeTextColor = 0;
        int themeFieldPreviewBackground = 0;

        // 0xb = 0x1|0x2|0x8: the count field changed, gems was replaced, or a full refresh was
        // requested.
        if ((dirtyFlags & 0xbL) != 0) {


            if (gems != null) {
                // read Gems.totalGemsCount
                gemsTotalGemsCount = gems.getTotalGemsCount();
            }
            // Runs even when gemsTotalGemsCount is null, so the listener moves off an old field
            // when gems becomes null or changes.
            updateRegistration(0, gemsTotalGemsCount);

            if (gemsTotalGemsCount != null) {
                // read Gems.totalGemsCount.get()
                gemsTotalGemsCountGet = gemsTotalGemsCount.get();
            }
        }
        // 0xc = 0x4|0x8: a new theme or a full refresh.
        if ((dirtyFlags & 0xcL) != 0) {



                if (theme != null) {
                    // read Theme.gemIcon
                    themeGemIcon = theme.getGemIcon();
                    // read Theme.fieldPreviewForeground
                    themeFieldPreviewForeground = theme.getFieldPreviewForeground();
                    // read Theme.activeIconColor
                    themeActiveIconColor = theme.getActiveIconColor();
                    // read Theme.colorThemeName
                    themeColorThemeName = theme.getColorThemeName();
                    // read Theme.phoneBackground
                    themePhoneBackground = theme.getPhoneBackground();
                    // read Theme.textColor
                    themeTextColor = theme.getTextColor();
                    // read Theme.fieldPreviewBackground
                    themeFieldPreviewBackground = theme.getFieldPreviewBackground();
                }
        }
        // Uses the same mask as the read block above, so the values applied here were read in this
        // pass rather than left at their defaults.
        if ((dirtyFlags & 0xcL) != 0) {

            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setTintRes(this.hammer, themeActiveIconColor);
            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setImageRes(this.imageView8, themeGemIcon);
            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setTintRes(this.imageView9, themeActiveIconColor);
            ua.fenvevia.hexagonSource.common.bindings.ViewBindingAdapterKt.setBackgroundRes(this.mboundView1, themePhoneBackground);
            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setImageRes(this.mboundView10, themeFieldPreviewForeground);
            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setImageRes(this.mboundView9, themeFieldPreviewBackground);
            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setTintRes(this.rotateCcw, themeActiveIconColor);
            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setTintRes(this.rotateCw, themeActiveIconColor);
            this.textView11.setTextColor(themeTextColor);
            this.themeName.setText(themeColorThemeName);
            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setTintRes(this.undo, themeActiveIconColor);
        }
        // Runs after the theme block, so textView11 gets its color and its text in one pass. A
        // null gems or field leaves the text null.
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView11, gemsTotalGemsCountGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gems.totalGemsCount
        flag 1 (0x2L): gems
        flag 2 (0x4L): theme
        flag 3 (0x8L): null
    flag mapping end*/
}
