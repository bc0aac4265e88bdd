/*
 * Binds an EditText in both directions to a TextInputBinding. Typing pushes the field's full text
 * into the model through a TextWatcher, and the model's hint, text, color, enabled, input type and
 * editor action flows update the view under the lifecycle owner. The watcher is stored under
 * R.id.textWatcher with ListenerUtil, so rebinding replaces it rather than stacking another.
 * runWithoutWatcher uses the same tag to detach it while model values are applied, so those writes
 * do not echo back into the model. A null model is replaced by one shared default.
 */
package binding

import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import androidx.databinding.adapters.ListenerUtil
import deferred.emptyDeferred
import deferred.observeFlow
import ca.tv5.video.R
import we.TextInputModel
import actions.ActionHandler
import app.color.ScheduleElement
import xe.TextInputType

object TextFieldBinding {

    /**
     * This is a single instance, so every field bound with a null model shares its state.
     */
    private val defaultWatcher = TextInputModel().apply {
        this.setVisible(emptyDeferred(true))
    }

    private fun EditText.attachWatcher(m: TextInputBinding) {
        object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // `text` resolves to the EditText's own text, so the model receives the whole
                // current value on each change rather than just the changed span.
                m.updateText(text.toString())
            }
        }.apply {
            // trackListener stores this watcher under the tag and returns the one previously
            // stored there, which is removed so that only one watcher stays attached.
            ListenerUtil.trackListener(this@attachWatcher, this, R.id.textWatcher)
                ?.also(this@attachWatcher::removeTextChangedListener)
            this@attachWatcher.addTextChangedListener(this)
        }
    }

    @JvmStatic
    fun bind(
        editText: EditText,
        m: TextInputBinding?,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ): Unit {
        // This first call receives m before the fallback is applied, so it may be null.
        ButtonBinder.bind(
            sourceImage = editText,
            viewModel = m,
            lifecycleOwnerWrapper = lifecycleOwnerWrapper
        )

        // From here on m is never null.
        @Suppress("NAME_SHADOWING")
        val m = m ?: defaultWatcher

        editText.attachWatcher(m)

        m.hint()
            .observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {
                setHint(editText, it)
            }

        m.text()
            .observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {
                // The watcher is detached so that this model-driven write does not call
                // updateText. Equal text is skipped because setText would still replace the
                // content and reset the cursor.
                editText.runWithoutWatcher {
                    if (it != editText.text.toString()) {
                        with(editText) {
                            setText(it)
                        }
                    }
                }
            }

        m.textColor()
            .observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { textColor ->
                if (textColor != ScheduleElement.none()) {
                    editText.setTextColor(textColor.resolve())
                }
            }

        m.enabled()
            .observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {
                editText.isEnabled = it
            }

        m
            .getInputType()
            .observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { inputType ->
                editText.runWithoutWatcher {
                    // Because when is used as an expression, it must cover every TextInputType.
                    // For example, NUMBER_DECIMAL maps to TYPE_CLASS_NUMBER combined with
                    // TYPE_NUMBER_FLAG_DECIMAL.
                    editText.inputType = when (inputType) {
                        TextInputType.DATE -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_DATE
                        TextInputType.DATETIME -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_NORMAL
                        TextInputType.EMAIL -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        TextInputType.MULTILINE -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_MULTI_LINE or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        TextInputType.NUMBER -> InputType.TYPE_CLASS_NUMBER
                        TextInputType.NUMBER_DECIMAL -> InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                        TextInputType.PASSWORD -> InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                        TextInputType.PHONE_NUMBER -> InputType.TYPE_CLASS_PHONE
                        TextInputType.TEXT -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
                        TextInputType.TIME -> InputType.TYPE_CLASS_DATETIME or InputType.TYPE_DATETIME_VARIATION_TIME
                    }
                }
            }

        m
            .editorAction()
            .observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { action ->
                if (action == ActionHandler.none()) {
                    // A none() action removes any listener set by an earlier emission.
                    editText.setOnEditorActionListener(null)
                } else {
                    // Each listed IME action runs the action and returns false, which marks the
                    // event as not consumed, so the framework's default handling for that action
                    // still runs. Other action ids are ignored.
                    editText.setOnEditorActionListener { _, actionId, _ ->
                        when (actionId) {
                            EditorInfo.IME_ACTION_DONE -> {
                                action.execute()
                                false
                            }
                            EditorInfo.IME_ACTION_GO -> {
                                action.execute()
                                false
                            }
                            EditorInfo.IME_ACTION_NEXT -> {
                                action.execute()
                                false
                            }
                            EditorInfo.IME_ACTION_NONE -> {
                                action.execute()
                                false
                            }
                            EditorInfo.IME_ACTION_PREVIOUS -> {
                                action.execute()
                                false
                            }
                            EditorInfo.IME_ACTION_SEARCH -> {
                                action.execute()
                                false
                            }
                            EditorInfo.IME_ACTION_SEND -> {
                                action.execute()
                                false
                            }
                            EditorInfo.IME_ACTION_UNSPECIFIED -> {
                                action.execute()
                                false
                            }
                            else -> {
                                false
                            }
                        }
                    }
                }
            }

        // The second call receives the non-null model, falling back to the default when none was
        // bound.
        ButtonBinder.bind(
            sourceImage = editText,
            viewModel = m,
            lifecycleOwnerWrapper = lifecycleOwnerWrapper
        )
    }

    /**
     * In a TextInputLayout the hint is the layout's label, which stays over the value once there is
     * one (the layout took the field's hint when it was built, and keeps no later one).
     */
    @JvmStatic
    fun setHint(editText: EditText, hint: CharSequence?) {
        (editText.parent?.parent as? TextInputLayout)?.let { it.hint = hint } ?: run { editText.hint = hint }
    }

    // Runs the block with the tracked text watcher detached, then re-attaches it
    private fun EditText.runWithoutWatcher(block: () -> Unit) {
        // This reads whatever attachWatcher last stored under the tag, and is null if no watcher
        // was ever attached.
        val previous: TextWatcher? = ListenerUtil.getListener(this, R.id.textWatcher)

        previous?.let { this@runWithoutWatcher.removeTextChangedListener(it) }
        block()
        if (previous != null) {
            // Re-tracking keeps the tag pointing at the watcher, so later rebinding and detaching
            // still find it.
            ListenerUtil.trackListener(this, previous, R.id.textWatcher)
            this@runWithoutWatcher.addTextChangedListener(previous)
        }
    }
}
