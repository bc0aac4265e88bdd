/*
 * Binds a ChannelBannerViewModel to a hero banner. The banner image goes to the crop image, the
 * badge to the icon, and the title and description to the text views, each call passing the
 * lifecycle owner. setBanner and setLifecycleOwner store a value, set bits 0x1 and 0x2 and request
 * a rebind; invalidateAll sets 0x4. executeBindings clears the bits and reruns all four adapters
 * if any bit was set. The gradient, top logo and title container are only looked up and are never
 * written.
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
import binding.ImageViewModel;
import binding.LifecycleOwnerWrapper;

import ca.tv5.video.R;

import app.channel.ChannelBannerViewModel;

import app.icons.ImageBindings;

import app.imageflow.ImageFlowItem;

import ui.style.StyleWrapper;

public class HeroBannerBindingImpl extends HeroBannerBinding3  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views have ids but no bindings, so they come from this map at indexes 5 to 7
        // and are not tag-cleared below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.gradient, 5);
        sViewsWithIds.put(R.id.top_logo, 6);
        sViewsWithIds.put(R.id.title_container, 7);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public HeroBannerBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 8 covers the root at index 0, the bound views at 1 to 4 and the id-only
        // views at 5 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HeroBannerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tv5.android.ui.CropImageView) bindings[1]
            , (com.tv5.android.ui.EllipsizingTextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            );
        this.image.setTag(null);
        this.description.setTag(null);
        this.icon.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // The first pass runs with a null banner, so all four adapters receive null values.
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
        // Id 10 takes the banner and id 11 the lifecycle owner; any other id returns false, and a
        // value of the wrong type fails at the cast.
        if (10 == variableId) {
            setBanner((ChannelBannerViewModel) variable);
        }
        else if (11 == variableId) {
            setLifecycleOwner((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBanner(@Nullable ChannelBannerViewModel Banner) {
        this.mBanner = Banner;
        // The lock pairs with the swap in executeBindings, so a banner set during a pass is still
        // marked for the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setLifecycleOwner(@Nullable LifecycleOwnerWrapper LifecycleOwner) {
        this.mLifecycleOwner = LifecycleOwner;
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
            // Copy and clear the flags under the lock before reading the fields, so a later setter
            // call triggers a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChannelBannerViewModel banner = mBanner;
        ImageViewModel bannerBadge = null;
        LifecycleOwnerWrapper lifecycleOwner = mLifecycleOwner;
        StyleWrapper bannerTitle = null;
        BindingText bannerDescription = null;
        ImageFlowItem artwork = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // A null banner leaves the title, artwork, badge and description null, and the
                // adapters below still receive those nulls.
                if (banner != null) {
                    // read banner.title
                    bannerTitle = banner.getTitle();
                    // read banner.bannerImage
                    artwork = banner.getBannerImage();
                    // read banner.badge
                    bannerBadge = banner.getBadge();
                    // read banner.description
                    bannerDescription = banner.getDescription();
                }

                if ((dirtyFlags & 0x7L) != 0) {

                        // For example, setLifecycleOwner alone sets 0x2, and 0x2 & 0x7 is nonzero,
                        // so all four views are rebound from the current banner with the new
                        // owner. The title is a StyleWrapper while the description is a
                        // BindingText, yet both go through bindText.
                        ImageBindings.bindCropImage(this.image, artwork, lifecycleOwner, null, null);
                        BindingAdapters.bindText(this.description, bannerDescription, lifecycleOwner);
                        ImageBindings.bindImageView(this.icon, bannerBadge, lifecycleOwner, null, null);
                        BindingAdapters.bindText(this.title, bannerTitle, lifecycleOwner);
                }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
