// Stand-in for androidx.tvprovider's PreviewProgram (androidx.tvprovider is served at no version),
// under the package and names the app's callers use: a program of one of the app's preview
// channels (android.media.tv.TvContract.PreviewPrograms).
package tvprovider;

import android.content.ContentValues;
import android.media.tv.TvContract;

public final class TvProgram {
    private final ContentValues values;

    private TvProgram(ContentValues values) {
        this.values = values;
    }

    ContentValues toContentValues() {
        return new ContentValues(values);
    }

    public static final class Builder extends ProgramColumns<Builder> {
        public Builder setChannelId(long channelId) {
            values.put(TvContract.PreviewPrograms.COLUMN_CHANNEL_ID, channelId);
            return this;
        }

        public TvProgram build() {
            return new TvProgram(new ContentValues(values));
        }
    }
}
