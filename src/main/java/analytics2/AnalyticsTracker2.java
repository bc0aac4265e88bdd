/*
 * Contract for reporting player lifecycle, advertising, seek, subtitle and screen events; several
 * playback callbacks take a position as an int, and seek takes both the from and to positions.
 */
package analytics2;

import java.util.Map;

public interface AnalyticsTracker2 {

    void adStart();

    void trackEvent(Map<String, Object> parameters);

    void adEnd();

    void seek(int from, int to);

    void stop();

    void bufferStart(int position);

    void playbackResumed(int position);

    void play(int position);

    void playbackStart(int position);

    void playbackStopped(int position);

    void removeSubtitleLanguage();

    void sessionEnd(int position);

    void trackScreen(Map<String, Object> context);

    void playbackPaused(int position);

}
