/*
 * Binds a ViewPager2 and the root layout from a PageContent and a lifecycle wrapper through the
 * banner helpers. setPageContent marks bit 1, setScreenState marks bit 2, and invalidateAll sets
 * 4. executeBindings swaps the bits out under a lock and, on any bit, gives the pager the page
 * content, its tiles and the wrapper, and gives the root the page content. The tab indicator and
 * the top logo are found by id and stored in the base class, but they are not bound here.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import app.content.model.PageContent;
import app.icons.BannerBindings;
import binding.LifecycleOwnerWrapper;

import ca.tv5.video.R;

import com.google.android.material.tabs.TabLayout;

import java.util.List;

public class PagerTabsBinding extends PagerBinding {
//region GENERATED
    private static final ViewDataBinding.IncludedLayouts includes;
    private static final SparseIntArray viewsWithIds;
    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        // The indicator and the logo are matched by id into slots 2 and 3 rather than by tag, so
        // the constructor leaves their tags alone.
        viewsWithIds.put(R.id.page_indicator, 2);
        viewsWithIds.put(R.id.top_logo, 3);
    }

    private final ConstraintLayout rootLayout;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 4.
     */
    private long dirtyFlags = -1L;

    public PagerTabsBinding(DataBindingComponent bindingComponent, View root) {
        this(
                bindingComponent,
                root,
                ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds)
        );
    }

    /**
     * Stored in mPagerModel, the field that executeBindings reads as the page content.
     */
    public void setPageContent(PageContent pageContent) {
        this.mPagerModel = pageContent;
        synchronized (this) {
            dirtyFlags |= 1 << 0;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    /**
     * Stored in mPlaybackState, which executeBindings passes to both helpers as the screen state.
     */
    public void setScreenState(LifecycleOwnerWrapper lifecycleOwnerWrapper) {
        this.mPlaybackState = lifecycleOwnerWrapper;
        synchronized (this) {
            dirtyFlags |= 1 << 1;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyflags = 0L;
        synchronized (this) {
            dirtyflags = dirtyFlags;
            dirtyFlags = 0L;
        }

        PageContent pageContent = mPagerModel;
        LifecycleOwnerWrapper screenState = mPlaybackState;
        // A raw List from getTiles. It stays null when the page content is null, and bindTiles
        // still runs with those nulls.
        List tilesRef = null;

        if ((dirtyflags & 0x7L) != 0L) {
            if (pageContent != null) {
                tilesRef = pageContent.getTiles();
            }
        }
        // Example: setScreenState alone gives flags 2, and 2 & 0x7 is nonzero, so both the tiles
        // and the banners are rebound with the current page content.
        if ((dirtyflags & 0x7L) != 0L) {
            // bind pager
            BannerBindings.bindTiles(pager, pageContent, tilesRef, screenState);
            // bind rootLayout
            BannerBindings.bindBanners(rootLayout, pageContent, screenState);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 4, which alone passes the 0x7 mask.
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes 0 local fields, so no observed field can mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (10 == variableId) {
            // Ids 10 and 11 match the setters' notifyPropertyChanged calls; any other id returns
            // false.
            setPageContent((PageContent) variable);
        }
        else if (11 == variableId) {
            setScreenState((LifecycleOwnerWrapper) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Four slots: the root at 0, the pager at 1, and the id-mapped indicator and logo at 2 and 3.
     */
    private PagerTabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent, root, 0,
                (ViewPager2) bindings[1],
                (TabLayout) bindings[2],
                (ImageView) bindings[3]
        );
        // Only the pager and the root were found by tag. Their tags are cleared, then setRootTag
        // attaches this binding and invalidateAll queues the first full pass.
        this.pager.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    //endregion
}
