package analytics2;

import java.util.Map;

/**
 * Receives playback and screen analytics. The interface declares the calls only and imposes no
 * order between them.
 */
public interface AnalyticsTracker2 {

    void start();

    void trackEvent(Map<String, Object> parameters);

    void flush();

    void setProgress(int progress, int total);

    void stop();

    void setPosition(int refId);

    void setVolume(int volume);

    void setQuality(int index);

    void setSubtitleIndex(int index);

    void setEpisode(int index);

    void pause();

    void setSeason(int refId);

    void trackScreen(Map<String, Object> context);

    void setDuration(int durationSeconds);

}
