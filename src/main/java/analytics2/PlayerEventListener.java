package analytics2;

import app.videoinfo.ProductInfo;

/**
 * Playback callbacks. onBuffer and onProgress take long values, and onError receives a ProductInfo
 * rather than an exception.
 */
public interface PlayerEventListener {

    void onPlay();

    void onPause();

    void onStop();

    void onSeekStart();

    void onSeekEnd();

    void onBuffer(long bufferedMs);

    void onAdStart();

    void onAdEnd();

    void onProgress(long currentPositionMs);

    void onComplete();

    void onError(ProductInfo info);
}
