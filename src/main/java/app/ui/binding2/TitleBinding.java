/*
 * Binds a layout whose root is a single text view to a ContentListRow and a LifecycleOwnerWrapper.
 * Either setter stores its value, sets a dirty bit, notifies observers and requests a rebind.
 * executeBindings reads the title text from the row's view model and applies it with the handler
 * through bindStyle. The single mask 0x7 covers the item, handler and full-rebind bits, so any
 * change runs the one binding again.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleBinding extends ItemTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    public TitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one slot, and it holds the root view, which is also the title text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, so onFieldChange returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.titleText.setTag(null);
        setRootTag(root);
        // Sets 0x4, the full-rebind bit in this class, replacing the all-ones initial value of
        // mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 10 selects the item and 11 the handler; any other id returns false.
        if (10 == variableId) {
            setItem((app.channelpage.rows.ContentListRow) variable);
        }
        else if (11 == variableId) {
            setHandler((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable app.channelpage.rows.ContentListRow Item) {
        this.presenter = Item;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(10);
            super.requestRebind();
    }
    public void setHandler(@Nullable binding.LifecycleOwnerWrapper Handler) {
        this.handler = Handler;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The bits are copied and cleared under the lock, so setters called during this pass
            // mark the next one.
            mDirtyFlags = 0;
        }
        app.channelpage.rows.ContentListRow presenter = this.presenter;
        binding.LifecycleOwnerWrapper uiState = this.handler;

        app.content.model.ProductSetModel presenterViewModel = null;
        binding.BindingText presenterViewModelTitleText = null;



        // Example: after setHandler alone the flags are 0x2, and 0x2 & 0x7 is nonzero, so the
        // title text is read from the row again even though the row is unchanged.
        if ((dirtyFlags & 0x7L) != 0) {



                // A null row, or a row with no view model, leaves the text null, and bindStyle
                // still receives it.
                if (presenter != null) {
                    // read presenter.viewModel
                    presenterViewModel = presenter.getViewModel();
                }


                if (presenterViewModel != null) {
                    // read presenter.viewModel.titleText
                    presenterViewModelTitleText = presenterViewModel.getTitleText();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

                binding.BindingAdapters.bindStyle(this.titleText, presenterViewModelTitleText, uiState);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
