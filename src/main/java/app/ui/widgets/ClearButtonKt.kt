/*
 * Adds a clear button to an EditText, using its end compound drawable. setupClearButton shows the
 * drawable only while there is text. It hooks afterTextChanged to refresh the drawable and to
 * notify on non-empty text. It hooks onRightDrawableClicked to empty the field, hide the drawable,
 * notify and refocus. Setting the touch listener replaces any earlier one on the view.
 */
package app.ui.widgets

import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.widget.EditText

fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

fun EditText.setupClearButton(
    onTextChanged: (() -> Unit)? = null,
    onClear: (() -> Unit)? = null
) {
    // Index 2 is the end drawable; if none is set, nothing is wired up.
    val clearDrawable = compoundDrawablesRelative[2]
    if (clearDrawable != null) {
        setupClearButton(onTextChanged, onClear, clearDrawable)
    }
}

fun EditText.setupClearButton(
    onTextChanged: (() -> Unit)?,
    onClear: (() -> Unit)?,
    clearDrawable: Drawable
) {
    // Shows the clear drawable only while the field has text
    val updateClearDrawable = {
        setCompoundDrawablesRelative(
            compoundDrawablesRelative[0],
            null,
            if (text.isNotEmpty()) clearDrawable else null,
            null
        )
    }
    updateClearDrawable()
    afterTextChanged {
        // Clearing also fires this watcher, but onTextChanged is skipped because the text is then
        // empty.
        if (it.isNotEmpty()) {
            onTextChanged?.invoke()
        }
        updateClearDrawable()
    }
    onRightDrawableClicked {
        text.clear()
        setCompoundDrawablesRelative(compoundDrawablesRelative[0], null, null, null)
        onClear?.invoke()
        requestFocus()
    }
}

fun EditText.onRightDrawableClicked(onClicked: (EditText) -> Unit) {
    // Touches inside the right padding area count as clicks on the right drawable
    setOnTouchListener { view, event ->
        if (view is EditText && event.x >= view.width - view.totalPaddingRight) {
            if (event.action == MotionEvent.ACTION_UP) {
                onClicked(this)
            }
            true
        } else {
            false
        }
    }
}
