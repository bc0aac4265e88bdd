/*
 * Binds a poster tile from an ArtworkModel item and a presenter into a thumbnail, a status icon,
 * title and subtitle texts and the root meta tile. The setters mark item as 0x1 and presenter as
 * 0x2, and invalidateAll marks 0x4. Nothing is observed, so rebinds come only from the setters or
 * from invalidation. executeBindings tests one combined mask, 0x7, so any change reads the item
 * again and re-runs every adapter.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import viewmodel.ActionBlock;
import ui.ArtworkModel;
import ui.TileArea;
import binding.ActionBindingAdapters;
import binding.BindingAdapters;
import binding.LifecycleOwnerWrapper;
import flow.Flow;
import app.icons.TileBindings;
import app.promo.ui.TileLayouts;
import ui.style.StyleWrapper;

public class PosterBinding extends ImageTextBinding2 {
  /**
   * There are no includes and no views located by ID alone; all 5 bound views are found through
   * binding tags.
   */
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  // views
  private final ConstraintLayout mboundView0;

  /**
   * All bits are set at first, and the constructor's invalidateAll then narrows this to 4L.
   */
  private long mDirtyFlags = -1L;
  public PosterBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private PosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because no observable values are tracked. The casts follow
    // ImageTextBinding2's constructor order, and each index matches the slot that mapBindings
    // filled.
    super(bindingComponent, root, 0
        , (ImageView) bindings[4]
        , (AppCompatImageView) bindings[1]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        );
    this.icon.setTag(null);
    this.thumbnail.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.subtitle.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 4L is the invalidate-all bit, which lies inside the 0x7 mask, so executeBindings refreshes
      // every view.
      mDirtyFlags = 4L;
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
    // Id 10 goes to setItem and id 11 to setPresenter. Any other id returns false.
    if (10 == variableId) {
      setItem((ArtworkModel) variable);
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
    // There are no observed fields, so every change notification is reported as not handled.
    switch (localFieldId) {
      default:
      return false;
    }
  }

  public void setItem(ArtworkModel item) {
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setPresenter(LifecycleOwnerWrapper presenter) {
    this.mPresenter = presenter;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArtworkModel item = this.mItem;
    LifecycleOwnerWrapper presenter = this.mPresenter;
    ActionBlock itemDetailsAction = null;
    StyleWrapper itemPrimaryStyle = null;
    StyleWrapper itemSecondaryStyle = null;
    Flow itemDetailsFlow = null;

    // A null item leaves the styles and details null. Null details leave both the flow and the
    // icon action null. Those nulls are still passed to the adapters below, which decide what to
    // show for an empty tile.
    if ((dirtyFlags & 0x7L) != 0) {
      TileArea itemDetails = null;
      if (item != null) {
        itemPrimaryStyle = item.getTitle();
        itemSecondaryStyle = item.getCaption();
        itemDetails = item.getSubtitle();
      }
      if (itemDetails != null) {
        itemDetailsFlow = itemDetails.getTileStyle();
        itemDetailsAction = itemDetails.getIconState();
      }
    }
    // Uses the same mask as the read block, so each adapter gets the values read in this pass. The
    // thumbnail and subtitle share the same details flow.
    if ((dirtyFlags & 0x7L) != 0) {
      ActionBindingAdapters.bindImage(this.icon, itemDetailsAction, presenter);
      TileBindings.applyTileImage(this.thumbnail, itemDetailsFlow, presenter);
      // The root receives the whole item and not a single field, so every part of the item matters
      // to it.
      TileLayouts.bindMetaTile(this.mboundView0, item, presenter);
      TileBindings.applyTileText(this.subtitle, itemSecondaryStyle, itemDetailsFlow, presenter);
      BindingAdapters.applyTextStyle(this.title, itemPrimaryStyle, presenter);
    }
  }
}
