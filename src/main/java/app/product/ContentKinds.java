/*
 * Keeps ShortNameTag constants for kinds of content, built once when the class loads and shared
 * through INSTANCE. Only the episode, movie and trailer tags have getters.
 */
package app.product;

public final class ContentKinds {
    public static final ContentKinds INSTANCE;
    private static final ShortNameTag collection;
    private static final ShortNameTag season;
    private static final ShortNameTag episode;
    private static final ShortNameTag movie;
    private static final ShortNameTag extra;
    private static final ShortNameTag trailer;

    public final ShortNameTag getEpisode() {
        return episode;
    }

    public final ShortNameTag getMovie() {
        return movie;
    }

    public final ShortNameTag getTrailer() {
        return trailer;
    }

    private ContentKinds() {
    }

    static {
        // Class initialization runs this whole block before any other thread can use the class, so
        // every tag is set by the time a getter runs.
        ContentKinds instance = new ContentKinds();
        INSTANCE = instance;
        collection = new ShortNameTag("COLLECTION");
        season = new ShortNameTag("SEASON");
        episode = new ShortNameTag("EPISODE");
        movie = new ShortNameTag("MOVIE");
        extra = new ShortNameTag("EXTRA");
        trailer = new ShortNameTag("TRAILER");
    }
}
