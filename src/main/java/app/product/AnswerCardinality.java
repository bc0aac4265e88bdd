/*
 * Holds two shared PrimaryNameTag constants, one for a single answer and one for multiple answers.
 * Both are created once when the class loads and are read through the getters on INSTANCE.
 */
package app.product;

public final class AnswerCardinality {
    public static final AnswerCardinality INSTANCE;
    private static final PrimaryNameTag singleAnswer;
    private static final PrimaryNameTag multipleAnswers;

    public final PrimaryNameTag getMultipleAnswers() {
        return multipleAnswers;
    }

    public final PrimaryNameTag getSingleAnswer() {
        return singleAnswer;
    }

    private AnswerCardinality() {
    }

    static {
        AnswerCardinality instance = new AnswerCardinality();
        INSTANCE = instance;
        singleAnswer = new PrimaryNameTag("SINGLE_ANSWER");
        multipleAnswers = new PrimaryNameTag("MULTIPLE_ANSWERS");
    }
}
