/*
 * A subtitle that shows one fixed cue list at all times: it reports a single event at time zero,
 * returns the same list for any timestamp, and always returns -1 as the next event index.
 */
package app.subtitle.pgs;

import java.util.List;

import com.google.android.exoplayer2.text.Subtitle;

final class StaticSubtitles implements Subtitle {
   private final List cues;

   public StaticSubtitles(List cues) {
      this.cues = cues;
   }

   @Override
   public int getNextEventTimeIndex(long timeUs) {
      return -1;
   }

   @Override
   public List getCues(long timeUs) {
      return this.cues;
   }

   @Override
   public long getEventTime(int index) {
      return 0L;
   }

   @Override
   public int getEventTimeCount() {
      return 1;
   }
}
