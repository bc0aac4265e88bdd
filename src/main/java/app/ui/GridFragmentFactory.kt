package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.app.f_2
import androidx.leanback.app.n_2
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

/**
 * Factory whose every request gets a freshly created GridFragment.
 */
class GridFragmentFactory: f_2.p_2() {

    /**
     * The argument o is ignored, so each call returns a new GridFragment.
     */
    override fun a(o: Any?): Fragment {
        return GridFragment()
    }

    class GridFragment : n_2() {

        // Always forced to true, whatever the caller asks for.
        override fun B2(z: Boolean) {
            super.B2(true)
        }

        override fun M0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Set before super.M0 runs, so the forced value is already in place when the view is
            // created.
            B2(true)
            return super.M0(inflater, container, savedInstanceState)
        }

        override fun h1(view: View, bundle: Bundle?) {
            super.h1(view, bundle)
            l2().layoutManager?.I1(true)

            // GridLayoutManager extends LinearLayoutManager, so this cast always succeeds here.
            // Any other manager skips H2.
            if (l2().layoutManager is GridLayoutManager) {
                (l2().layoutManager as? LinearLayoutManager)?.H2(4)
            }

            // Disable animation for grid
            l2().setItemAnimator(null)

            // Add cache for grid
            l2().setItemViewCacheSize(30)

            // Set memory drawing item image cache
            l2().setDrawingCacheEnabled(true)
            l2().setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
        }
    }
}
