/*
 * Holds one answer's id, display title and correctness flag.
 */
package app.learning

class AnswerPresenter(
    val answerId: String,
    val title: String,
    private val correct: Boolean
)
