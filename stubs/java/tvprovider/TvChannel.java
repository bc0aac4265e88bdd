// Stand-in for androidx.tvprovider's PreviewChannel (androidx.tvprovider is served at no version),
// under the package and names the app's callers use: one of the app's preview channels, stored in
// the TV provider's channels table (android.media.tv.TvContract.Channels).
package tvprovider;

import android.content.ContentValues;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

public final class TvChannel {

    static final String[] PROJECTION = {
            TvContract.Channels._ID,
            TvContract.Channels.COLUMN_DISPLAY_NAME,
            TvContract.Channels.COLUMN_APP_LINK_TEXT,
            TvContract.Channels.COLUMN_APP_LINK_INTENT_URI,
    };

    private final long id;
    private final String displayName;
    private final String appName;
    private final Uri appLinkUri;
    private final Uri logo;

    private TvChannel(Builder builder) {
        id = builder.id;
        displayName = builder.displayName;
        appName = builder.appName;
        appLinkUri = builder.appLinkUri;
        logo = builder.logo;
    }

    public long getId() {
        return id;
    }

    Uri getLogo() {
        return logo;
    }

    /** The columns written for a preview channel (the provider fills in the package name). */
    ContentValues toContentValues() {
        ContentValues values = new ContentValues();
        values.put(TvContract.Channels.COLUMN_TYPE, TvContract.Channels.TYPE_PREVIEW);
        values.put(TvContract.Channels.COLUMN_DISPLAY_NAME, displayName);
        values.put(TvContract.Channels.COLUMN_APP_LINK_TEXT, appName);
        values.put(TvContract.Channels.COLUMN_APP_LINK_INTENT_URI, appLinkUri == null ? null : appLinkUri.toString());
        return values;
    }

    static TvChannel fromCursor(Cursor cursor) {
        Builder builder = new Builder();
        builder.id = cursor.getLong(0);
        builder.displayName = cursor.getString(1);
        builder.appName = cursor.getString(2);
        String link = cursor.getString(3);
        builder.appLinkUri = link == null ? null : Uri.parse(link);
        return builder.build();
    }

    public static final class Builder {
        private long id = -1;
        private String displayName;
        private String appName;
        private Uri appLinkUri;
        private Uri logo;

        public Builder() {
        }

        public Builder(TvChannel other) {
            id = other.id;
            displayName = other.displayName;
            appName = other.appName;
            appLinkUri = other.appLinkUri;
            logo = other.logo;
        }

        public Builder setDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        /** Shown with the app link (TvContract.Channels.COLUMN_APP_LINK_TEXT). */
        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setAppLinkUri(Uri appLinkUri) {
            this.appLinkUri = appLinkUri;
            return this;
        }

        /** An image the content resolver can open (android.resource://, content://, file://). */
        public Builder setLogo(Uri logo) {
            this.logo = logo;
            return this;
        }

        public TvChannel build() {
            return new TvChannel(this);
        }
    }
}
