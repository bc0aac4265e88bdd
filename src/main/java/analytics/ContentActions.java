/*
 * Holds ClickTag constants for actions on content as static fields, reached through getters on the
 * single INSTANCE. The private constructor prevents other instances.
 */
package analytics;

public final class ContentActions {
    public static final ContentActions INSTANCE = new ContentActions();
    private static final ClickTag play = new ClickTag("PLAY", "visionner");
    /**
     * like and unlike form a pair whose second strings differ only in the verb suffix, ajouter
     * versus enlever.
     */
    private static final ClickTag like = new ClickTag("LIKE", "favori_ajouter");
    private static final ClickTag unlike = new ClickTag("UNLIKE", "favori_enlever");
    private static final ClickTag moreInfo = new ClickTag("MORE_INFO", "en_savoir_plus");
    /**
     * The three tile tags are given only a key, with no second string passed to the constructor.
     */
    private static final ClickTag tilePoster = new ClickTag("TILE_POSTER");
    private static final ClickTag tileTitle = new ClickTag("TILE_TITLE");
    private static final ClickTag tileMoreInfo = new ClickTag("TILE_MORE_INFO");

    public final ClickTag getLike() {
        return like;
    }

    public final ClickTag getMoreInfo() {
        return moreInfo;
    }

    public final ClickTag getPlay() {
        return play;
    }

    public final ClickTag getUnlike() {
        return unlike;
    }

    private ContentActions() {
    }
}
