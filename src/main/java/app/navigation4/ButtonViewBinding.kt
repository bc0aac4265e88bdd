/*
 * Binds an ActionModel to a Button through ActionBindingAdapters, first wrapping it in
 * DefaultTextButtonViewModel so that a blank label shows the placeholder instead.
 */
package app.navigation4

import android.widget.Button
import binding.ActionBindingAdapters
import binding.ActionModel
import binding.LifecycleOwnerWrapper

fun Button.bindButton(lifecycleOwnerWrapper: LifecycleOwnerWrapper, buttonViewModel: ActionModel, placeholder: String) {
    ActionBindingAdapters.bind(
        this,
        DefaultTextButtonViewModel(
            buttonViewModel,
            placeholder
        ),
        lifecycleOwnerWrapper
    )
}
