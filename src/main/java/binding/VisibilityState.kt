package binding

import android.view.View

/** How a view is hidden: keeping its room in the layout, or not. */
enum class VisibilityState(val visibility: Int) {
    INVISIBLE(View.INVISIBLE),
    GONE(View.GONE)
}
