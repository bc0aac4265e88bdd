/*
 * Builds presenters with LearningActivityPresenterFactory.createPresenter and reads their private
 * fields by reflection. It checks which answer ids are marked correct and which input type each
 * answer section uses. TRUE_OR_FALSE yields a radio section holding TRUE and FALSE. CHOICES with
 * MULTIPLE_ANSWERS yields a checkbox section plus a rightAnswerIds array. An unknown type throws
 * IllegalArgumentException.
 */
package app.learning

import app.i18n.DefaultStrings
import app.model.InputTypes.INSTANCE as InputTypes
import com.tv5.common.models.products.LearningActivity
import com.tv5.common.models.products.LearningActivityAnswer
import com.tv5.common.models.products.LearningActivityConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Which answers of a learning activity count as right, and how they are picked (the presenters
 * keep this for the activity's view, so it is read from their fields).
 */
class LearningAnswersTest {

    /**
     * Every activity shares the same id and texts; only the type and the configuration vary.
     */
    private fun activity(type: String, configuration: LearningActivityConfiguration) =
        LearningActivity("LearningActivity", "la-1", "Le lac", null, "Les trois familles vivent au bord du même lac.", null, type, configuration)

    /**
     * Walks from the object's class up through its superclasses and reads the first declared field
     * with that name, so a subclass field hides a superclass field of the same name. Throws if no
     * class in the chain declares the field.
     */
    private fun Any.field(name: String): Any? {
        var type: Class<*>? = javaClass
        while (type != null) {
            type.declaredFields.firstOrNull { it.name == name }?.let { it.isAccessible = true; return it.get(this) }
            type = type.superclass
        }
        error("no field $name in $javaClass")
    }

    /** Each answer's id with whether it is marked right, and the section's input type. */
    private fun section(presenter: LearningActivityPresenter, name: String): Pair<List<Pair<Any?, Any?>>, Any?> {
        val section = presenter.field(name)!!
        @Suppress("UNCHECKED_CAST")
        val answers = (section.field("answerPresenters") as Array<AnswerPresenter>).map { it.field("answerId") to it.field("correct") }
        return answers to section.field("inputType")
    }

    @Test
    fun trueOrFalseMarksTheConfiguredAnswerRight() {
        val presenter = LearningActivityPresenterFactory.createPresenter(
            activity("TRUE_OR_FALSE", LearningActivityConfiguration("LearningActivityConfiguration", "c-1", answer = "FALSE")), 1, 1, DefaultStrings)
        // With answer = "FALSE", the pairs come out as TRUE unmarked then FALSE marked, in a radio
        // section named answerSection.
        assertEquals(listOf("TRUE" to false, "FALSE" to true) to InputTypes.radio, section(presenter, "answerSection"))
    }

    @Test
    fun choicesMarkTheAnswersGivenAsRight() {
        fun answer(id: String, right: Boolean) = LearningActivityAnswer("LearningActivityAnswer", id, right, id.uppercase())
        val configuration = LearningActivityConfiguration("LearningActivityConfiguration", "c-2",
            shuffledAnswerList = listOf(answer("a", true), answer("b", false), answer("c", true)), answerType = "MULTIPLE_ANSWERS")
        val presenter = LearningActivityPresenterFactory.createPresenter(activity("CHOICES", configuration), 2, 3, DefaultStrings)
        // The order follows shuffledAnswerList as given. For this type the section sits in
        // resultPresenter, not answerSection.
        assertEquals(listOf("a" to true, "b" to false, "c" to true) to InputTypes.checkbox, section(presenter, "resultPresenter"))
        // Only the ids whose answers were built as right, kept in list order.
        assertEquals(listOf("a", "c"), (presenter.field("rightAnswerIds") as Array<*>).toList())
    }

    @Test(expected = IllegalArgumentException::class)
    fun anActivityOfAnUnknownTypeIsRefused() {
        LearningActivityPresenterFactory.createPresenter(
            activity("DRAWING", LearningActivityConfiguration("LearningActivityConfiguration", "c-3")), 1, 1, DefaultStrings)
    }
}
