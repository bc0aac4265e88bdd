/*
 * Binds a channel banner header to a ChannelBannerViewModel and a presenter. The setters store
 * their value, OR in dirty bit 1 (item) or 2 (presenter), notify property callbacks and request a
 * rebind, while invalidateAll sets bit 4. executeBindings reads the banner's title, image, badge
 * and description. It hands each one, with the presenter, to an image or text binder for the crop
 * image, the description, the icon and the title.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.BindingAdapters;
import binding.BindingText;
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;
import app.channel.ChannelBannerViewModel;
import app.icons.ImageBindings;
import app.imageflow.ImageFlowItem;

import com.tv5.android.ui.CropImageView;
import com.tv5.android.ui.EllipsizingTextView;
import ui.style.StyleWrapper;

public class ImageHeaderBinding extends HeroBannerBinding3 {
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS = null;
    
    @Nullable
    private static final SparseIntArray VIEW_IDS;
    
    static {
        // Slots 5 to 7 are views found only by id; slots 0 to 4 hold the root and the four views
        // executeBindings writes, whose tags the constructor clears.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.gradient, 5);
        VIEW_IDS.put(R.id.top_logo, 6);
        VIEW_IDS.put(R.id.title_container, 7);
    }

    private final ConstraintLayout rootLayout;

    /**
     * Bit 1 marks a new item, bit 2 a new presenter and bit 4 a full invalidate; the -1 start
     * value is overwritten by the constructor's call to invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ImageHeaderBinding(DataBindingComponent bindingComponent,final View root) {
        // Eight slots, matching indices 0 to 7 read in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDED_LAYOUTS, VIEW_IDS));
    }

    private ImageHeaderBinding(final DataBindingComponent bindingComponent,
                               final View root,
                               final Object[] bindings) {
        // Seven slots go to the parent in its parameter order; slot 0, the root ConstraintLayout,
        // stays in this class.
        super(bindingComponent,
                root,
                0,
                (CropImageView) bindings[1]/* backgroundView */,
                (EllipsizingTextView) bindings[4]/* descriptionView */,
                (ImageView) bindings[5]/* gradientOverlay */,
                (ImageView) bindings[3]/* logo */,
                (TextView) bindings[2]/* titleView */,
                (FrameLayout) bindings[7]/* titleContainer */,
                (ImageView) bindings[6]/* topLogo */);

        // Only the four bound views and the root lose their tags; the gradient, top logo and title
        // container are left as mapBindings found them.
        this.image.setTag(null);
        this.description.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 4 drops any pending 1 or 2, which loses nothing because mask 7 treats all
            // three bits alike.
            this.dirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId,
                               @Nullable final Object variable) {
        boolean variableSet = true;

        // Id 11 routes to setPresenter and 10 to setItem; any other id returns false, and a value
        // of the wrong type makes the cast throw.
        if (11 == variableId) {
            this.setPresenter((LifecycleOwnerWrapper) variable);
        } else if (10 == variableId) {
            this.setItem((ChannelBannerViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        // The bits are taken and cleared in one locked step, so a concurrent setter schedules
        // another pass rather than being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ChannelBannerViewModel itemItem = this.mBanner;
        LifecycleOwnerWrapper itemPresenter = this.mLifecycleOwner;
        BindingText itemItemDescription = null;
        ImageFlowItem itemItemBannerImage = null;
        ImageViewModel itemItemBadge = null;
        StyleWrapper itemTitle = null;

        // For example, after setItem the flags are 1, and 1 & 7 = 1, so all four values are
        // re-read; after invalidateAll they are 4, with the same result.
        if (((dirtyFlags & 7L) != 0L)) {
            // A null banner leaves all four values null, and they are still passed to the binders.
            if (itemItem != null) {
                // read item.title
                itemTitle = itemItem.getTitle();
                // read item.bannerImage
                itemItemBannerImage = itemItem.getBannerImage();
                // read item.badge
                itemItemBadge = itemItem.getBadge();
                // read item.description
                itemItemDescription = itemItem.getDescription();
            }
        }

        if ((dirtyFlags & 7L) != 0L) {
            // The banner image goes through bindCropImage, while the badge uses bindImageView; the
            // title is a StyleWrapper sent to the same bindText as the description.
            ImageBindings.bindCropImage(this.image, itemItemBannerImage, itemPresenter, null, null);
            BindingAdapters.bindText(this.description, itemItemDescription, itemPresenter);
            ImageBindings.bindImageView(this.icon, itemItemBadge, itemPresenter, null, null);
            BindingAdapters.bindText(this.title, itemTitle, itemPresenter);
        }
    }

    public void setItem(@Nullable final ChannelBannerViewModel item) {
        this.mBanner = item;
        synchronized(this) {
            // The bit is ORed in under the lock, so it cannot interleave with executeBindings
            // clearing the flags.
            dirtyFlags |= 1L;
        }
        // Informs callbacks registered on this binding about id 10 before the rebind is scheduled.
        this.notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setPresenter(@Nullable LifecycleOwnerWrapper presenter) {
        this.mLifecycleOwner = presenter;
        synchronized(this) {
            dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(11);
        super.requestRebind();
    }
}
