package analytics2;

import app.videoinfo.ProductInfo;

/**
 * Playback callbacks. onSeek and onProgress take positions in milliseconds, and setMetadata
 * receives the ProductInfo of the content.
 */
public interface PlayerEventListener {

    void onPause();

    void onPlay();

    void onAdEnd();

    void onBufferStart();

    void onBufferEnd();

    void onSeek(long positionMs);

    void onStop();

    void onAdStart();

    void onProgress(long currentPositionMs);

    void onSessionStart();

    void setMetadata(ProductInfo info);
}
