/*
 * Binds five variables onto a header layout inherited from ControlsBinding: a lifecycle wrapper
 * (presenter), an action model for the title, image models for the left and right icons, and a
 * text model for the subtitle. Each setter stores its value, sets its own bit and requests a
 * rebind. executeBindings clears the flags under the lock and reruns only the adapters whose mask
 * meets the changed bits. Presenter and full rebind sit in all four masks and refresh every view,
 * while a single content variable refreshes only its own view.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DetailHeaderBinding4 extends ControlsBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 0x1 presenter, 0x2 actionInfo, 0x4 primaryInfo, 0x8 tertiaryInfo, 0x10 secondaryInfo,
     * 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    public DetailHeaderBinding4(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DetailHeaderBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slots: 0 root, 1 left icon, 2 right icon, 3 subtitle, 4 title. The arguments follow the
        // superclass constructor order, not the slot order.
        super(bindingComponent, root, 0
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 appears in all four masks below, so a full invalidate rebinds every view.
                mDirtyFlags = 0x20L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (11 == variableId) {
            setPresenter((binding.LifecycleOwnerWrapper) variable);
        }
        else if (1 == variableId) {
            setActionInfo((binding.ActionModel) variable);
        }
        else if (3 == variableId) {
            setPrimaryInfo((binding.ImageViewModel) variable);
        }
        else if (8 == variableId) {
            setTertiaryInfo((binding.ImageViewModel) variable);
        }
        else if (6 == variableId) {
            setSecondaryInfo((binding.BindingText) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(binding.LifecycleOwnerWrapper Presenter) {
        this.presenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setActionInfo(binding.ActionModel ActionInfo) {
        this.actionInfo = ActionInfo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setPrimaryInfo(binding.ImageViewModel PrimaryInfo) {
        this.primaryInfo = PrimaryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setTertiaryInfo(binding.ImageViewModel TertiaryInfo) {
        this.tertiaryInfo = TertiaryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setSecondaryInfo(binding.BindingText SecondaryInfo) {
        this.secondaryInfo = SecondaryInfo;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags atomically, so a setter racing with this pass schedules a new
        // one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        binding.LifecycleOwnerWrapper presenter = this.presenter;
        // actionInfo
        binding.ActionModel actionInfo = this.actionInfo;
        // primaryInfo
        binding.ImageViewModel primaryInfo = this.primaryInfo;
        // tertiaryInfo
        binding.ImageViewModel tertiaryInfo = this.tertiaryInfo;
        // secondaryInfo
        binding.BindingText secondaryInfo = this.secondaryInfo;

        // 0x23 is full rebind | actionInfo | presenter. For example, after only setPrimaryInfo the
        // flags are 0x4, this test fails and the title is left as it was.
        if ((dirtyFlags & 0x23L) != 0) {
            binding.ActionBindingAdapters.bindActionText(this.titleView, actionInfo, presenter);
        }
        // 0x25 is full rebind | primaryInfo | presenter. The two trailing nulls fill the adapter's
        // remaining parameters.
        if ((dirtyFlags & 0x25L) != 0) {
            app.icons.ImageBindings.bindImageView(this.leftIcon, primaryInfo, presenter, null, null);
        }
        // 0x29 is full rebind | tertiaryInfo | presenter, so the right icon ignores changes to the
        // left one.
        if ((dirtyFlags & 0x29L) != 0) {
            app.icons.ImageBindings.bindImageView(this.rightIcon, tertiaryInfo, presenter, null, null);
        }
        // 0x31 is full rebind | secondaryInfo | presenter.
        if ((dirtyFlags & 0x31L) != 0) {
            binding.BindingAdapters.bindText(this.subtitleView, secondaryInfo, presenter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): actionInfo
        flag 2 (0x4L): primaryInfo
        flag 3 (0x8L): tertiaryInfo
        flag 4 (0x10L): secondaryInfo
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
