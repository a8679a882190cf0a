/*
 * Binds the gems screen layout to a GemViewModel: it holds the layout's views, watches ten
 * observable values on the view model and writes their text, icons and visibility into those
 * views. A change to an observable, a new view model or a full invalidation sets a bit in
 * mDirtyFlags and requests a rebind. executeBindings then takes and clears the bits under a lock,
 * re-reads and re-registers only the observables whose bits are set, and updates only the views
 * that depend on them. The active daily button gets a click listener built around this object, and
 * _internalCallbackOnClick calls collectDailyBonus on whatever view model is current at click
 * time.
 */
package ua.fenvevia.hexagonSource.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import ua.fenvevia.hexagonSource.BR;
import ua.fenvevia.hexagonSource.R;
import ua.fenvevia.hexagonSource.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so that mCallback1, created with this object, has somewhere
 * to report the daily button click.
 */
public class FragmentGemsBindingImpl extends FragmentGemsBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has no included sub-layouts, so there is nothing to pass for includes.
        sIncludes = null;
        // Maps view ids to fixed slots 11 to 28 of the 29-entry array that mapBindings fills. Each
        // slot number must match the bindings[] index cast in the private constructor: R.id.back
        // goes to slot 12, and bindings[12] is cast to ImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayoutCompat, 11);
        sViewsWithIds.put(R.id.back, 12);
        sViewsWithIds.put(R.id.total_gem_description, 13);
        sViewsWithIds.put(R.id.imageView6, 14);
        sViewsWithIds.put(R.id.constraintLayout, 15);
        sViewsWithIds.put(R.id.textView3, 16);
        sViewsWithIds.put(R.id.imageView11, 17);
        sViewsWithIds.put(R.id.textView4, 18);
        sViewsWithIds.put(R.id.daily_full_layout, 19);
        sViewsWithIds.put(R.id.daily_layout, 20);
        sViewsWithIds.put(R.id.daily_bonus_title, 21);
        sViewsWithIds.put(R.id.imageView12, 22);
        sViewsWithIds.put(R.id.daily_bonus_value, 23);
        sViewsWithIds.put(R.id.daily_bonus_description, 24);
        sViewsWithIds.put(R.id.ads_layout, 25);
        sViewsWithIds.put(R.id.ads_bonus_title, 26);
        sViewsWithIds.put(R.id.ads_gem, 27);
        sViewsWithIds.put(R.id.ads_bonus_value, 28);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Assigned once in the constructor and attached to dailyButtonActive only when bit 0x800 is
     * set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Bits 0x1 to 0x200 stand for observable fields 0 to 9, 0x400 for the viewmodel variable and
     * 0x800 for a full invalidation. The starting value of -1 marks everything dirty until the
     * constructor's invalidateAll replaces it with 0x800.
     */
    private long mDirtyFlags = -1L;

    public FragmentGemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Builds a 29-slot view array from root, then hands it to the private constructor that
        // does the casting.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentGemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 10 is the number of observable local fields, ids 0 to 9, shared by
        // updateRegistration and onFieldChange. The casts are positional, so reordering slots or
        // arguments would hand the wrong view to a field or throw ClassCastException.
        super(bindingComponent, root, 10
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that were used to locate these views while mapping, leaving the view
        // tags free for other uses.
        this.adsBonusDescription.setTag(null);
        this.adsButtonActive.setTag(null);
        this.adsButtonPassive.setTag(null);
        this.adsFullLayout.setTag(null);
        this.dailyButtonActive.setTag(null);
        this.dailyButtonPassive.setTag(null);
        // Slot 0 is the root ConstraintLayout; it is kept here rather than passed to the
        // superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nextIn.setTag(null);
        this.nextInValue.setTag(null);
        this.textView2.setTag(null);
        this.totalGemValue.setTag(null);
        // Associates root with this binding so the binding can later be found from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Runs last, after mCallback1 exists, so that the first executeBindings can attach the
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x800 is part of every mask in executeBindings, so
                // every observable is re-read and every view rewritten; it is also the only bit
                // that attaches the click listener.
                mDirtyFlags = 0x800L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations in a row
        // collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including bits set after the last executeBindings took
            // its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.viewmodel so the caller can tell that the
        // variable is not part of this layout. An object that is not a GemViewModel fails the cast
        // with ClassCastException.
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((ua.fenvevia.hexagonSource.fragments.gem.GemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable ua.fenvevia.hexagonSource.fragments.gem.GemViewModel Viewmodel) {
        // The field is written outside the lock; only the dirty bit is set under synchronization.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x400 is in every field mask, so a new view model makes the next pass re-read and
            // re-register all ten observables. It does not set 0x800, so the click listener is not
            // re-attached; that listener reads mViewmodel at click time anyway.
            mDirtyFlags |= 0x400L;
        }
        // Notifies observers of this binding itself that the viewmodel property changed.
        notifyPropertyChanged(BR.viewmodel);
        // requestRebind coalesces with any rebind already pending.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateRegistration, and field n maps to
        // dirty bit 1 << n: case 5, adsBonusTimerLeft, sets 0x20. An unknown id returns false, so
        // nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsAdsBonusAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewmodelIsRewardedLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewmodelTotalGemsCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewmodelEarnedInGame((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelIsDailyBonusAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeViewmodelAdsBonusTimerLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewmodelDailyBonusTimeLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewmodelIsNoAdsEnabled((androidx.databinding.ObservableBoolean) object, fieldId);
            case 8 :
                return onChangeViewmodelIsInGameBonusAvailable((androidx.databinding.ObservableBoolean) object, fieldId);
            case 9 :
                return onChangeViewmodelInGameBonusTimerLeft((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change, BR._all, marks the field dirty. Returning true makes the base
     * class request a rebind, and any other fieldId is ignored. The nine handlers below follow the
     * same pattern with their own bit.
     */
    private boolean onChangeViewmodelIsAdsBonusAvailable(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsRewardedLoaded(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTotalGemsCount(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelEarnedInGame(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsDailyBonusAvailable(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAdsBonusTimerLeft(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDailyBonusTimeLeft(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsNoAdsEnabled(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsInGameBonusAvailable(androidx.databinding.ObservableBoolean Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x200 is the highest field bit; together with 0x400 and 0x800 the used bits add up to 0xfff.
     */
    private boolean onChangeViewmodelInGameBonusTimerLeft(androidx.databinding.ObservableField<java.lang.String> Viewmodel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes the pending bits and clears them under the lock. A change that arrives during this
        // pass sets fresh bits and triggers another rebind instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewmodel once, so a concurrent setViewmodel cannot swap it halfway through the
        // pass.
        ua.fenvevia.hexagonSource.fragments.gem.GemViewModel viewmodel = mViewmodel;
        // These defaults (null, false, 0) are what reaches the views when the view model or one of
        // its observables is null.
        androidx.databinding.ObservableBoolean viewmodelIsAdsBonusAvailable = null;
        boolean viewmodelIsAdsBonusAvailableGet = false;
        int viewmodelIsAdsBonusAvailableGetAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int viewmodelIsAdsBonusAvailableGetBonusAdsButtonPassiveAndroidViewViewGONE = 0;
        androidx.databinding.ObservableBoolean viewmodelIsRewardedLoaded = null;
        boolean viewmodelIsRewardedLoadedGet = false;
        int viewmodelIsRewardedLoadedGetAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> totalGemsCount = null;
        java.lang.String totalGemsCountGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewmodelEarnedInGame = null;
        java.lang.String viewmodelEarnedInGameGet = null;
        androidx.databinding.ObservableBoolean viewmodelIsDailyBonusAvailable = null;
        boolean viewmodelIsDailyBonusAvailableGet = false;
        int viewmodelIsDailyBonusAvailableGetAndroidViewViewVISIBLEAndroidViewViewGONE = 0;
        int viewmodelIsDailyBonusAvailableGetAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> adsBonusTimerLeft = null;
        java.lang.String adsBonusTimerLeftGet = null;
        androidx.databinding.ObservableField<java.lang.String> dailyBonusTimeLeft = null;
        java.lang.String dailyBonusTimeLeftGet = null;
        androidx.databinding.ObservableBoolean viewmodelIsNoAdsEnabled = null;
        boolean viewmodelIsNoAdsEnabledGet = false;
        java.lang.String adsButtonActiveAndroidStringGemsWatchAds3AdsButtonActiveAndroidStringGemsTakeAction3 = null;
        java.lang.String adsBonusDescriptionAndroidStringGemsWatchAdsForBonusForFreeAdsBonusDescriptionAndroidStringGemsWatchAdsForBonus = null;
        android.graphics.drawable.Drawable viewmodelIsNoAdsEnabledGetJavaLangObjectNullAdsButtonActiveAndroidDrawableIcAds = null;
        android.graphics.drawable.Drawable viewmodelIsNoAdsEnabledGetJavaLangObjectNullAdsButtonPassiveAndroidDrawableIcAds = null;
        androidx.databinding.ObservableBoolean viewmodelIsInGameBonusAvailable = null;
        boolean viewmodelIsInGameBonusAvailableGet = false;
        int viewmodelIsInGameBonusAvailableGetAndroidViewViewGONEAndroidViewViewVISIBLE = 0;
        androidx.databinding.ObservableField<java.lang.String> inGameBonusTimerLeft = null;
        java.lang.String inGameBonusTimerLeftGet = null;
            // 0xfff covers all twelve meaningful bits; if none is set, both the read and the write
            // phases are skipped.
            if ((dirtyFlags & 0xfffL) != 0) {


                // 0xc01 is 0x800 | 0x400 | 0x1: a full invalidation, a new view model or a change
                // in isAdsBonusAvailable.
                if ((dirtyFlags & 0xc01L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isAdsBonusAvailable
                            viewmodelIsAdsBonusAvailable = viewmodel.isAdsBonusAvailable();
                        }
                        // Registers before reading so the listener follows the current observable.
                        // With a null view model, null is registered and the old listener is
                        // dropped.
                        updateRegistration(0, viewmodelIsAdsBonusAvailable);


                        if (viewmodelIsAdsBonusAvailable != null) {
                            // read viewmodel.isAdsBonusAvailable.get()
                            viewmodelIsAdsBonusAvailableGet = viewmodelIsAdsBonusAvailable.get();
                        }
                    // The higher bits set here only record which branch was taken, in the local
                    // copy; mDirtyFlags is not changed by them.
                    if((dirtyFlags & 0xc01L) != 0) {
                        if(viewmodelIsAdsBonusAvailableGet) {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x1000000L;
                        }
                    }


                        // read viewmodel.isAdsBonusAvailable.get() ? View.VISIBLE : View.GONE
                        viewmodelIsAdsBonusAvailableGetAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewmodelIsAdsBonusAvailableGet) ? (View.VISIBLE) : (View.GONE));
                        // read viewmodel.isAdsBonusAvailable.get() ? View.GONE : View.VISIBLE
                        viewmodelIsAdsBonusAvailableGetBonusAdsButtonPassiveAndroidViewViewGONE = ((viewmodelIsAdsBonusAvailableGet) ? (View.GONE) : (View.VISIBLE));
                }

                // 0xc02 covers isRewardedLoaded, which controls adsFullLayout.
                if ((dirtyFlags & 0xc02L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isRewardedLoaded
                            viewmodelIsRewardedLoaded = viewmodel.isRewardedLoaded();
                        }
                        updateRegistration(1, viewmodelIsRewardedLoaded);


                        if (viewmodelIsRewardedLoaded != null) {
                            // read viewmodel.isRewardedLoaded.get()
                            viewmodelIsRewardedLoadedGet = viewmodelIsRewardedLoaded.get();
                        }
                    if((dirtyFlags & 0xc02L) != 0) {
                        if(viewmodelIsRewardedLoadedGet) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }


                        // read viewmodel.isRewardedLoaded.get() ? View.VISIBLE : View.INVISIBLE
                        viewmodelIsRewardedLoadedGetAndroidViewViewVISIBLEAndroidViewViewINVISIBLE = ((viewmodelIsRewardedLoadedGet) ? (View.VISIBLE) : (View.INVISIBLE));
                }

                // 0xc04 covers totalGemsCount; if the observable or its value is null,
                // totalGemValue gets null text.
                if ((dirtyFlags & 0xc04L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.totalGemsCount
                            totalGemsCount = viewmodel.getTotalGemsCount();
                        }
                        updateRegistration(2, totalGemsCount);


                        if (totalGemsCount != null) {
                            // read viewmodel.totalGemsCount.get()
                            totalGemsCountGet = totalGemsCount.get();
                        }
                }

                // 0xc08 covers earnedInGame, which is shown in textView2.
                if ((dirtyFlags & 0xc08L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.earnedInGame
                            viewmodelEarnedInGame = viewmodel.getEarnedInGame();
                        }
                        updateRegistration(3, viewmodelEarnedInGame);


                        if (viewmodelEarnedInGame != null) {
                            // read viewmodel.earnedInGame.get()
                            viewmodelEarnedInGameGet = viewmodelEarnedInGame.get();
                        }
                }

                // 0xc10 covers isDailyBonusAvailable. When it is true, the active daily button
                // shows and the passive one, which carries the countdown text, is gone, and the
                // reverse when it is false.
                if ((dirtyFlags & 0xc10L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isDailyBonusAvailable
                            viewmodelIsDailyBonusAvailable = viewmodel.isDailyBonusAvailable();
                        }
                        updateRegistration(4, viewmodelIsDailyBonusAvailable);


                        if (viewmodelIsDailyBonusAvailable != null) {
                            // read viewmodel.isDailyBonusAvailable.get()
                            viewmodelIsDailyBonusAvailableGet = viewmodelIsDailyBonusAvailable.get();
                        }
                    if((dirtyFlags & 0xc10L) != 0) {
                        if(viewmodelIsDailyBonusAvailableGet) {
                                dirtyFlags |= 0x80000L;
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                                dirtyFlags |= 0x400000L;
                        }
                    }


                        // read viewmodel.isDailyBonusAvailable.get() ? View.VISIBLE : View.GONE
                        viewmodelIsDailyBonusAvailableGetAndroidViewViewVISIBLEAndroidViewViewGONE = ((viewmodelIsDailyBonusAvailableGet) ? (View.VISIBLE) : (View.GONE));
                        // read viewmodel.isDailyBonusAvailable.get() ? View.GONE : View.VISIBLE
                        viewmodelIsDailyBonusAvailableGetAndroidViewViewGONEAndroidViewViewVISIBLE = ((viewmodelIsDailyBonusAvailableGet) ? (View.GONE) : (View.VISIBLE));
                }

                // 0xc20 covers the ads countdown text written into the passive ads button.
                if ((dirtyFlags & 0xc20L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.adsBonusTimerLeft
                            adsBonusTimerLeft = viewmodel.getAdsBonusTimerLeft();
                        }
                        updateRegistration(5, adsBonusTimerLeft);


                        if (adsBonusTimerLeft != null) {
                            // read viewmodel.adsBonusTimerLeft.get()
                            adsBonusTimerLeftGet = adsBonusTimerLeft.get();
                        }
                }

                // 0xc40 covers the daily countdown text written into the passive daily button.
                if ((dirtyFlags & 0xc40L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.dailyBonusTimeLeft
                            dailyBonusTimeLeft = viewmodel.getDailyBonusTimeLeft();
                        }
                        updateRegistration(6, dailyBonusTimeLeft);


                        if (dailyBonusTimeLeft != null) {
                            // read viewmodel.dailyBonusTimeLeft.get()
                            dailyBonusTimeLeftGet = dailyBonusTimeLeft.get();
                        }
                }

                // 0xc80 covers isNoAdsEnabled, which drives two texts and two icons at once.
                if ((dirtyFlags & 0xc80L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isNoAdsEnabled
                            viewmodelIsNoAdsEnabled = viewmodel.isNoAdsEnabled();
                        }
                        updateRegistration(7, viewmodelIsNoAdsEnabled);


                        if (viewmodelIsNoAdsEnabled != null) {
                            // read viewmodel.isNoAdsEnabled.get()
                            viewmodelIsNoAdsEnabledGet = viewmodelIsNoAdsEnabled.get();
                        }
                    if((dirtyFlags & 0xc80L) != 0) {
                        if(viewmodelIsNoAdsEnabledGet) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                                dirtyFlags |= 0x200000L;
                                dirtyFlags |= 0x80000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x100000L;
                                dirtyFlags |= 0x40000000L;
                        }
                    }


                        // read viewmodel.isNoAdsEnabled.get() ? @string/gems_take_action : @string/gems_watch_ads
                        adsButtonActiveAndroidStringGemsWatchAds3AdsButtonActiveAndroidStringGemsTakeAction3 = ((viewmodelIsNoAdsEnabledGet) ? (adsButtonActive.getResources().getString(R.string.gems_take_action)) : (adsButtonActive.getResources().getString(R.string.gems_watch_ads)));
                        // read viewmodel.isNoAdsEnabled.get() ? null : @drawable/ic_ads
                        viewmodelIsNoAdsEnabledGetJavaLangObjectNullAdsButtonActiveAndroidDrawableIcAds = ((viewmodelIsNoAdsEnabledGet) ? (null) : (AppCompatResources.getDrawable(adsButtonActive.getContext(), R.drawable.ic_ads)));
                        // read viewmodel.isNoAdsEnabled.get() ? @string/gems_watch_ads_for_bonus_for_free : @string/gems_watch_ads_for_bonus
                        adsBonusDescriptionAndroidStringGemsWatchAdsForBonusForFreeAdsBonusDescriptionAndroidStringGemsWatchAdsForBonus = ((viewmodelIsNoAdsEnabledGet) ? (adsBonusDescription.getResources().getString(R.string.gems_watch_ads_for_bonus_for_free)) : (adsBonusDescription.getResources().getString(R.string.gems_watch_ads_for_bonus)));
                        // read viewmodel.isNoAdsEnabled.get() ? null : @drawable/ic_ads
                        viewmodelIsNoAdsEnabledGetJavaLangObjectNullAdsButtonPassiveAndroidDrawableIcAds = ((viewmodelIsNoAdsEnabledGet) ? (null) : (AppCompatResources.getDrawable(adsButtonPassive.getContext(), R.drawable.ic_ads)));
                }

                // 0xd00 covers isInGameBonusAvailable; nextIn and nextInValue are both hidden
                // while that bonus is available.
                if ((dirtyFlags & 0xd00L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.isInGameBonusAvailable
                            viewmodelIsInGameBonusAvailable = viewmodel.isInGameBonusAvailable();
                        }
                        updateRegistration(8, viewmodelIsInGameBonusAvailable);


                        if (viewmodelIsInGameBonusAvailable != null) {
                            // read viewmodel.isInGameBonusAvailable.get()
                            viewmodelIsInGameBonusAvailableGet = viewmodelIsInGameBonusAvailable.get();
                        }
                    if((dirtyFlags & 0xd00L) != 0) {
                        if(viewmodelIsInGameBonusAvailableGet) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }


                        // read viewmodel.isInGameBonusAvailable.get() ? View.GONE : View.VISIBLE
                        viewmodelIsInGameBonusAvailableGetAndroidViewViewGONEAndroidViewViewVISIBLE = ((viewmodelIsInGameBonusAvailableGet) ? (View.GONE) : (View.VISIBLE));
                }

                // 0xe00 covers inGameBonusTimerLeft, the text of nextInValue.
                if ((dirtyFlags & 0xe00L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.inGameBonusTimerLeft
                            inGameBonusTimerLeft = viewmodel.getInGameBonusTimerLeft();
                        }
                        updateRegistration(9, inGameBonusTimerLeft);


                        if (inGameBonusTimerLeft != null) {
                            // read viewmodel.inGameBonusTimerLeft.get()
                            inGameBonusTimerLeftGet = inGameBonusTimerLeft.get();
                        }
                }
        }
        // Writes start here. Each block uses the same mask as the read block that computed its
        // values, so a view is touched only when its source or the view model changed.
        if ((dirtyFlags & 0xc80L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsBonusDescription, adsBonusDescriptionAndroidStringGemsWatchAdsForBonusForFreeAdsBonusDescriptionAndroidStringGemsWatchAdsForBonus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsButtonActive, adsButtonActiveAndroidStringGemsWatchAds3AdsButtonActiveAndroidStringGemsTakeAction3);
            this.adsButtonActive.setIcon(viewmodelIsNoAdsEnabledGetJavaLangObjectNullAdsButtonActiveAndroidDrawableIcAds);
            this.adsButtonPassive.setIcon(viewmodelIsNoAdsEnabledGetJavaLangObjectNullAdsButtonPassiveAndroidDrawableIcAds);
        }
        // Both visibilities come from one flag, so the active and passive ads buttons never show
        // together.
        if ((dirtyFlags & 0xc01L) != 0) {

            this.adsButtonActive.setVisibility(viewmodelIsAdsBonusAvailableGetAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.adsButtonPassive.setVisibility(viewmodelIsAdsBonusAvailableGetBonusAdsButtonPassiveAndroidViewViewGONE);
        }
        if ((dirtyFlags & 0xc20L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.adsButtonPassive, adsBonusTimerLeftGet);
        }
        // 0xc02: with a null view model the rewarded flag defaults to false, which leaves
        // adsFullLayout INVISIBLE.
        if ((dirtyFlags & 0xc02L) != 0) {

            this.adsFullLayout.setVisibility(viewmodelIsRewardedLoadedGetAndroidViewViewVISIBLEAndroidViewViewINVISIBLE);
        }
        // Only the full-invalidation bit attaches the listener, so this happens on the first pass
        // and after invalidateAll, not on setViewmodel.
        if ((dirtyFlags & 0x800L) != 0) {

            this.dailyButtonActive.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0xc10L) != 0) {

            this.dailyButtonActive.setVisibility(viewmodelIsDailyBonusAvailableGetAndroidViewViewVISIBLEAndroidViewViewGONE);
            this.dailyButtonPassive.setVisibility(viewmodelIsDailyBonusAvailableGetAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0xc40L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dailyButtonPassive, dailyBonusTimeLeftGet);
        }
        // One computed value drives both views, so the label and its value are shown or hidden
        // together.
        if ((dirtyFlags & 0xd00L) != 0) {

            this.nextIn.setVisibility(viewmodelIsInGameBonusAvailableGetAndroidViewViewGONEAndroidViewViewVISIBLE);
            this.nextInValue.setVisibility(viewmodelIsInGameBonusAvailableGetAndroidViewViewGONEAndroidViewViewVISIBLE);
        }
        // 0xe00: the timer text is refreshed independently of the visibility set just above.
        if ((dirtyFlags & 0xe00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nextInValue, inGameBonusTimerLeftGet);
        }
        if ((dirtyFlags & 0xc08L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, viewmodelEarnedInGameGet);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.totalGemValue, totalGemsCountGet);
        }
    }

    /**
     * sourceId is not checked, so every call is treated as the daily button click. If no view
     * model is set, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        ua.fenvevia.hexagonSource.fragments.gem.GemViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        // Checks the local copy, so the view model tested is the same one that receives
        // collectDailyBonus.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.collectDailyBonus();
        }
    }
}
