package binding

import android.graphics.drawable.Drawable
import android.widget.EditText

/** Shows a drawable at the end of an EditText, or none. */
object EditTextDrawableBinder {
    @JvmStatic
    fun setDrawable(editText: EditText, drawable: Drawable?) {
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, drawable, null)
    }
}
