// Stand-in for androidx.tvprovider's WatchNextProgram (androidx.tvprovider is served at no
// version), under the package and names the app's callers use: a program of the launcher's
// Watch Next row (android.media.tv.TvContract.WatchNextPrograms).
package tvprovider;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract;

public final class WatchNextProgram {

    /** The columns read back by fromCursor(). */
    public static final String[] PROJECTION = {
            TvContract.WatchNextPrograms._ID,
            TvContract.WatchNextPrograms.COLUMN_CONTENT_ID,
    };

    private final long id;
    private final ContentValues values;

    private WatchNextProgram(long id, ContentValues values) {
        this.id = id;
        this.values = values;
    }

    public long getId() {
        return id;
    }

    ContentValues toContentValues() {
        return new ContentValues(values);
    }

    /** Reads a row queried with PROJECTION. */
    public static WatchNextProgram fromCursor(Cursor cursor) {
        ContentValues values = new ContentValues();
        values.put(TvContract.WatchNextPrograms.COLUMN_CONTENT_ID, cursor.getString(1));
        return new WatchNextProgram(cursor.getLong(0), values);
    }

    public static final class Builder extends ProgramColumns<Builder> {
        /** One of TvContract.WatchNextPrograms.WATCH_NEXT_TYPE_*. */
        public Builder setWatchNextType(int watchNextType) {
            values.put(TvContract.WatchNextPrograms.COLUMN_WATCH_NEXT_TYPE, watchNextType);
            return this;
        }

        public Builder setLastPlaybackPositionMillis(int positionMillis) {
            values.put(TvContract.WatchNextPrograms.COLUMN_LAST_PLAYBACK_POSITION_MILLIS, positionMillis);
            return this;
        }

        /** When the user last engaged with the program, in UTC milliseconds (orders the row). */
        public Builder setLastEngagementType(long lastEngagementTimeUtcMillis) {
            values.put(TvContract.WatchNextPrograms.COLUMN_LAST_ENGAGEMENT_TIME_UTC_MILLIS, lastEngagementTimeUtcMillis);
            return this;
        }

        public WatchNextProgram build() {
            return new WatchNextProgram(-1, new ContentValues(values));
        }
    }
}
