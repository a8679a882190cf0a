/*
 * Fills the quest dialog from a Quest object. setQuest stores the quest, sets dirty bit 0x1 and
 * schedules a rebind; executeBindings then reads the icon resource from the quest's data plus its
 * description, goal string, progress, time-left string and reward string, and writes all six to
 * their views in one pass. No listeners are registered, so after a quest's values change the
 * caller must call setQuest again, or invalidateAll, before the dialog shows them.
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
 * Shows the quest's icon, description, goal, progress, moves left and reward. Quest is not
 * observable, so the views follow it only when setQuest is called. Dirty bits: 0x1 quest, 0x2 full
 * refresh.
 */
public class DialogueQuestsBindingImpl extends DialogueQuestsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only cancel_btn is found by id, into slot 7; slots 1 to 6 hold the views with binding
        // expressions and slot 0 is the root.
        sViewsWithIds.put(R.id.cancel_btn, 7);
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
    private final android.widget.ProgressBar mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;

    public DialogueQuestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, the six bound views and the cancel button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DialogueQuestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, which is why onFieldChange has no cases and updateRegistration is
        // never called.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // Each bound view loses its layout tag once it is stored in its field.
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ProgressBar) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // The first rebind runs even before a quest is set, giving every view its default: icon
        // resource 0, empty texts and progress 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; it and the quest bit share the single mask 0x3 that
                // gates every view update.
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
        // Only the quest id is accepted; any other id returns false, and a value of another type
        // under this id fails the cast.
        if (BR.quest == variableId) {
            setQuest((ua.fenvevia.hexagonSource.model.quests.Quest) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuest(@Nullable ua.fenvevia.hexagonSource.model.quests.Quest Quest) {
        // The field is written outside the lock; only the flag update is synchronized.
        this.mQuest = Quest;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged reports the new quest to listeners on this binding; requestRebind
        // defers the view updates to executeBindings.
        notifyPropertyChanged(BR.quest);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable was ever registered, so there is no slot to handle and every call returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one locked step keeps a setQuest made during the update from
            // being lost; its bit leads to another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ua.fenvevia.hexagonSource.model.quests.Quest quest = mQuest;
        ua.fenvevia.hexagonSource.model.quests.QuestTypeData questData = null;
        int questDataIconRes = 0;
        java.lang.String questDescription = null;
        java.lang.String questGoalString = null;
        int questProgress = 0;
        java.lang.String questTimeLeftString = null;
        java.lang.String questRewardString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null quest every local keeps its default, so the views are reset to empty
                // rather than left showing the previous quest.
                if (quest != null) {
                    // read quest.data
                    questData = quest.getData();
                    // read quest.description
                    questDescription = quest.getDescription();
                    // read quest.goalString
                    questGoalString = quest.getGoalString();
                    // read quest.progress (the getter, not progress(), which counts a kill)
                    questProgress = quest.getProgress();
                    // read quest.timeLeftString
                    questTimeLeftString = quest.getTimeLeftString();
                    // read quest.rewardString
                    questRewardString = quest.getRewardString();
                }


                // The icon stays 0 when the quest or its data is null.
                if (questData != null) {
                    // read quest.data.iconRes
                    questDataIconRes = questData.getIconRes();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All six views are written together, since a single bit covers the whole quest.
            ua.fenvevia.hexagonSource.common.bindings.ImageViewBindingAdapterKt.setImageRes(this.mboundView1, questDataIconRes);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, questDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, questGoalString);
            // ProgressBar clamps the value to its range, so with a max of 100 a progress of 150
            // shows as full.
            this.mboundView4.setProgress(questProgress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, questTimeLeftString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, questRewardString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quest
        flag 1 (0x2L): null
    flag mapping end*/
}
