/*
 * Binds a terms view model to three action buttons and two text views inside a scroll view. Only
 * the list state drives the views: setListState marks bit 0x4 and requests a rebind, while setItem
 * and setPresenter just store their values. executeBindings snapshots and clears the bits and
 * reads the title, terms content and three button models from the list state. It pushes all five
 * to the views whenever bit 0x4 or the invalidate-all bit 0x8 is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.account2.TermsView;
import app.core.AppViewModel;
import app.icons.TextBindings;
import binding.ActionBindingAdapters;
import binding.ActionModel;
import binding.BindingAdapters;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;

import ca.tv5.video.R;

import com.google.android.material.button.MaterialButton;

public class DetailActionsBinding extends ActionButtonsBinding3 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The divider has an id but no expressions, so it is found by id into slot 6. It is passed
        // to the base class, and its tag is not cleared.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.divider, 6);
    }

    private final ScrollView mRootScrollView;
    // dirty flags: 0x4 listState, 0x8 invalidate all
    private long mDirtyFlags = -1L;

    public DetailActionsBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: scroll view root 0, subtitle 1, title 2, tertiary button 3, primary 4,
        // secondary 5, divider 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private DetailActionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[4]
                , (MaterialButton) bindings[5]
                , (View) bindings[6]
                , (MaterialButton) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
        );
        // Clears the lookup tags on the five bound views and, below, on the root.
        this.primaryButton.setTag(null);
        this.secondaryButton.setTag(null);
        this.mRootScrollView =
                (ScrollView) bindings[0];
        this.mRootScrollView.setTag(null);
        this.tertiaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setItem(@Nullable AppViewModel Item) {
        // Only stores the value. No dirty bit is set and no rebind is requested, and
        // executeBindings reads neither this field nor the presenter.
        this.itemState = Item;
    }

    @Override
    public void setPresenter(@Nullable LifecycleOwnerWrapper Presenter) {
        this.uiState = Presenter;
    }

    @Override
    public void setListState(@Nullable TermsView ListState) {
        // This is the only setter here that marks a bit and schedules a rebind.
        this.listState = ListState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set during the pass survive for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingText listStateTitle = null;
        ActionModel listStatePrimaryAction = null;
        ActionModel listStateTertiaryAction = null;
        ActionModel listStateSecondaryAction = null;
        BindingText listStateTitleText = null;
        TermsView listState = this.listState;

        // 0xc is invalidate all plus listState. A null list state sends nulls to all five views.
        if ((dirtyFlags & 0xcL) != 0) {
            if (listState != null) {
                // read listState.titleText
                listStateTitleText = listState.getTitle();
                // read listState.primaryAction
                listStatePrimaryAction = listState.getPrimaryButton();
                // read listState.secondaryAction
                listStateSecondaryAction = listState.getSecondaryButton();
                // read listState.title
                listStateTitle = listState.getTermsContent();
                // read listState.tertiaryAction
                listStateTertiaryAction = listState.getTertiaryButton();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            ActionBindingAdapters.bindButton(this.primaryButton, listStatePrimaryAction);
            ActionBindingAdapters.bindButton(this.secondaryButton, listStateSecondaryAction);
            ActionBindingAdapters.bindButton(this.tertiaryButton, listStateTertiaryAction);
            // The title view gets getTitle through bindTextViewModel. The subtitle view gets
            // getTermsContent through bindText.
            TextBindings.bindTextViewModel(this.titleText, listStateTitleText);
            BindingAdapters.bindText(this.subtitleText, listStateTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 11 are still accepted and return true, even though those values play no part
        // in binding.
        boolean variableSet = true;
        if (11 == variableId) {
            setPresenter((LifecycleOwnerWrapper) variable);
        } else if (2 == variableId) {
            setItem((AppViewModel) variable);
        } else if (17 == variableId) {
            setListState((TermsView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 0x8, which is inside 0xc, so the next pass rebinds all five views.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
