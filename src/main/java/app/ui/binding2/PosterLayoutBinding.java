/*
 * Binds a poster tile: a poster image, title and subtitle texts, and an included poster layout
 * whose binding, labelBinding, is nested inside this one. An ArtworkModel and a lifecycle-owner
 * wrapper arrive through setPosterViewModel and setUserModel. executeBindings binds the local
 * views from the model's status icon, title, caption and subtitle tile style, then forwards the
 * model and wrapper to labelBinding and runs its pending work. The lifecycle owner, invalidation
 * and pending-work checks are also passed on to labelBinding, so the two bindings stay in step.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import ui.ArtworkModel;
import binding.LifecycleOwnerWrapper;

public class PosterLayoutBinding extends TileInfoBinding  {

    @Nullable
    private static final IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray includedViews;
    static {
        // The table is sized for the 5 mapped slots; the root at index 0 includes one layout,
        // whose binding goes into slot 4.
        includedLayouts = new IncludedLayouts(5);
        includedLayouts.setIncludes(0, 
            new String[] {"layout_portrait_poster"},
            new int[] {4},
            new int[] {ca.tv5.video.R.layout.layout_portrait_poster});
        includedViews = null;
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    // bit 0: included poster layout, bits 1-2: variables, bit 3: full rebind
    private long dirtyFlags = -1;

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested poster binding also counts, because executeBindings here runs
        // it through executeBindingsOn.
        if (labelBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object object) {
        boolean variableSet = true;
        if (10 == variableId) {
            setPosterViewModel((ArtworkModel) object);
        }
        else if (11 == variableId) {
            setUserModel((LifecycleOwnerWrapper) object);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPosterViewModel(@Nullable ArtworkModel PosterViewModel) {
        this.mViewModel = PosterViewModel;
        synchronized(this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    public void setUserModel(@Nullable LifecycleOwnerWrapper UserModel) {
        this.mPresenter = UserModel;
        synchronized(this) {
            dirtyFlags |= 4;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 8;
        }
        // The nested binding is invalidated too, so a full rebind refreshes the included views and
        // not just this layout's own.
        labelBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes with the same owner as this one.
        labelBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the contained poster binding; a change reported with field id 0 sets
        // bit 0 and returns true, which asks for a rebind.
        switch (localFieldId) {
            case 0 :
                return onPosterPartChanged((TwoImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onPosterPartChanged(TwoImageBinding PosterPart, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    dirtyFlags |= 1;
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
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ui.ArtworkModel posterViewModel = mViewModel;
        binding.LifecycleOwnerWrapper userModel = mPresenter;

        ui.style.StyleWrapper posterViewModelSubtitleStyle = null;
        we.ButtonModel posterViewModelButton1 = null;
        ui.style.StyleWrapper posterViewModelTitleStyle = null;
        flow.Flow titleFlow = null;
        ui.TileArea posterViewModelItemDetails = null;

        // 0xe covers bits 2, 4 and 8 but not bit 0, so a change in the included binding alone
        // never re-reads the model or rebinds the three local views.
        if((dirtyFlags & 0xeL) != 0) {



                // Getter and local names differ: statusIcon feeds the poster image, caption feeds
                // the subtitle text, and subtitle supplies only the tile style used for the title.
                if(posterViewModel != null) {
                    // read posterViewModel.statusIcon
                    posterViewModelButton1 = posterViewModel.getStatusIcon();
                    // read posterViewModel.caption
                    posterViewModelSubtitleStyle = posterViewModel.getCaption();
                    // read posterViewModel.title
                    posterViewModelTitleStyle = posterViewModel.getTitle();
                    // read posterViewModel.subtitle
                    posterViewModelItemDetails = posterViewModel.getSubtitle();
                }


                // If subtitle is null, titleFlow stays null and is still passed to
                // applyTileText.
                if(posterViewModelItemDetails != null) {
                    // read posterViewModel.subtitle.tileStyle
                    titleFlow = posterViewModelItemDetails.getTileStyle();
                }


        }
        if((dirtyFlags & 0xeL) != 0) {

                app.icons.ImageBindings.bindImageView(this.posterImage, posterViewModelButton1, userModel, null, null);
                app.icons.TileBindings.applyTileText(this.titleText, posterViewModelTitleStyle, titleFlow, userModel);
                binding.BindingAdapters.bindTextStyle(this.subtitleText, posterViewModelSubtitleStyle, userModel);
        }
        // Only the model or full-rebind bits (0xa = 8|2) push the model down; e.g. after
        // setUserModel alone the flags are 4, and 4 & 0xa = 0, so only the handler is forwarded
        // through the 0xc check.
        if ((dirtyFlags & 0xaL) != 0) {
            this.labelBinding.setViewModel(posterViewModel);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.labelBinding.setHandler(userModel);
        }
        // Runs the nested binding's pending work in this same pass, after the new values have been
        // handed down.
        executeBindingsOn(labelBinding);
    }

    private PosterLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Local field count 1 reserves field 0 for the contained poster binding; the views are
        // cast from slots 3, 4, 2 and 1 in the superclass's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (TwoImageBinding) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.posterImage.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers labelBinding as a child, so its changes reach onFieldChange through local
        // field 0.
        setContainedBinding(this.labelBinding);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    public PosterLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, includedViews));
    }

}
