/*
 * Shows an app version label from a banner row model in one text view inside a frame. Each of the
 * two setters sets a bit and requests a rebind. executeBindings snapshots and clears the bits and,
 * because mask 0x7 covers all of them, passes the label and handler to bindTextWithPresenter on
 * any change. Nothing is observed, so the text updates only through the setters or invalidateAll.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.channelpage.rows.AppVersionRow;
import binding.BindingAdapters;
import binding.BindingText;
import binding.LifecycleOwnerWrapper;

public class TextBannerBinding extends SingleTextBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout mRootFrame;
    // dirty flags: 0x1 bannerModel, 0x2 handler, 0x4 invalidate all
    private long mDirtyFlags = -1L;

    public TextBannerBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the frame root at 0 and the text view at 1, both located by tag.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private TextBannerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, so onFieldChange never reports a change.
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[1]
        );
        this.textView.setTag(null);
        this.mRootFrame =
                (FrameLayout) bindings[0];
        this.mRootFrame.setTag(null);
        setRootTag(root);
        // Overwrites the initial -1 with the invalidate-all bit, so the first pass binds the text.
        invalidateAll();
    }

    public void setBannerModel(@Nullable AppVersionRow BannerModel) {
        this.itemState = BannerModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setHandler(@Nullable LifecycleOwnerWrapper Handler) {
        this.uiState = Handler;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingText bannerModelAppVersionLabel = null;
        AppVersionRow bannerModel = itemState;
        LifecycleOwnerWrapper handler = uiState;

        // A null model leaves the label null, and that null is still passed to the adapter.
        if ((dirtyFlags & 0x7L) != 0) {
            if (bannerModel != null) {
                // read bannerModel.appVersionLabel
                bannerModelAppVersionLabel = bannerModel.getAppVersionLabel();
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            BindingAdapters.bindTextWithPresenter(this.textView, bannerModelAppVersionLabel, handler);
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
        // Ids 10 and 11 match the setters' notifyPropertyChanged ids. Other ids return false.
        boolean variableSet = true;
        if (10 == variableId) {
            setBannerModel((AppVersionRow) variable);
        } else if (11 == variableId) {
            setHandler((LifecycleOwnerWrapper) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Leaves only bit 0x4, which 0x7 covers, so the next pass rebinds the text.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
