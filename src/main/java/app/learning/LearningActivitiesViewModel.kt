package app.learning

import actions.ActionHandler
import app.content.model.BlockItemViewModel
import app.graphql.model.TypedContent
import app.mapping.toButtonModel
import app.mapping.toLabel
import app.mapping.toPlainText
import app.model.InputTypes.INSTANCE as InputTypes
import binding.BindingText
import binding.ContentReference
import components.PosterInfo
import deferred.Publishers
import deferred.emptyDeferred
import deferred.map
import viewmodel.ActionBlock
import viewmodel.BaseViewModel

/**
 * The learning activities block of a product page: its title and subtitle, and its activities,
 * shown at once when the block opens by default, or by a tap on its "more" toggle.
 */
class LearningActivitiesViewModel(presenter: LearningActivitiesBlockPresenter) : BaseViewModel(), BlockItemViewModel {
    override val contentType: TypedContent = presenter.action
    override val id = "$contentType${presenter.label.text}"
    val title: BindingText = presenter.label.toLabel()
    val subtitle: BindingText = presenter.subtitlePresenter.toLabel()

    val expanded = Publishers.just(presenter.expandable)

    /** "More" while the activities are hidden, "less" while they show; a tap switches. */
    val toggle = ActionBlock().apply {
        titleText = expanded.map { if (it) presenter.moreLessToggle.offText else presenter.moreLessToggle.onText }
        clickAction = emptyDeferred(ActionHandler { expanded.setValue(!expanded.value) })
    }

    val activities = presenter.activityPresenters.map { LearningActivityItem(it) }

    init {
        // A block with no activity shows nothing.
        setVisible(emptyDeferred(!presenter.isEmpty))
    }

    override fun isContentEqual(other: ContentReference) = other is LearningActivitiesViewModel && other.id == id
}

/**
 * One activity: its texts, its answers (one to pick, or several), and the feedback that
 * "validate" gives on the answers picked.
 */
class LearningActivityItem(presenter: LearningActivityPresenter) {
    private val section = (presenter as? TrueFalseLearningActivityPresenter)?.answerSection
        ?: (presenter as AnswerLearningActivityPresenter).resultPresenter

    val title: BindingText = presenter.titlePresenter.toLabel()
    val directive: BindingText = presenter.descriptionPresenter.toLabel()

    /** A blank-space activity shows its blank in place of the placeholder. */
    val question: BindingText = (presenter.directivePresenter.text ?: "").let { text ->
        (presenter as? BlankSpaceLearningActivityPresenter)?.let { text.replace(it.placeholder, it.blankSpaceLabel) } ?: text
    }.toPlainText()

    val answers = section.answerPresenters.toList()
    val multipleAnswers = section.inputType != InputTypes.radio
    private val picked = mutableSetOf<String>()

    private val feedbackText = Publishers.just("")
    val feedback = PosterInfo().apply {
        setText(feedbackText)
        setVisible(feedbackText.map { it.isNotEmpty() })
    }

    val validateButton: ActionBlock = section.validateButton.toButtonModel {
        it.clickAction = emptyDeferred(ActionHandler { validate() })
    }

    fun isPicked(answerId: String) = answerId in picked

    fun pick(answerId: String, checked: Boolean) {
        if (!multipleAnswers && checked) picked.clear()
        if (checked) picked.add(answerId) else picked.remove(answerId)
    }

    /** Right when the answers picked are the right ones, all of them. */
    private fun validate() {
        val texts = if (picked == section.rightAnswerIds.toSet()) {
            listOf(section.rightResultPresenter.text, section.questionPresenter?.text)
        } else {
            listOf(section.wrongResultPresenter.text, section.wrongResultDirectivePresenter.text)
        }
        feedbackText.setValue(texts.filterNot { it.isNullOrEmpty() }.joinToString("\n"))
    }
}
