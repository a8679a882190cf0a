/*
 * Wires a Config and a CommonGameViewModel to three main-menu views. Config decides whether the
 * no-ads and rate-us containers are visible, and the view model's observable isContinueAvailable
 * flag enables or disables the continue button. The four-bit dirty mask holds 0x1 for a flag
 * change, 0x2 for config, 0x4 for game and 0x8 for a full invalidate. Setters and the observable
 * callback OR bits in, and executeBindings clears the mask and updates only the views whose bits
 * are set. The observable is watched in local slot 0 and re-registered on each relevant pass, so
 * it follows whichever view model is current.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ua.fenvevia.hexagonSource.BR;
import ua.fenvevia.hexagonSource.R;

public class FragmentMainMenuBindingImpl extends FragmentMainMenuBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 4 to 9. Slots 0 to 3 are the root and the three expression-bound views,
        // found by their binding tags.
        sViewsWithIds.put(R.id.new_game, 4);
        sViewsWithIds.put(R.id.achievements, 5);
        sViewsWithIds.put(R.id.color_theme_layout, 6);
        sViewsWithIds.put(R.id.color_theme, 7);
        sViewsWithIds.put(R.id.rate_us, 8);
        sViewsWithIds.put(R.id.no_ads, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMainMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the total slot count, 0 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMainMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is used, holding the isContinueAvailable observable registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Only the views driven by expressions carry marker tags from mapping, and these lines
        // clear them.
        this.continueGame.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noAdsLayout.setTag(null);
        this.rateUsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone matches both the 0xa and 0xd tests, so every view is refreshed on the
                // next pass.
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
        // Returns false for any id other than config or game.
        if (BR.config == variableId) {
            setConfig((ua.fenvevia.hexagonSource.controller.config.Config) variable);
        }
        else if (BR.game == variableId) {
            setGame((ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x2, so only the two visibility updates rerun, not the continue button.
     */
    public void setConfig(@Nullable ua.fenvevia.hexagonSource.controller.config.Config Config) {
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }

    /**
     * Sets bit 0x4, which is inside 0xd, so the next pass reads the new model's observable and
     * moves the slot-0 registration onto it.
     */
    public void setGame(@Nullable ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel Game) {
        this.mGame = Game;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.game);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGameIsContinueAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    /**
     * Only whole-object notifications mark bit 0x1 and return true. Any other field id is ignored
     * and causes no rebind.
     */
    private boolean onChangeGameIsContinueAvailable(androidx.databinding.ObservableBoolean GameIsContinueAvailable, int fieldId) {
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
            mDirtyFlags = 0;
        }
        ua.fenvevia.hexagonSource.controller.config.Config config = mConfig;
        boolean configIsAppRatingEnabled = false;
        boolean configIsIAPEnabled = false;
        int configIsAppRatingEnabledViewVISIBLEViewGONE = 0;
        int configIsIAPEnabledViewVISIBLEViewGONE = 0;
        ua.fenvevia.hexagonSource.fragments.viewmodel.CommonGameViewModel game = mGame;
        androidx.databinding.ObservableBoolean gameIsContinueAvailable = null;
        boolean gameIsContinueAvailableGet = false;

        // 0xa is config (0x2) plus full invalidate (0x8). After only setConfig the mask is 0x2:
        // 0x2 & 0xa = 2, so visibility is recomputed, while 0x2 & 0xd = 0 leaves the button alone.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null config leaves both flags false, so both containers end up GONE.
                if (config != null) {
                    // read config.isAppRatingEnabled
                    configIsAppRatingEnabled = config.isAppRatingEnabled();
                    // read config.isIAPEnabled
                    configIsIAPEnabled = config.isIAPEnabled();
                }

                // read config.isAppRatingEnabled ? View.VISIBLE : View.GONE
                configIsAppRatingEnabledViewVISIBLEViewGONE = ((configIsAppRatingEnabled) ? (View.VISIBLE) : (View.GONE));
                // read config.isIAPEnabled ? View.VISIBLE : View.GONE
                configIsIAPEnabledViewVISIBLEViewGONE = ((configIsIAPEnabled) ? (View.VISIBLE) : (View.GONE));
        }
        // 0xd is flag change (0x1), game (0x4) and full invalidate (0x8). Any of them rereads the
        // observable.
        if ((dirtyFlags & 0xdL) != 0) {
                if (game != null) {
                    // read game.isContinueAvailable
                    gameIsContinueAvailable = game.isContinueAvailable();
                }
                // Registers the change listener on the current observable in slot 0, dropping the
                // previous one. Passing null just unregisters.
                updateRegistration(0, gameIsContinueAvailable);

                // A null game or a null observable leaves the value false, so the continue button
                // is disabled.
                if (gameIsContinueAvailable != null) {
                    // read game.isContinueAvailable.get()
                    gameIsContinueAvailableGet = gameIsContinueAvailable.get();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            this.continueGame.setEnabled(gameIsContinueAvailableGet);
        }
        // Runs under the same 0xa test as the computation above, so it uses the visibility values
        // just derived.
        if ((dirtyFlags & 0xaL) != 0) {

            this.noAdsLayout.setVisibility(configIsIAPEnabledViewVISIBLEViewGONE);
            this.rateUsLayout.setVisibility(configIsAppRatingEnabledViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): game.isContinueAvailable
        flag 1 (0x2L): config
        flag 2 (0x4L): game
        flag 3 (0x8L): null
    flag mapping end*/
}
