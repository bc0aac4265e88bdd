/*
 * Binds a privacy model and a presenter wrapper onto two text views: label receives the details'
 * summary, and detail receives the details' title. Each setter flags a bit and requests a rebind.
 * executeBindings takes and clears the flags under the lock and rebinds both texts on any change.
 * The private constructor hands the text views from slots 2 and 1 to the superclass, clears tags
 * and invalidates everything for the first pass.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import app.privacy.PrivacyModel;
import app.privacy.details.PrivacyDetails;
import binding.BindingAdapters;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;

public class TitleSubtitleBinding extends TextPairBinding {

    private static final IncludedLayouts includedLayouts = null;
    /**
     * With no id-only views, the three slots are the root layout and the two texts.
     */
    private static final SparseIntArray viewIdsToIndex = null;
    private final ConstraintLayout rootLayout;

    /**
     * Bits: 1 for the item, 2 for the presenter, 4 for a full invalidation. The constructor
     * replaces the starting -1 with 4.
     */
    private long dirtyFlags = -1L; 
    public TitleSubtitleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, viewIdsToIndex));
    }
    @Override
    public void setItem(PrivacyModel privacyModel) {
        this.mItem = privacyModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setPresenter(LifecycleOwnerWrapper wrapper) {
        this.mPresenter = wrapper;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PrivacyModel privacyModel = mItem;
        LifecycleOwnerWrapper wrapper = mPresenter;
        BindingText bindingText = null;
        PrivacyDetails details = null;
        BindingText bindingText0 = null;
        // Every bit lies within mask 7, so the inner test on 7 always holds inside this block.
        // Even flags 2 from a presenter-only change re-read the details.
        long longValue = dirtyFlags & 7L;
        if (longValue != 0L) {
            if (((dirtyFlags & 7L) != 0L) && (privacyModel != null)) {
                details = privacyModel.getDetails();
            }
            // A null model or null details leave both texts null, and they are still passed to
            // bindText.
            if (details != null) {
                bindingText = details.getTitle();
                bindingText0 = details.getSummary();
            }
        }
        if(longValue !=0L){
            BindingAdapters.bindText(label,bindingText0,wrapper);
            BindingAdapters.bindText(detail, bindingText, wrapper);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value 4 passes mask 7, so the next pass binds both texts.
            dirtyFlags = 4L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            case 10:
                setItem((PrivacyModel) variable);
                return true;
            case 11:
                setPresenter((LifecycleOwnerWrapper) variable);
                return true;
        }
        return false;
    }
    private TitleSubtitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order 2 and then 1 follows the superclass parameters, not the slot numbers.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2],(AppCompatTextView) bindings[1]
        );
        this.rootLayout =(ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.label.setTag(null);
        this.detail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
