/*
 * Static view helpers for account input fields. One binds a text field and locks or unlocks it,
 * showing a lock icon when locked. Another switches the input background between two drawables.
 * The third hides or shows the whole input layout.
 */
package app.account.ui

import android.view.View
import android.widget.EditText
import ca.tv5.video.R
import com.google.android.material.textfield.TextInputLayout
import binding.EditTextDrawableBinder
import binding.LifecycleOwnerWrapper
import binding.TextFieldBinding
import binding.TextInputBinding

object InputFieldBindings {
    @JvmStatic
    fun bindLockableField(
        editText: EditText,
        textInputBinding: TextInputBinding?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper,
        lockValueText: Boolean
    ) {
        // The shared text binding runs first, and locking is then layered on top of it.
        TextFieldBinding.bind(editText, textInputBinding, lifecycleOwnerWrapper)
        // A locked field takes neither clicks nor focus, so the keyboard cannot open on it.
        editText.isClickable = !lockValueText
        editText.isFocusable = !lockValueText
        if (lockValueText) {
            EditTextDrawableBinder.setDrawable(
                editText,
                editText.context.getDrawable(R.drawable.ic_locked_value)
            )
        } else {
            // Passing null clears any lock icon left from a previous locked state.
            EditTextDrawableBinder.setDrawable(editText, null)
        }
    }

    @JvmStatic
    fun setInputBackground(textInputLayout: TextInputLayout, highlight: Boolean) {
        textInputLayout.setBackgroundResource(
            if (highlight) {
                R.drawable.login_input_text
            } else {
                R.drawable.login_input_text_selector
            }
        )
    }

    @JvmStatic
    fun setInputVisible(textInputLayout: TextInputLayout, hide: Boolean) {
        // GONE also frees the layout space, unlike INVISIBLE.
        textInputLayout.visibility = if (hide) View.GONE else View.VISIBLE
    }
}
