/*
 * Binds a schedule promotion item and a presenter wrapper onto a card: five texts and one image
 * from the item's labels and card badge, plus two groups whose visibility depends on the item's
 * theme name. Each setter records which input changed as a bit in dirtyFlags and requests a
 * rebind. executeBindings later takes and clears those bits under the lock, and it redoes only the
 * work those bits call for. The private constructor casts the mapped view array into the
 * superclass's view fields, clears tags and invalidates everything, so the first pass binds all
 * views.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import ca.tv5.video.R;

import app.icons.ImageBindings;
import app.model.NetworkRegistry;
import app.schedule.ViewVisibilityUtils;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import naming.NamedValue;
import schedule.SchedulePromotionItem;
import ui.ItemDetails;
import ui.style.ObservableValue;
import ui.style.StyleWrapper;
import we.ButtonModel;

public class ArtworkCardBinding extends CardTileBinding {

    private static final IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIdsToIndex;

    static {
        // These views are located by id alone. Each value is the view's slot in the 13-entry array
        // that mapBindings builds, and the constructor reads those slots as 9 to 12.
        viewIdsToIndex = new SparseIntArray();
        viewIdsToIndex.put(R.id.artwork, 9);
        viewIdsToIndex.put(R.id.shadow, 10);
        viewIdsToIndex.put(R.id.view_unis, 11);
        viewIdsToIndex.put(R.id.space_start, 12);
    }

    private final ConstraintLayout rootLayout;
    private final ImageView artworkImage;
    /**
     * Bit 1 marks a new item, bit 2 a new presenter and bit 4 a full invalidation. The initial -1
     * marks everything dirty until the constructor's invalidateAll replaces it with 4.
     */
    private long dirtyFlags = -1L;

    public ArtworkCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includedLayouts, viewIdsToIndex));
    }

    /**
     * Stores the item, sets bit 1 under the lock, notifies observers of variable 10 (the id that
     * setVariable routes here) and asks for a rebind. Several setter calls made before the rebind
     * runs merge into one pass.
     */
    public void setItem(SchedulePromotionItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags = dirtyFlags | 1L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Works like setItem but uses bit 2 and id 11. A presenter change alone does not re-evaluate
     * the theme visibility.
     */
    public void setPresenter(LifecycleOwnerWrapper wrapper) {
        this.uiState = wrapper;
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
            // The snapshot and reset happen under the lock, so a setter that runs during this pass
            // sets fresh bits for another rebind.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SchedulePromotionItem viewModel = this.viewModel;
        LifecycleOwnerWrapper wrapper = uiState;
        ButtonModel badex = null;
        NamedValue theme = null;
        ObservableValue label = null;
        StyleWrapper title = null;
        boolean androidBoolean = false;
        StyleWrapper badge = null;
        ObservableValue flow = null;
        String themeName = null;
        ItemDetails details = null;
        boolean androidBoolean1 = false;
        ObservableValue openFlow = null;
        // Mask 7 covers the item, the presenter and invalidation, while mask 5 covers only the
        // item and invalidation. For example, after only setPresenter the flags are 2: 2 & 7 = 2
        // rebinds the texts and the image, but 2 & 5 = 0 skips the theme lookup and the
        // visibility.
        long longValue = dirtyFlags & 7L;
        if (longValue != 0L) {

            if ((dirtyFlags & 5L) != 0L) {
                // If the item or its theme is null, themeName stays null and matches neither
                // network name, so both visibility flags stay false.
                if (viewModel != null) {
                    theme = viewModel.getTheme();
                }
                if (theme != null) {
                    themeName = theme.getName();
                }
            }
            if (viewModel != null) {
                title = viewModel.getStartTime();
                label = viewModel.getTopLabel();
                badge = viewModel.getEndTime();
                details = viewModel.getCard();
                flow = viewModel.getBottomLabel();
                openFlow = viewModel.getLeadingIcon();
            }
            if (details != null) {
                badex = details.getBadge();
            }
        }
        if ((dirtyFlags & 5L) != 0L) {

            // Objects.equals accepts a null themeName. Each flag is true only when themeName
            // equals the name of that NetworkRegistry entry.
            String name = NetworkRegistry.INSTANCE.getTV5().getName();
            String name1 = NetworkRegistry.INSTANCE.getUNIS().getName();

            androidBoolean = java.util.Objects.equals(themeName, name);
            androidBoolean1 = java.util.Objects.equals(themeName, name1);
        }

        if (longValue != 0L) {
            // When the item is null, these calls receive null values together with the wrapper.
            BindingAdapters.bindText(titleView,label,wrapper);
            BindingAdapters.bindText(subtitleView, openFlow, wrapper);
            BindingAdapters.bindText(durationView,flow,wrapper);
            ImageBindings.bindImageView(this.artworkImage, badex, wrapper, null, null);
            BindingAdapters.bindText(badgeView, badge, wrapper);
            BindingAdapters.bindText(footerView, title, wrapper);
        }
        if ((dirtyFlags & 5L) != 0L) {

            ViewVisibilityUtils.INSTANCE.setVisible(this.primaryGroup,androidBoolean);
            ViewVisibilityUtils.INSTANCE.setVisible(this.secondaryGroup,androidBoolean1);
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
            // Replaces the flags instead of ORing them. The value 4 passes both mask 7 and mask 5,
            // so the next pass rebinds every view.
            dirtyFlags = 4;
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
                setItem((SchedulePromotionItem) variable);
                return true;
            case 11:
                setPresenter((LifecycleOwnerWrapper) variable);
                return true;
        }
        return false;
    }

    /**
     * The superclass parameters do not follow slot order. Swapping an index here would attach data
     * to the wrong view.
     */
    private ArtworkCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]

                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.Group) bindings[4]
                , (androidx.constraintlayout.widget.Group) bindings[6]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.Space) bindings[12]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[7]
                , (android.view.View) bindings[11]
        );
        // Clears the tags left on the bound views after mapping. setRootTag then attaches this
        // binding to the root view.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.durationView.setTag(null);
        this.primaryGroup.setTag(null);
        this.secondaryGroup.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.artworkImage = (android.widget.ImageView) bindings[1];
        this.artworkImage.setTag(null);
        this.badgeView.setTag(null);
        this.footerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
