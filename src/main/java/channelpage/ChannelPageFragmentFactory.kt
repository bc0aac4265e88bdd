/*
 * Supplies the main fragment for every row class the browse screen registers it for, and each call
 * returns a new GridFragment whatever the row is. GridFragment keeps its rows expanded and, once
 * its view exists, sets up its vertical grid for prefetching and view caching.
 */
package channelpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.RowsSupportFragment

class ChannelPageFragmentFactory : BrowseSupportFragment.FragmentFactory<Fragment>() {
    override fun createFragment(o: Any?): Fragment {
        return GridFragment()
    }

    class GridFragment : RowsSupportFragment() {
        override fun setExpand(z: Boolean) {
            // The requested value is ignored and true is passed on, so the rows never collapse,
            // even when the browse screen asks them to.
            super.setExpand(true)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Expanding before the parent view is created means the rows are built expanded from
            // the start.
            setExpand(true)
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        override fun onViewCreated(view: View, bundle: Bundle?) {
            super.onViewCreated(view, bundle)

            getVerticalGridView().let { gridView ->
                gridView.layoutManager?.setItemPrefetchEnabled(true)
                gridView.setInitialPrefetchItemCount(4)
                gridView.itemAnimator = null
                gridView.setItemViewCacheSize(30)
                gridView.isDrawingCacheEnabled = true
                gridView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            }
        }
    }
}
