/*
 * Binds a portrait poster tile: an ArtworkModel item, a selected flag and a presenter drive an
 * icon, two text views and an included TwoImageBinding. Each setter stores its value, sets one bit
 * in mDirtyFlags (item 0x2, selected 0x4, presenter 0x8) and requests a rebind, while
 * invalidateAll sets 0x10. executeBindings takes a snapshot of the flags and clears them under the
 * lock, then updates only the views whose mask overlaps the snapshot. The selected flag chooses
 * between grid and regular text metrics, and the include's own pending bindings run at the end of
 * the same pass.
 */
package app.ui.binding2;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import we.ButtonModel;
import ui.ArtworkModel;
import ui.TileArea;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import ca.tv5.video.R;
import flow.Flow;
import app.icons.ImageBindings;
import app.icons.TileBindings;
import ui.style.StyleWrapper;

/**
 * Binds an item, a selected flag and a presenter. It also forwards the item and presenter to the
 * included layout held in actionView. Its single local field is that include.
 */
public class PortraitPosterBinding extends ActionBinding {
  /**
   * Describes the one include under the root, so mapBindings can put its binding into the bindings
   * array.
   */
  private static final IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  // views
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces this with 0x10 before
   * any pass runs.
   */
  private long mDirtyFlags = -1L;
  static {
    // Sized for the 5 binding slots that mapBindings fills. setIncludes(0, ...) says the view at
    // index 0 contains layout_portrait_poster, and its binding goes to slot 4.
    sIncludes = new IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_portrait_poster"}, 
        new int[] {4}, 
        new int[] {ca.tv5.video.R.layout.layout_portrait_poster});
    // No views are located by ID alone; every bound view is found through its binding tag.
    sViewsWithIds = null;
  }
  public PortraitPosterBinding(DataBindingComponent bindingComponent, View root) {
    // mapBindings walks the inflated tree once and returns an array of 5 entries, indexed as the
    // private constructor's casts expect.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PortraitPosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 covers the include. The casts must follow ActionBinding's constructor
    // order (icon, actionView, label, detail), and each index must match the slot mapBindings
    // assigned.
    super(bindingComponent, root, 1
        , (ImageView) bindings[3]
        , (TwoImageBinding) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    // mapBindings has already used the layout's binding tags to find these views, so the tags are
    // cleared and the views' tag slot is left free.
    this.icon.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers actionView as local field 0, so its changes arrive through onFieldChange and
    // onIncludeChanged.
    setContainedBinding(this.actionView);
    this.label.setTag(null);
    this.detail.setTag(null);
    // Attaches this binding to the root view so that it can be looked up from the view later.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // 0x10 belongs to every mask tested in executeBindings (0x1a, 0x14, 0x12, 0x18), so a
            // full invalidation refreshes every view.
            mDirtyFlags = 0x10L;
    }
    // The include is invalidated together with this binding. hasPendingBindings also asks actionView, so
    // the pair reports pending work if either side has any.
    actionView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (actionView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Variable ids 10, 7 and 11 go to setItem, setSelected and setPresenter. Any other id returns
    // false so the caller knows this layout lacks that variable. A value of the wrong type throws
    // ClassCastException at the cast.
    if (10 == variableId) {
      setItem((ArtworkModel) variable);
    }
    else if (7 == variableId) {
      setSelected((Boolean) variable);
    }
    else if (11 == variableId) {
      setPresenter((LifecycleOwnerWrapper) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The include is the only observed local field, so any other id is reported as not handled.
    switch (localFieldId) {
      case 0 :
        return onIncludeChanged((TwoImageBinding) object, fieldId);
      default:
      return false;
    }
  }
  private boolean onIncludeChanged(TwoImageBinding object, int fieldId) {
    switch (fieldId) {
      case 0 :
        // No mask in executeBindings tests 0x1. It only keeps hasPendingBindings true until the
        // next pass, which still runs executeBindingsOn(actionView).
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    // The include gets the same lifecycle owner, so any LiveData it observes follows the same
    // lifecycle as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    actionView.setLifecycleOwner(lifecycleOwner);
  }
  @Override
  public void setSelected(Boolean selected) {
    this.mSelected = selected;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  @Override
  public void setItem(ArtworkModel item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setPresenter(LifecycleOwnerWrapper presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are copied and reset inside one lock, so a setter that runs during the pass marks
    // a new bit for the next pass and nothing is lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArtworkModel item = mItem;
    Boolean selected = mSelected;
    LifecycleOwnerWrapper presenter = mPresenter;
    ButtonModel itemButton = null;
    StyleWrapper itemPrimaryStyle = null;
    StyleWrapper itemSecondaryStyle = null;
    Flow itemDetailsFlow = null;
    float labelLineSpacing = 0;
    float titleLineSpacing = 0;
    int labelShadowRadius = 0;
    float labelTextSize = 0;
    int titleShadowRadius = 0;
    float titleTextSize = 0;

    // 0x1a is item, presenter or invalidate-all. The item is read again when only the presenter
    // changed because the text and icon adapters below take both together. A null item or a null
    // subtitle leaves the matching values null, and those nulls are passed on to the adapters.
    if ((dirtyFlags & 0x1aL) != 0) {
      TileArea itemDetails = null;
      if (item != null) {
        itemButton = item.getStatusIcon();
        itemPrimaryStyle = item.getTitle();
        itemSecondaryStyle = item.getCaption();
        itemDetails = item.getSubtitle();
      }
      if (itemDetails != null) {
        itemDetailsFlow = itemDetails.getTileStyle();
      }
    }
    if ((dirtyFlags & 0x14L) != 0) {
      // safeUnbox turns a null selected into false, so an unset flag picks the regular, non-grid
      // metrics.
      boolean selectedUnboxed = ViewDataBinding.safeUnbox(selected);
      if ((dirtyFlags & 0x14L) != 0) {
        dirtyFlags |= selectedUnboxed ? 87360L : 43680L;
      }
      // the grid variant of the tile uses its own text metrics
      labelLineSpacing = selectedUnboxed
          ? this.label.getResources().getDimension(R.dimen.item_tile_portrait_grid_subtitle_text_line_spacing)
          : this.label.getResources().getDimension(R.dimen.item_tile_portrait_subtitle_text_line_spacing);
      titleLineSpacing = selectedUnboxed
          ? this.detail.getResources().getDimension(R.dimen.item_tile_portrait_grid_title_text_line_spacing)
          : this.detail.getResources().getDimension(R.dimen.item_tile_portrait_title_text_line_spacing);
      // The chosen resource is read from the view that will display it. For example, selected true
      // takes the grid title size for detail, and false takes the regular title size.
      titleTextSize = this.detail.getResources().getDimension(selectedUnboxed
          ? R.dimen.item_tile_portrait_grid_title_text_size
          : R.dimen.item_tile_portrait_title_text_size);
      labelShadowRadius = selectedUnboxed
          ? this.label.getResources().getInteger(R.integer.item_tile_portrait_grid_subtitle_text_shadow_radius)
          : this.label.getResources().getInteger(R.integer.item_tile_portrait_subtitle_text_shadow_radius);
      labelTextSize = this.label.getResources().getDimension(selectedUnboxed
          ? R.dimen.item_tile_portrait_grid_subtitle_text_size
          : R.dimen.item_tile_portrait_subtitle_text_size);
      Resources titleResources;
      int titleShadowRadiusId;
      if (selectedUnboxed) {
        titleResources = this.detail.getResources();
        titleShadowRadiusId = R.integer.item_tile_portrait_grid_title_text_shadow_radius;
      } else {
        titleResources = this.detail.getResources();
        titleShadowRadiusId = R.integer.item_tile_portrait_title_text_shadow_radius;
      }
      titleShadowRadius = titleResources.getInteger(titleShadowRadiusId);
    }
    // Runs under the same mask as the read block above, so the adapters always receive values read
    // in this pass and never stale locals.
    if ((dirtyFlags & 0x1aL) != 0) {
      ImageBindings.bindImageView(this.icon, itemButton, presenter, null, null);
      TileBindings.applyTileText(this.label, itemSecondaryStyle, itemDetailsFlow, presenter);
      BindingAdapters.applyTextStyle(this.detail, itemPrimaryStyle, presenter);
    }
    // 0x12 is item or invalidate-all. Only the item reaches the include as its view model.
    if ((dirtyFlags & 0x12L) != 0) {
      actionView.setViewModel(item);
    }
    // 0x18 is presenter or invalidate-all. Only the presenter reaches the include as its handler.
    if ((dirtyFlags & 0x18L) != 0) {
      actionView.setHandler(presenter);
    }
    // Uses the same mask as the block that computes the metrics, so the zero defaults declared
    // above never reach the views.
    if ((dirtyFlags & 0x14L) != 0) {
      TextViewBindingAdapter.setLineSpacingExtra(this.label, labelLineSpacing);
      TextViewBindingAdapter.setShadowRadius(this.label, labelShadowRadius);
      TextViewBindingAdapter.setTextSize(this.label, labelTextSize);
      TextViewBindingAdapter.setLineSpacingExtra(this.detail, titleLineSpacing);
      TextViewBindingAdapter.setShadowRadius(this.detail, titleShadowRadius);
      TextViewBindingAdapter.setTextSize(this.detail, titleTextSize);
    }
    // Runs after setViewModel and setHandler, so the include binds the values just passed to it
    // within this same pass.
    executeBindingsOn(actionView);
  }
}
