/*
 * Defines four FallbackNameTag constants for kinds of question: plain choices, choices with a
 * blank space, choices with an image, and true or false. They are built once when the class loads
 * and reached through the getters on INSTANCE.
 */
package app.product;

public final class QuestionKinds {
    public static final QuestionKinds INSTANCE;
    private static final FallbackNameTag choices;
    private static final FallbackNameTag choicesWithBlankSpace;
    private static final FallbackNameTag choicesWithImage;
    private static final FallbackNameTag trueOrFalse;

    public final FallbackNameTag getChoices() {
        return choices;
    }

    public final FallbackNameTag getChoicesWithBlankSpace() {
        return choicesWithBlankSpace;
    }

    public final FallbackNameTag getChoicesWithImage() {
        return choicesWithImage;
    }

    public final FallbackNameTag getTrueOrFalse() {
        return trueOrFalse;
    }

    private QuestionKinds() {
    }

    static {
        QuestionKinds instance = new QuestionKinds();
        INSTANCE = instance;
        // Each tag is built from a single upper-snake-case name, unlike the two-string items in
        // ProductCategory.
        choices = new FallbackNameTag("CHOICES");
        choicesWithBlankSpace = new FallbackNameTag("CHOICES_WITH_BLANK_SPACE");
        choicesWithImage = new FallbackNameTag("CHOICES_WITH_IMAGE");
        trueOrFalse = new FallbackNameTag("TRUE_OR_FALSE");
    }
}
