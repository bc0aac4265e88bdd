/*
 * Binds checkbox views to checkable view models by observing the models' flows with observeFlow on
 * the wrapper's lifecycle owner. bindCheckBox hands state and click wiring to the shared binders
 * and then mirrors the model's checked flow onto the view. bindHtmlCheckBox renders the model's
 * text as compact HTML, installs the latest emitted action as the checked-change listener, and
 * mirrors the checked flow.
 */
package app.icons

import androidx.core.text.HtmlCompat
import app.ui.model.Checkable
import app.ui.model.CheckableText
import binding.BindingAdapters
import binding.ButtonBinder
import binding.LifecycleOwnerWrapper
import com.google.android.material.checkbox.MaterialCheckBox
import com.tv5.android.ui.HtmlCheckBox
import deferred.observeFlow

object CheckBoxBindings {
    @JvmStatic
    fun bindCheckBox(
        checkBox: MaterialCheckBox,
        checkBoxViewModel: Checkable,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        BindingAdapters.bindCheckableState(
            checkBox,
            checkBoxViewModel,
            lifecycleOwnerWrapper
        )
        ButtonBinder.bindCheckable(
            checkBox,
            checkBoxViewModel,
            lifecycleOwnerWrapper,
        )
        // Each emission overwrites the view's checked state, so the model flow decides what the
        // box shows after any tap.
        checkBoxViewModel.isChecked().observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { isChecked ->
            checkBox.isChecked = isChecked
        }
    }

    @JvmStatic
    fun bindHtmlCheckBox(
        checkBox: HtmlCheckBox,
        checkBoxViewModel: CheckableText,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        checkBoxViewModel.getText().observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {
            // FROM_HTML_MODE_COMPACT separates block elements with single line breaks instead of
            // blank lines.
            checkBox.setText(HtmlCompat.fromHtml(
                it,
                HtmlCompat.FROM_HTML_MODE_COMPACT
            ))
        }
        checkBoxViewModel.action.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { action ->
            checkBox.setOnCheckedChangeListener {
                action.execute()
            }
        }
        checkBoxViewModel.isChecked().observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { isChecked ->
            checkBox.setChecked(isChecked)
        }

    }
}
