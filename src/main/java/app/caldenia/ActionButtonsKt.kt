/*
 * Fills a LinearLayout with one full-width button per action model, and opens a dialog fragment by
 * id. Each button is an AppCompatTextView with a text appearance, bound to its action. Its look
 * then follows the model's enabled flow for as long as the owner's lifecycle allows.
 */
@file:JvmName("ActionButtonsKt")

package app.caldenia

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import app.util.DpConverter
import binding.ActionModel
import binding.LifecycleOwnerWrapper
import binding.bindAction
import ca.tv5.video.R
import deferred.observeFlow

fun LinearLayout.bindButtons(
    buttonViewModels: List<ActionModel>,
    owner: LifecycleOwnerWrapper,
) {
    // Clearing first makes a repeat call replace the buttons rather than add to them; an empty
    // list leaves the layout empty.
    removeAllViews()
    buttonViewModels.forEach { viewModel ->
        val buttonView = createButtonView(viewModel, context, owner)
        // Full width and content height, with the text centred horizontally across that width.
        val layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        buttonView.gravity = Gravity.CENTER_HORIZONTAL
        buttonView.layoutParams = layoutParams
        this.addView(buttonView)
    }
}

private fun createButtonView(
    viewModel: ActionModel,
    context: Context,
    owner: LifecycleOwnerWrapper,
): TextView {
    val button =
        AppCompatTextView(context, null, R.style.DialogCurrentText).also { button ->
            TextViewCompat.setTextAppearance(
                button,
                R.style.DialogCurrentText
            )
            bindAction(button, viewModel, owner)
        }

    // Enabled buttons are selected and drawn full size, while disabled ones shrink to 75% about
    // their centre. The 8 dp top and bottom padding, with no side padding, is applied again on
    // every emission.
    viewModel.isEnabled()
        .observeFlow(owner.lifecycleOwner())
        { enabled ->
            button.isSelected = enabled
            button.scaleX = if (enabled) 1F else 0.75F
            button.scaleY = if (enabled) 1F else 0.75F
            button.setPadding(0, DpConverter.dpToPx(8), 0, DpConverter.dpToPx(8))
        }

    return button
}

fun showCaldeNia(activity: FragmentActivity, caldeNiaId: String) {
    // The id travels in the fragment arguments under the key shown, and the same fragment tag is
    // used on every call.
    val caldeNia = CaldeNiaFragment()
    val args = Bundle()
    args.putString(
        "EXTRA_META_DIALOG_ID",
        caldeNiaId
    )
    caldeNia.arguments = args
    caldeNia.show(activity.supportFragmentManager, "TAG_META_DIALOG")
}
