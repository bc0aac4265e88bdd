package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.RowsSupportFragment

/**
 * Factory whose every request gets a freshly created GridFragment.
 */
class GridFragmentFactory: BrowseSupportFragment.FragmentFactory<Fragment>() {

    /**
     * The argument o is ignored, so each call returns a new GridFragment.
     */
    override fun createFragment(o: Any?): Fragment {
        return GridFragment()
    }

    class GridFragment : RowsSupportFragment() {

        // Always forced to true, whatever the caller asks for.
        override fun setExpand(z: Boolean) {
            super.setExpand(true)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Set before super.onCreateView runs, so the forced value is already in place when the view is
            // created.
            setExpand(true)
            return super.onCreateView(inflater, container, savedInstanceState)
        }

        override fun onViewCreated(view: View, bundle: Bundle?) {
            super.onViewCreated(view, bundle)
            getVerticalGridView().layoutManager?.setItemPrefetchEnabled(true)

            getVerticalGridView().setInitialPrefetchItemCount(4)

            // Disable animation for grid
            getVerticalGridView().setItemAnimator(null)

            // Add cache for grid
            getVerticalGridView().setItemViewCacheSize(30)

            // Set memory drawing item image cache
            getVerticalGridView().setDrawingCacheEnabled(true)
            getVerticalGridView().setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        }
    }
}
