package binding

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import app.icons.TextStyleBinder
import components.PosterInfo
import databinding.DataBindingLifecycle
import deferred.observeFlow
import ui.style.ObservableValue

/**
 * Binds text models to TextViews: the view shows the model's text for as long as the lifecycle
 * owner lives, and is hidden when bound with no model.
 */
object BindingAdapters {

    @JvmStatic
    fun bindText(textView: TextView, text: BindingText?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        ButtonBinder.bindClickHandler(textView, null)
        ButtonBinder.bind(textView, text, lifecycleOwnerWrapper)
        val richText = (text as? PosterInfo)?.richText
        if (richText != null) {
            richText.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { textView.text = it.toSpanned() }
        } else {
            text?.textFlow?.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { textView.text = it }
        }
        // A text with an action (a tag, a summary's "more", a tile's title) runs it on a click.
        (text as? PosterInfo)?.action?.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) { action ->
            ButtonBinder.bindClickHandler(textView, action)
        }
    }

    /** Observes with the lifecycle owner of the binding that holds the view. */
    @JvmStatic
    fun bindText(textView: TextView, text: BindingText?) =
        bindText(textView, text, DataBindingLifecycle.wrapLifecycleOwner(textView))

    @JvmStatic
    fun bind(textView: TextView, text: BindingText?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindText(textView, text, lifecycleOwnerWrapper)

    @JvmStatic
    fun setText(textView: TextView, text: BindingText?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindText(textView, text, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindTextWithPresenter(textView: TextView, text: BindingText?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindText(textView, text, lifecycleOwnerWrapper)

    @JvmStatic
    fun bindWithLifecycle(textView: TextView, text: BindingText?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindText(textView, text, lifecycleOwnerWrapper)

    /** The check box's label. */
    @JvmStatic
    fun bindCheckableState(checkBox: CompoundButton, text: BindingText?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindText(checkBox, text, lifecycleOwnerWrapper)

    /** Binds the text, then the text appearance of a styled text. */
    @JvmStatic
    fun bindStyle(textView: TextView, text: BindingText?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) {
        bindText(textView, text, lifecycleOwnerWrapper)
        if (text is ObservableValue) TextStyleBinder.applyStyle(textView, text.getStyle())
    }

    @JvmStatic
    fun bindTextStyle(textView: TextView, text: BindingText?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindStyle(textView, text, lifecycleOwnerWrapper)

    @JvmStatic
    fun applyTextStyle(textView: TextView, text: BindingText?, lifecycleOwnerWrapper: LifecycleOwnerWrapper) =
        bindStyle(textView, text, lifecycleOwnerWrapper)

    /** Binds the text; while it is blank the view is hidden the way [hidden] tells. */
    @JvmStatic
    fun setTextOrHide(
        textView: TextView,
        text: BindingText?,
        hidden: VisibilityState,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) {
        bindText(textView, text, lifecycleOwnerWrapper)
        // Only a view that a blank text hid is shown again; one that the model hid stays hidden.
        var hiddenForBlank = false
        text?.textFlow?.observeFlow(lifecycleOwnerWrapper.lifecycleOwner) {
            if (it.isBlank()) {
                textView.visibility = hidden.visibility
                hiddenForBlank = true
            } else if (hiddenForBlank) {
                hiddenForBlank = false
                if (textView.visibility == hidden.visibility) textView.visibility = View.VISIBLE
            }
        }
    }

    @JvmStatic
    fun bindOptionalText(
        textView: TextView,
        text: BindingText?,
        hidden: VisibilityState,
        lifecycleOwnerWrapper: LifecycleOwnerWrapper
    ) = setTextOrHide(textView, text, hidden, lifecycleOwnerWrapper)
}
