/*
 * Binds a ProgramData to a detail header. Its title, three text lines, action state and icon each
 * go, with the lifecycle owner, to a shared binding adapter. State lives in fields declared by
 * ProgramInfoBindingBase, namely programData, presenter and the view fields. The setters mark bit
 * 0x1 for program data and 0x2 for the owner, invalidateAll sets 0x4, and executeBindings reads
 * and clears the bits. Every change reruns the adapters, but the icon's visibility is set only
 * when the program data changes or on a full invalidation.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;
import binding.BindingText;
import binding.BlockUiState;
import binding.ButtonBinder;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;

import ca.tv5.video.R;

import app.icons.ImageBindings;

import app.content.model.ProgramData;

public class DetailHeaderBinding3 extends ProgramInfoBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but no binding expression are found through this map, so the
        // title logo barrier lands at index 7 of the bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_logo_barrier, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DetailHeaderBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers the root at index 0, the six bound views at 1 to 6 and the barrier
        // at 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private DetailHeaderBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Only views with binding expressions have their tags cleared here; the barrier is handed
        // to the base class and left as it is.
        this.subtitleView.setTag(null);
        this.startTimeView.setTag(null);
        this.infoLayout.setTag(null);
        this.iconView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.endTimeView.setTag(null);
        setRootTag(root);
        // The first full pass runs with null program data, so the icon model is null and the icon
        // view is set to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 passes both the 0x7 and the 0x5 masks, so a full invalidation also
                // recomputes the icon's visibility.
                mDirtyFlags = 0x4L;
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
        // Id 10 takes a ProgramData and id 11 a LifecycleOwnerWrapper; any other id returns false.
        if (10 == variableId) {
            setProgramData((ProgramData) variable);
        }
        else if (11 == variableId) {
            setLifecycleOwner((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProgramData(@Nullable ProgramData ProgramData) {
        // The value is stored in the base-class field programData, which executeBindings
        // snapshots.
        this.programData = ProgramData;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setLifecycleOwner(@Nullable LifecycleOwnerWrapper LifecycleOwner) {
        // The owner is stored in the base-class field presenter, which executeBindings reads as
        // the lifecycle owner.
        this.presenter = LifecycleOwner;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read each field once, so every adapter in this pass sees the same owner and the same
        // data.
        LifecycleOwnerWrapper lifecycleOwner = presenter;
        BindingText primaryText = null;
        boolean iconModelIsNullBoolean = false;
        ImageViewModel iconModel = null;
        ProgramData programData = this.programData;
        BlockUiState actionLayoutActivatedState = null;
        BindingText secondaryText = null;
        int iconModelIsNullBooleanViewGONEViewVISIBLE = 0;
        BindingText tertiaryText = null;
        BindingText title = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // If programData is null, all six values stay null and the adapters below still
                // run with those nulls.
                if (programData != null) {
                    // read programData.title
                    title = programData.getTitle();
                    // read programData.tertiaryText
                    tertiaryText = programData.getTertiaryText();
                    // read programData.actionState
                    actionLayoutActivatedState = programData.getActionState();
                    // read programData.secondaryText
                    secondaryText = programData.getSecondaryText();
                    // read programData.primaryText
                    primaryText = programData.getPrimaryText();
                    // read programData.icon
                    iconModel = programData.getIcon();
                }

                // Visibility depends only on program data, so the 0x5 mask skips it when only the
                // owner changed: 0x2 & 0x5 is 0.
                if ((dirtyFlags & 0x5L) != 0) {

                        // read iconModel == null
                        iconModelIsNullBoolean = (iconModel) == (null);
                        if((dirtyFlags & 0x5L) != 0) {
                            if(iconModelIsNullBoolean) {
                                    dirtyFlags |= 0x10L;
                            }
                            else {
                                    dirtyFlags |= 0x8L;
                            }
                        }
                        // read iconModel == null ? View.GONE : View.VISIBLE
                        iconModelIsNullBooleanViewGONEViewVISIBLE = (iconModelIsNullBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                    BindingAdapters.bindText(this.subtitleView, primaryText, lifecycleOwner);
                    BindingAdapters.bindText(this.startTimeView, secondaryText, lifecycleOwner);
                    // The info layout receives the program's action state rather than any text.
                    ButtonBinder.bindButton(this.infoLayout, actionLayoutActivatedState, lifecycleOwner);
                    // The icon adapter runs even when iconModel is null; the view's visibility is
                    // handled separately below.
                    ImageBindings.bindImageView(this.iconView, iconModel, lifecycleOwner, null, null);
                    BindingAdapters.bindText(this.titleView, title, lifecycleOwner);
                    BindingAdapters.bindText(this.endTimeView, tertiaryText, lifecycleOwner);
        }
        // For example, setLifecycleOwner alone leaves the flags at 0x2, so the adapters above
        // rerun but this call is skipped and the icon keeps its last visibility.
        if ((dirtyFlags & 0x5L) != 0) {
                this.iconView.setVisibility(iconModelIsNullBooleanViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
