package app.learning

/**
 * One selectable answer; correct marks whether its id is among the right answers.
 */
class AnswerPresenter(
    private val answerId: String,
    private val title: String,
    private val correct: Boolean
)
