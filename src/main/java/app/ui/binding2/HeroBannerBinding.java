/*
 * Binds a card layout of ten view slots to a HeroModel and an events wrapper. Setting either
 * variable marks a dirty bit and schedules a rebind. executeBindings then snapshots the bits,
 * reads every value it needs from the model in one pass and pushes them into six views through the
 * image and text binding adapters. No observable fields are registered, so changes inside the
 * model reach the views only after setViewModel or invalidateAll runs again.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ca.tv5.video.R;

public class HeroBannerBinding extends ImageCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 9 are located by view id instead of by layout tag.
        sViewsWithIds.put(R.id.gradient, 7);
        sViewsWithIds.put(R.id.top_logo, 8);
        sViewsWithIds.put(R.id.title_container, 9);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView6;

    public HeroBannerBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a ten-entry array indexed by slot. The private constructor casts each
        // entry to its view type, so a layout whose slot holds a different view class fails here
        // with ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private HeroBannerBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tv5.android.ui.CropImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.tv5.android.ui.EllipsizingTextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[8]
            );
        this.cropImageView.setTag(null);
        this.iconView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.badgeView.setTag(null);
        setRootTag(root);
        // The field initializer sets every bit of mDirtyFlags, but Java runs it right after super
        // returns, so this call replaces it with 0x4 and schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, which drops any individual bits; the invalidate
                // bit alone already passes the 0x7 test in executeBindings.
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
        // Ids 10 and 11 are the only variables accepted. Any other id returns false so the caller
        // knows it was ignored, and a wrong object type for a known id throws ClassCastException.
        if (10 == variableId) {
            setViewModel((app.productset.HeroModel) variable);
        }
        else if (11 == variableId) {
            setEvents((binding.LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable app.productset.HeroModel ViewModel) {
        // The model goes into the inherited mState field and the events wrapper into mHandler;
        // executeBindings reads them back from those fields.
        this.mState = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setEvents(@Nullable binding.LifecycleOwnerWrapper Events) {
        this.mHandler = Events;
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
            // Copying and clearing the flags under the lock means a setter that runs during
            // binding sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.productset.HeroModel viewModel = mState;
        com.squareup.picasso.Transformation viewModel1 = null;
        binding.LifecycleOwnerWrapper events = mHandler;
        binding.ImageViewModel viewModelIcon = null;
        binding.BindingText viewModelTitle = null;
        binding.ImageViewModel viewModelTopLogo = null;
        binding.BindingText viewModelDescription = null;
        boolean viewModelIsLarge = false;
        app.imageflow.TextStyles viewModelCropStyle = null;
        binding.ImageViewModel viewModelBadge = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null model every value keeps its default of null or false, so each
                // adapter receives null and the top-logo image gets no transformation.
                if (viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getLogo();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.topLogo
                    viewModelTopLogo = viewModel.getChip();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.large
                    viewModelIsLarge = viewModel.isHighlighted();
                    // read viewModel.cropStyle
                    viewModelCropStyle = viewModel.getBadge();
                    // read viewModel.badge
                    viewModelBadge = viewModel.getSubtitle();
                }
            // isHighlighted selects the ProgressStyles large style as the transformation for
            // mboundView6; otherwise that image is bound with a null transformation.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsLarge) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.large ? largeStyle : null
                viewModel1 = viewModelIsLarge ? app.progress.ProgressStyles.INSTANCE.getLargeStyle() : null;
        }
        // Any of bits 0x1, 0x2 or 0x4 rebinds all six views together. For example, setViewModel
        // followed by setEvents before the frame leaves 0x3, and 0x3 & 0x7 is non-zero. The values
        // are paired as follows: iconView shows getLogo, titleView shows getDescription,
        // subtitleView shows getTitle, badgeView shows getSubtitle, and the crop view takes
        // getBadge.
        if ((dirtyFlags & 0x7L) != 0) {

            app.icons.ImageBindings.bindCropImage(this.cropImageView, viewModelCropStyle, events, null, null);
            app.icons.ImageBindings.bindImageView(this.iconView, viewModelIcon, events, null, null);
            binding.BindingAdapters.bindText(this.titleView, viewModelDescription, events);
            app.icons.ImageBindings.bindImageView(this.badgeView, viewModelBadge, events, null, null);
            app.icons.ImageBindings.bindImageView(this.mboundView6, viewModelTopLogo, events, viewModel1, null);
            binding.BindingAdapters.bindText(this.subtitleView, viewModelTitle, events);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): events
        flag 2 (0x4L): invalidateAll
        flag 3 (0x8L): viewModel.large == false
        flag 4 (0x10L): viewModel.large == true
    flag mapping end*/
}
