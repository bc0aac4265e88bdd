/*
 * Provides five shared PlaceholderType constants (checkbox, radio, text, password, email) through
 * getters on the INSTANCE singleton. Unlike the upper-case keys in the other holder classes, these
 * strings are lower-case, and each getter returns one fixed static object.
 */
package app.model;

public final class InputTypes {
    public static final InputTypes INSTANCE = new InputTypes();
    private static final PlaceholderType CHECKBOX = new PlaceholderType("checkbox");
    private static final PlaceholderType RADIO = new PlaceholderType("radio");
    private static final PlaceholderType TEXT = new PlaceholderType("text");
    private static final PlaceholderType PASSWORD = new PlaceholderType("password");
    private static final PlaceholderType EMAIL = new PlaceholderType("email");

    private InputTypes() {
    }

    public final PlaceholderType getCheckbox() {
        return CHECKBOX;
    }

    public final PlaceholderType getEmail() {
        return EMAIL;
    }

    public final PlaceholderType getPassword() {
        return PASSWORD;
    }

    public final PlaceholderType getRadio() {
        return RADIO;
    }

    public final PlaceholderType getText() {
        return TEXT;
    }
}
