/*
 * Binds the title text of a CardListRow's detail model to a single AppCompatTextView that is
 * itself the layout root. Setting either the row or the presenter sets a bit and requests a
 * rebind. executeBindings then reads the title through the row's view model and passes it, with
 * the presenter, to bindText.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class TitleBinding2 extends TitleTextBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public TitleBinding2(DataBindingComponent bindingComponent, View root) {
        // One slot, because the root view and the only bound view are the same TextView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private TitleBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With zero local fields nothing is observed, so onFieldChange always returns false and
        // only the setters trigger rebinds.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the null bit and lies inside 0x7, so the first pass binds the title.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (10 == variableId) {
            setItem((app.channelpage.rows.CardListRow) variable);
        }
        else if (11 == variableId) {
            setPresenter((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            // Ids other than 10 and 11 return false and leave the binding unchanged.
            return variableSet;
    }

    public void setItem(app.channelpage.rows.CardListRow Item) {
        this.mViewModel = Item;
        synchronized(this) {
            // 0x1 passes the only mask, 0x7, so a new row rebinds the title.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setPresenter(binding.LifecycleOwnerWrapper Presenter) {
        this.mUiState = Presenter;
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
        app.channelpage.rows.CardListRow viewModel = mViewModel;
        {
            app.content.model.DetailModel viewModelViewModel = null;
            ui.style.ObservableValue viewModelViewModelTitleText = null;
            binding.LifecycleOwnerWrapper presenter = mUiState;
            // Every bit falls inside 0x7, so any setter reruns this block; a null row or a null
            // detail model leaves the title null, and that null is still passed to bindText.
            if ((dirtyFlags & 0x7L) != 0) {

                    if (viewModel != null) {
                        viewModelViewModel = viewModel.getViewModel();
                    }


                    if (viewModelViewModel != null) {
                        viewModelViewModelTitleText = viewModelViewModel.getTitleText();
                    }
            }
            if ((dirtyFlags & 0x7L) != 0) {
                // The presenter is passed along so the adapter can resolve the style value with
                // it.
                binding.BindingAdapters.bindText(this.titleText, viewModelViewModelTitleText, presenter);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): presenter
        flag 2 (0x4L): null
    flag mapping end*/
}
