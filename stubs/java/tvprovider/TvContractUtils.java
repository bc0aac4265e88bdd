// Stand-in for androidx.tvprovider's TvContractCompat (androidx.tvprovider is served at no
// version), under the package and names the app's callers use: the TV provider's URIs, taken
// from the framework's android.media.tv.TvContract (API 26+).
package tvprovider;

import android.content.Context;
import android.media.tv.TvContract;
import android.net.Uri;

public final class TvContractUtils {

    /** The Watch Next programs table. */
    public static final class WatchNext {
        public static final Uri CONTENT_URI = TvContract.WatchNextPrograms.CONTENT_URI;

        private WatchNext() {
        }
    }

    private TvContractUtils() {
    }

    /** The channel's preview programs. */
    public static Uri buildPreviewProgramsUriForChannel(long channelId) {
        return TvContract.buildPreviewProgramsUriForChannel(channelId);
    }

    public static Uri buildWatchNextUri(long watchNextProgramId) {
        return TvContract.buildWatchNextProgramUri(watchNextProgramId);
    }

    /** Asks the launcher to show the app's channel (the system may ask the user first). */
    public static void requestChannelBrowsable(Context context, long channelId) {
        TvContract.requestChannelBrowsable(context, channelId);
    }
}
