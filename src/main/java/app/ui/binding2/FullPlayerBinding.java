/*
 * Binds a program data object and a lifecycle wrapper onto a player screen inherited from
 * FullPlayerBindingBase, and also accepts a Boolean favorite variable that is stored but not
 * tracked. setProgram and setPlayerState set dirty bits and request a rebind. executeBindings
 * clears the flags under the lock and reads ten values from a non-null program. It hands them,
 * with the player state, to image, text and button adapters, and any tracked change reruns all
 * nine adapter calls.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import ca.tv5.video.R;

import com.tv5.android.ui.EllipsizingTextView;

public class FullPlayerBinding extends FullPlayerBindingBase  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids but no expressions are placed in array slots 10 to 13, so the superclass
     * constructor can receive them.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.gradient, 10);
        sViewsWithIds.put(R.id.top_logo, 11);
        sViewsWithIds.put(R.id.broadcast_logo_box, 12);
        sViewsWithIds.put(R.id.buttons, 13);
    }

    /**
     * Root ConstraintLayout taken from slot 0 and kept here, because the superclass constructor
     * does not receive it.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Bits: 0x1 program, 0x2 playerState, 0x8 full rebind. No bit exists for the favorite
     * variable.
     */
    private long mDirtyFlags = -1L;

    public FullPlayerBinding(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root and the bound views in 0 to 9, and the id-only views from
        // sViewsWithIds in 10 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private FullPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Two superclass view arguments are null because no slot maps to them. The other arguments
        // pair slots with the superclass order; for example, slots 12 and 13 are the LinearLayouts
        // registered for broadcast_logo_box and buttons.
        super(bindingComponent, root, 0
              , (com.tv5.android.ui.CropImageView) bindings[1]
              , (android.widget.LinearLayout) bindings[12]
              , (android.widget.LinearLayout) bindings[13]
              , (android.widget.ImageView) bindings[5]
              , (com.tv5.android.ui.EllipsizingTextView) bindings[6]
              , null
              , null
              , (com.tv5.android.ui.FavoriteButton) bindings[8]
              , (android.widget.ImageView) bindings[10]
              , (android.widget.ImageView) bindings[3]
              , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[7]
              , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
              , (android.view.View) bindings[2]
              , (android.widget.ImageView) bindings[11]
              , (android.view.View) bindings[4]
            );
        // Tags are cleared on the ten views that carry bindings, including the root.
        this.backdrop.setTag(null);
        this.posterImage.setTag(null);
        this.description.setTag(null);
        this.favoriteButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playFab.setTag(null);
        this.fab.setTag(null);
        this.scrim.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the flags to 0x8 alone, which falls inside the 0xb mask and forces every
                // adapter to run.
                mDirtyFlags = 0x8L;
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
        // Ids 10, 11 and 9 select program, playerState and favorite. Other ids return false.
        boolean variableSet = true;
        if (10 == variableId) {
            setProgram((app.content.model.ProgramData) variable);
        }
        else if (11 == variableId) {
            setPlayerState((binding.LifecycleOwnerWrapper) variable);
        }
        else if (9 == variableId) {
            setFavorite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value. It sets no dirty bit, notifies no observers and requests no rebind,
     * and executeBindings never reads mFavorite, so the favorite state on screen comes from
     * program.isFavorite().
     */
    public void setFavorite(java.lang.Boolean Favorite) {
        this.mFavorite = Favorite;
    }
    /**
     * ORs bit 0x1, notifies observers of variable 10 and schedules a rebind that re-reads every
     * program getter.
     */
    public void setProgram(app.content.model.ProgramData Program) {
        this.mProgramData = Program;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    public void setPlayerState(binding.LifecycleOwnerWrapper PlayerState) {
        this.mLifecycleOwner = PlayerState;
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
        // Atomic snapshot-and-clear of the flags under the lock.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // program
        app.content.model.ProgramData program = this.mProgramData;
        // playerState
        binding.LifecycleOwnerWrapper playerState = this.mLifecycleOwner;
        // program.getGradientImage()
        binding.ImageViewModel programGetGradientImage = null;
        // program.isFavorite()
        java.lang.Boolean programIsFavorite = null;
        // program.getHeroImage()
        binding.ImageViewModel programGetHeroImage = null;
        // program.getTextStyles()
        app.imageflow.TextStyles programGetTextStyles = null;
        // program.getExtendedFabAction()
        binding.ActionModel programGetExtendedFabAction = null;
        // program.getDescription()
        binding.BindingText programGetDescription = null;
        // program.getFavoriteAction()
        binding.ActionModel programGetFavoriteAction = null;
        // program.getTitle()
        binding.BindingText programGetTitle = null;
        // program.getSubtitle()
        binding.BindingText programGetSubtitle = null;
        // program.getFabAction()
        binding.ActionModel programGetFabAction = null;
        // program != null
        boolean programJavaLangObjectNull = false;

        // 0xb is program | playerState | full rebind. With a null program all ten locals stay null
        // and the adapters receive nulls; for example, clearing the program passes null text to
        // the description.
        if ((dirtyFlags & 0xbL) != 0) {
            programJavaLangObjectNull = (program) != (null);
            if (programJavaLangObjectNull) {
                programGetHeroImage = program.getHeroImage();
                programIsFavorite = program.isFavorite();
                programGetTitle = program.getTitle();
                programGetFabAction = program.getFabAction();
                programGetFavoriteAction = program.getFavoriteAction();
                programGetSubtitle = program.getSubtitle();
                programGetExtendedFabAction = program.getExtendedFabAction();
                programGetDescription = program.getDescription();
                programGetTextStyles = program.getTextStyles();
                programGetGradientImage = program.getGradientImage();
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
            // The backdrop adapter takes the text styles and the favorite flag rather than an
            // image model.
            app.icons.CropImageBindings.applyImage(this.backdrop, programGetTextStyles, programIsFavorite, playerState);
            app.icons.ImageBindings.bindImageView(this.posterImage, programGetHeroImage, playerState, null, null);
            binding.BindingAdapters.bindText(this.description, programGetDescription, playerState);
            app.icons.ButtonBindings.bindFavoriteButton(this.favoriteButton, programGetFavoriteAction, playerState);
            // The close button view is bound with the program's gradient image model.
            app.icons.ImageBindings.bindImageView(this.closeButton, programGetGradientImage, playerState, null, null);
            app.icons.ButtonBindings.bindExtendedFab(this.playFab, programGetExtendedFabAction, playerState);
            app.icons.ButtonBindings.bindFab(this.fab, programGetFabAction, playerState);
            // The title and subtitle go to the views held in the scrim and divider fields, each
            // cast to EllipsizingTextView before binding.
            binding.BindingAdapters.bindText((EllipsizingTextView) this.scrim, programGetTitle, playerState);
            binding.BindingAdapters.bindText((EllipsizingTextView) this.divider, programGetSubtitle, playerState);
        }
    }
    /* flag mapping
        flag 0 (0x1L): program
        flag 1 (0x2L): playerState
        flag 3 (0x8L): full rebind
    flag mapping end*/
}
