// Stand-in for androidx.tvprovider's PreviewChannelHelper (androidx.tvprovider is served at no
// version), under the package and names the app's callers use: publishes the app's preview
// channels and programs and its Watch Next programs through the ContentResolver, into the TV
// provider's tables (android.media.tv.TvContract, API 26+). Call it off the main thread.
package tvprovider;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.media.tv.TvContract;
import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TvContentPublisher {
    private final Context context;

    public TvContentPublisher(Context context) {
        this.context = context;
    }

    /** The app's own channels: the provider shows an app only the channels it published. */
    public List<TvChannel> getChannels() {
        List<TvChannel> channels = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(
                TvContract.Channels.CONTENT_URI, TvChannel.PROJECTION, null, null, null)) {
            while (cursor != null && cursor.moveToNext()) {
                channels.add(TvChannel.fromCursor(cursor));
            }
        }
        return channels;
    }

    /** Inserts the channel and stores its logo; returns the new channel's id. */
    public long publishChannel(TvChannel channel) {
        Uri uri = context.getContentResolver().insert(TvContract.Channels.CONTENT_URI, channel.toContentValues());
        if (uri == null) throw new IllegalStateException("The TV provider did not insert the channel");
        long channelId = ContentUris.parseId(uri);
        writeLogo(channelId, channel.getLogo());
        return channelId;
    }

    public void updateChannel(long channelId, TvChannel channel) {
        context.getContentResolver().update(TvContract.buildChannelUri(channelId), channel.toContentValues(), null, null);
        writeLogo(channelId, channel.getLogo());
    }

    public long addPreviewProgram(TvProgram program) {
        return insert(TvContract.PreviewPrograms.CONTENT_URI, program.toContentValues());
    }

    public long addWatchNextProgram(WatchNextProgram program) {
        return insert(TvContract.WatchNextPrograms.CONTENT_URI, program.toContentValues());
    }

    private long insert(Uri table, android.content.ContentValues values) {
        Uri uri = context.getContentResolver().insert(table, values);
        if (uri == null) throw new IllegalStateException("The TV provider did not insert into " + table);
        return ContentUris.parseId(uri);
    }

    /** Copies the logo image into the channel's logo (TvContract.buildChannelLogoUri). */
    private void writeLogo(long channelId, Uri logo) {
        if (logo == null) return;
        try (InputStream in = context.getContentResolver().openInputStream(logo);
             OutputStream out = context.getContentResolver().openOutputStream(TvContract.buildChannelLogoUri(channelId))) {
            if (in == null || out == null) return;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException e) {
            throw new IllegalStateException("Unable to store the channel logo", e);
        }
    }
}
