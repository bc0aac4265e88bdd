/*
 * Holds four ActionTag constants, each a key plus a second string, returned by getters on the
 * single shared INSTANCE. The private constructor prevents any other instance.
 */
package analytics;

public final class ClickTypes {
    public static final ClickTypes INSTANCE = new ClickTypes();
    private static final ActionTag poster = new ActionTag("POSTER", "image_contenu");
    private static final ActionTag title = new ActionTag("TITLE", "titre_contenu");
    private static final ActionTag moreInfo = new ActionTag("MORE_INFO", "en_savoir_plus");
    /**
     * The second string here is just the key in lower case, unlike the other three, whose second
     * strings differ from their keys.
     */
    private static final ActionTag unknown = new ActionTag("UNKNOWN", "unknown");

    public final ActionTag getMoreInfo() {
        return moreInfo;
    }

    public final ActionTag getPoster() {
        return poster;
    }

    public final ActionTag getTitle() {
        return title;
    }

    public final ActionTag getUnknown() {
        return unknown;
    }

    private ClickTypes() {
    }
}
