// Part of the androidx.tvprovider stand-in (see TvContentPublisher): the columns that preview and
// Watch Next programs share, written from the builders' values (android.media.tv.TvContract).
package tvprovider;

import android.content.ContentValues;
import android.media.tv.TvContentRating;
import android.media.tv.TvContract;
import android.net.Uri;

public abstract class ProgramColumns<B extends ProgramColumns<B>> {
    final ContentValues values = new ContentValues();

    ProgramColumns() {
    }

    @SuppressWarnings("unchecked")
    private B self() {
        return (B) this;
    }

    private B putUri(String column, Uri uri) {
        values.put(column, uri == null ? null : uri.toString());
        return self();
    }

    public B setContentId(String contentId) {
        values.put(TvContract.PreviewPrograms.COLUMN_CONTENT_ID, contentId);
        return self();
    }

    public B setTitle(String title) {
        values.put(TvContract.PreviewPrograms.COLUMN_TITLE, title);
        return self();
    }

    /** One of TvContract.PreviewPrograms.TYPE_* (TYPE_MOVIE, TYPE_TV_SEASON...). */
    public B setType(int type) {
        values.put(TvContract.PreviewPrograms.COLUMN_TYPE, type);
        return self();
    }

    public B setIntentUri(Uri intentUri) {
        return putUri(TvContract.PreviewPrograms.COLUMN_INTENT_URI, intentUri);
    }

    public B setPosterArtUri(Uri posterArtUri) {
        return putUri(TvContract.PreviewPrograms.COLUMN_POSTER_ART_URI, posterArtUri);
    }

    public B setThumbnailUri(Uri thumbnailUri) {
        return putUri(TvContract.PreviewPrograms.COLUMN_THUMBNAIL_URI, thumbnailUri);
    }

    public B setPreviewVideoUri(Uri previewVideoUri) {
        return putUri(TvContract.PreviewPrograms.COLUMN_PREVIEW_VIDEO_URI, previewVideoUri);
    }

    /** Stored as the program's genre (COLUMN_CANONICAL_GENRE, encoded as TvContract expects). */
    public B setGenre(String genre) {
        values.put(TvContract.PreviewPrograms.COLUMN_CANONICAL_GENRE, TvContract.Programs.Genres.encode(genre));
        return self();
    }

    public B setDurationMillis(int durationMillis) {
        values.put(TvContract.PreviewPrograms.COLUMN_DURATION_MILLIS, durationMillis);
        return self();
    }

    public B setShortDescription(String shortDescription) {
        values.put(TvContract.PreviewPrograms.COLUMN_SHORT_DESCRIPTION, shortDescription);
        return self();
    }

    /** For a series or a season: its number of episodes (COLUMN_ITEM_COUNT). */
    public B setEpisodeCount(int episodeCount) {
        values.put(TvContract.PreviewPrograms.COLUMN_ITEM_COUNT, episodeCount);
        return self();
    }

    /** Stored as TvContract stores ratings: each rating's flattened form, comma-separated. */
    public B setContentRatings(TvContentRating[] ratings) {
        StringBuilder text = new StringBuilder();
        for (TvContentRating rating : ratings) {
            if (text.length() > 0) text.append(',');
            text.append(rating.flattenToString());
        }
        values.put(TvContract.PreviewPrograms.COLUMN_CONTENT_RATING, text.toString());
        return self();
    }
}
