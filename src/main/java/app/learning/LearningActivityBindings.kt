/*
 * Rebuilds the list from scratch on each call. Every activity's texts, answer buttons, validate
 * button and feedback are bound to that activity's own model, which keeps the picked answers
 * across rebinds.
 */
package app.learning

import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import binding.ActionBindingAdapters
import binding.BindingAdapters
import binding.LifecycleOwnerWrapper
import ca.tv5.video.R
import deferred.observeFlow

/**
 * Fills the learning activities block's list: one item_learning_activity per activity, its
 * answers as radio buttons (one to pick) or check boxes (several). The list shows while the block
 * is expanded.
 */
object LearningActivityBindings {

    @JvmStatic
    fun bindActivities(list: LinearLayout, block: LearningActivitiesViewModel?, owner: LifecycleOwnerWrapper) {
        // A rebind inflates every item again, so the old views are cleared first; without this the
        // items would repeat.
        list.removeAllViews()
        // With a null block the list stays empty and keeps its previous visibility.
        block ?: return
        observeFlow(block.expanded, owner.lifecycleOwner()) { list.visibility = if (it) View.VISIBLE else View.GONE }
        block.activities.forEach { activity ->
            val view = LayoutInflater.from(list.context).inflate(R.layout.item_learning_activity, list, false)
            BindingAdapters.bindText(view.findViewById(R.id.learning_activity_title), activity.title, owner)
            BindingAdapters.bindText(view.findViewById(R.id.learning_activity_directive), activity.directive, owner)
            BindingAdapters.bindText(view.findViewById(R.id.learning_activity_question), activity.question, owner)
            val answers = view.findViewById<RadioGroup>(R.id.learning_activity_answers)
            activity.answers.forEach { answer ->
                val button: CompoundButton = if (activity.multipleAnswers) CheckBox(list.context) else RadioButton(list.context)
                button.text = answer.title
                // Set before the listener is attached, so restoring a picked answer does not call
                // pick.
                button.isChecked = activity.isPicked(answer.answerId)
                // For one-answer activities, pick clears the picked set on every check, so only
                // the last checked answer stays picked.
                button.setOnCheckedChangeListener { _, checked -> activity.pick(answer.answerId, checked) }
                button.id = View.generateViewId() // the group keeps track of a checked button by its id
                answers.addView(button)
            }
            ActionBindingAdapters.bindButtonAction(view.findViewById(R.id.learning_activity_validate), activity.validateButton, owner)
            BindingAdapters.bindText(view.findViewById<TextView>(R.id.learning_activity_feedback), activity.feedback, owner)
            list.addView(view)
        }
    }
}
