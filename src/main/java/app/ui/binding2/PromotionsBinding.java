/*
 * Binds a ScheduleViewModel and a presenter to a promotions strip with a header image, a title, a
 * themed background and a RecyclerView of programs. Three LiveData values from the model, the
 * header title, the programs and the artwork, are observed through local fields 0 to 2. Each
 * emission sets its own dirty bit, so executeBindings recomputes only the values that depend on
 * that bit. The background gradient is chosen by comparing the name of the source's page theme
 * with the name of a fixed network from NetworkRegistry.INSTANCE.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

public class PromotionsBinding extends RecyclerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the title view is found by id, in slot 5, and it becomes the last base view
        // argument.
        sViewsWithIds.put(R.id.title, 5);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat container;

    public PromotionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PromotionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 matches the three updateLiveDataRegistration slots used in
        // executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.imageView.setTag(null);
        this.container = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.container.setTag(null);
        this.rootLayout.setTag(null);
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the null bit; it lies inside every mask tested in executeBindings (0x3f,
                // 0x39, 0x38, 0x30 and 0x3e), so the first pass computes and applies everything.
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
            setUiState((binding.LifecycleOwnerWrapper) variable);
        }
        else if (17 == variableId) {
            setListViewModel((app.schedule.ScheduleViewModel) variable);
        }
        else {
            variableSet = false;
        }
            // Variable ids 11 and 17 match the ids the two setters notify; any other id returns
            // false.
            return variableSet;
    }

    @Override
    public void setUiState(binding.LifecycleOwnerWrapper UiState) {
        this.mUiState = UiState;
        synchronized(this) {
            // 0x8 passes 0x39, 0x38 and 0x3e but not 0x30, so a new presenter rebinds the title,
            // image, sections and list but keeps the current background.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setListViewModel(app.schedule.ScheduleViewModel ListViewModel) {
        this.mViewModel = ListViewModel;
        synchronized(this) {
            // 0x10 passes every mask, since a new model can change each value, including the
            // background.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local ids 0 to 2 match the registration slots for the header title, the programs
                // and the artwork; each handler sets bit 0x1, 0x2 or 0x4 only when fieldId is 0
                // and otherwise reports no change.
                return onTitleChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onListChanged((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onFeaturedChanged((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onTitleChanged(androidx.lifecycle.LiveData title, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onListChanged(androidx.lifecycle.LiveData list, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onFeaturedChanged(androidx.lifecycle.LiveData featured, int fieldId) {
        switch (fieldId) {
            case 0 : {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        binding.LifecycleOwnerWrapper presenter = mUiState;
        app.schedule.ScheduleViewModel viewModel = mViewModel;
        // themeFlags keeps only the viewModel and null bits; the network name is looked up only
        // when one of them is set, and is null otherwise.
        long themeFlags = dirtyFlags & 0x30L;
        java.lang.String primaryNetworkName = themeFlags != 0 ? app.model.NetworkRegistry.INSTANCE.getTV5().getName() : null;
        binding.BindingText viewModelHeaderTitle;
        android.graphics.drawable.Drawable rootLayoutBackground;
        binding.ImageViewModel viewModelSourceImage;
        java.util.List viewModelPrograms;
        app.strip.StripTheme viewModelFeatured;
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x39 covers title, presenter, viewModel and null. Example: an emission from the
            // header title sets 0x1 alone, so this branch and the final bindText run and nothing
            // else does.
            if ((dirtyFlags & 0x39L) != 0) {
                androidx.lifecycle.LiveData headerTitle;
                if (viewModel != null) {
                    headerTitle = viewModel.getHeaderTitle();
                }
                else {
                    headerTitle = null;
                }
                // Registering again on each pass moves the observer to the model's current
                // LiveData; passing null removes the previous registration.
                updateLiveDataRegistration(0, headerTitle);
                if (headerTitle != null) {
                    // getValue is null until the LiveData holds a value, and the cast keeps that
                    // null.
                    viewModelHeaderTitle = (binding.BindingText) headerTitle.getValue();
                }
                else {
                    viewModelHeaderTitle = null;
                }
            }
            else {
                viewModelHeaderTitle = null;
            }
            // 0x38 covers presenter, viewModel and null, the bits that can change the source or
            // its image binding.
            if ((dirtyFlags & 0x38L) != 0) {
                ui.contract.ChannelScheduleContract viewModelSource;
                if (viewModel != null) {
                    viewModelSource = viewModel.getSource();
                }
                else {
                    viewModelSource = null;
                }
                // The background is recomputed only for the viewModel or null bit; on a
                // presenter-only pass it stays null here, and the 0x30 guard below keeps that null
                // from being applied.
                if (themeFlags != 0) {
                    naming.NamedValue viewModelSourceTheme;
                    if (viewModelSource != null) {
                        viewModelSourceTheme = viewModelSource.getPageTheme();
                    }
                    else {
                        viewModelSourceTheme = null;
                    }

                    // Objects.equals counts two nulls as equal, so a missing theme or name matches
                    // only when the registry name is null too. A match selects the first gradient,
                    // and any other name selects the second.
                    boolean isPrimaryNetwork = java.util.Objects.equals(viewModelSourceTheme != null ? viewModelSourceTheme.getName() : null, primaryNetworkName);

                    if(themeFlags != 0) {
                        if(isPrimaryNetwork) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }
                    // The drawable is resolved against the root layout's context, so it follows
                    // that view's theme.
                    rootLayoutBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.rootLayout.getContext(), isPrimaryNetwork ? R.drawable.schdule_promotions_gradient_tv5 : R.drawable.schdule_promotions_gradient_unis);
                }
                else {
                    rootLayoutBackground = null;
                }

                    // The header image is read on every 0x38 pass, even when the theme block above
                    // was skipped.
                    if (viewModelSource != null) {
                        viewModelSourceImage = viewModelSource.getHeaderBlock();
                    }
                    else {
                        viewModelSourceImage = null;
                    }
            }
            else {
                rootLayoutBackground = null;
                viewModelSourceImage = null;
            }
            // 0x3e is every bit except the title bit, so the programs and the artwork are re-read
            // together whenever either of them, the presenter or the model changes.
            if ((dirtyFlags & 0x3eL) != 0) {
                androidx.lifecycle.LiveData programs;
                androidx.lifecycle.LiveData featured;
                if (viewModel != null) {
                    programs = viewModel.getPrograms();
                    featured = viewModel.getArtwork();
                }
                else {
                    programs = null;
                    featured = null;
                }
                // Slots 1 and 2 tie the programs and artwork LiveData to onListChanged and
                // onFeaturedChanged.
                updateLiveDataRegistration(1, programs);
                updateLiveDataRegistration(2, featured);
                viewModelPrograms = programs != null ? (java.util.List) programs.getValue() : null;
                if (featured != null) {
                    viewModelFeatured = (app.strip.StripTheme) featured.getValue();
                }
                else {
                    viewModelFeatured = null;
                }
            }
            else {
                viewModelPrograms = null;
                viewModelFeatured = null;
            }
        }
        else {
            // Reached only when no bit in 0x3f is set; none of the guarded calls below run, so
            // these nulls are never applied.
            viewModelPrograms = null;
            viewModelHeaderTitle = null;
            rootLayoutBackground = null;
            viewModelSourceImage = null;
            viewModelFeatured = null;
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // The header image and the promo sections share the 0x38 guard; the sections receive
            // the whole model, which may be null.
            app.icons.ImageBindings.bindImageView(this.imageView, viewModelSourceImage, presenter, null, null);
            app.icons.PromoBindings.bindPromoSections(this.container, viewModel, presenter);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Applied only for the viewModel or null bit, which keeps a presenter-only pass from
            // clearing the gradient.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rootLayout, rootLayoutBackground);
        }
        if ((dirtyFlags & 0x3eL) != 0) {
            // The programs and the artwork are always passed together, so an emission from either
            // one rebinds the list with both current values.
            app.schedule.ScheduleBindingsKt.bindPromotions(this.recyclerView, viewModelPrograms, viewModelFeatured, presenter);
        }
        if ((dirtyFlags & 0x39L) != 0) {
            // The title is rebound with the presenter because the bind depends on both values.
            binding.BindingAdapters.bindText(this.titleText, viewModelHeaderTitle, presenter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): list
        flag 2 (0x4L): featured
        flag 3 (0x8L): presenter
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): source theme is not NetworkRegistry.PRIMARY
        flag 7 (0x80L): source theme is NetworkRegistry.PRIMARY
    flag mapping end*/
}
