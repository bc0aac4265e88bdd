/*
 * Extension and top-level shortcuts that forward to the binder objects, so callers can bind a view
 * without naming the binder; the behaviour is theirs.
 */
@file:JvmName("Bindings")

package binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView

/** Binds the state every model shares to this view. */
fun View.bind(viewModel: BlockUiState?, owner: LifecycleOwnerWrapper) = ButtonBinder.bind(this, viewModel, owner)

fun TextView.bindText(text: BindingText?, owner: LifecycleOwnerWrapper) = BindingAdapters.bindText(this, text, owner)

/**
 * The bindText extension compiles to the same JVM signature, so this one needs its own JVM name to
 * avoid a clash.
 */
@JvmName("bindTextView")
fun bindText(textView: TextView, text: BindingText?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
    BindingAdapters.bindText(textView, text, lifecycleOwnerWrapper)

fun View.bindButton(action: ActionModel?, owner: LifecycleOwnerWrapper) = ActionBindingAdapters.bindAction(this, action, owner)

fun bindAction(view: View, viewModel: ActionModel?, owner: LifecycleOwnerWrapper) =
    ActionBindingAdapters.bindAction(view, viewModel, owner)

fun ImageView.bindImage(image: ImageViewModel?, owner: LifecycleOwnerWrapper) = ImageBinding.bind(this, image, owner)
