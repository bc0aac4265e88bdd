package channelpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.app.f_2
import androidx.leanback.app.n_2
import androidx.recyclerview.widget.GridLayoutManager

class ChannelPageFragmentFactory : f_2.p_2() {
    /**
     * The argument is ignored; every call returns a new GridFragment.
     */
    override fun a(o: Any?): Fragment {
        return GridFragment()
    }

    class GridFragment : n_2() {
        override fun B2(z: Boolean) {
            // Always passes true, whatever value callers give.
            super.B2(true)
        }

        override fun M0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            // Runs before the view is created.
            B2(true)
            return super.M0(inflater, container, savedInstanceState)
        }

        override fun h1(view: View, bundle: Bundle?) {
            super.h1(view, bundle)

            l2().let { gridView ->
                gridView.layoutManager?.I1(true)
                (gridView.layoutManager as? GridLayoutManager)?.H2(4)
                // No item animator, so item changes are not animated.
                gridView.itemAnimator = null
                // Keeps up to 30 off-screen item views before they go to the recycled pool.
                gridView.setItemViewCacheSize(30)
                gridView.isDrawingCacheEnabled = true
                gridView.drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            }
        }
    }
}
