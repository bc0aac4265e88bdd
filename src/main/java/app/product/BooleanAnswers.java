/*
 * Holds two shared LongNameTag constants for true and false answers. Both are built once when the
 * class loads and are returned by the getters on INSTANCE.
 */
package app.product;

public final class BooleanAnswers {
    public static final BooleanAnswers INSTANCE;
    private static final LongNameTag trueAnswer;
    private static final LongNameTag falseAnswer;

    public final LongNameTag getFalseAnswer() {
        return falseAnswer;
    }

    public final LongNameTag getTrueAnswer() {
        return trueAnswer;
    }

    private BooleanAnswers() {
    }

    static {
        BooleanAnswers instance = new BooleanAnswers();
        INSTANCE = instance;
        trueAnswer = new LongNameTag("TRUE");
        falseAnswer = new LongNameTag("FALSE");
    }
}
