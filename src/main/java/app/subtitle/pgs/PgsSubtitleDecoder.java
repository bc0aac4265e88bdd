/*
 * Decodes PGS bitmap subtitle samples into ExoPlayer cues. decode loads a sample into the input
 * buffer, inflates it if it looks compressed and resets the shared parser state. It then reads
 * segments, each a one-byte type and a two-byte length, until fewer than three bytes remain.
 * Palette, object and presentation segments fill PgsParserState, and an end segment turns that
 * state into a bitmap cue and resets it. The cues are returned in a StaticSubtitles that holds an
 * unmodifiable list.
 */
package app.subtitle.pgs;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.Inflater;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.SimpleSubtitleDecoder;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

public final class PgsSubtitleDecoder extends SimpleSubtitleDecoder {
   /**
    * Reused for every sample; after a successful inflate it is pointed at bufferOut's data.
    */
   private final ParsableByteArray bufferIn = new ParsableByteArray();
   private final ParsableByteArray bufferOut = new ParsableByteArray();
   /**
    * Created on the first compressed sample and kept for later ones.
    */
   private Inflater inflater;
   /**
    * A single state reused across segments; it is reset at the start of every decode and after
    * each end segment.
    */
   private final PgsSubtitleDecoder.PgsParserState pgsState = new PgsSubtitleDecoder.PgsParserState();

   public PgsSubtitleDecoder() {
      super("PgsDecoder");
   }

   // Data starting with 0x78 is zlib-compressed and gets inflated first.
   private void inflateIfNeeded(ParsableByteArray buffer) {
      // Peeks so that the first byte stays in place when no inflation happens; an empty buffer is
      // left alone.
      if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 120) {
         if (this.inflater == null) {
            this.inflater = new Inflater();
         }

         // If inflation fails, bufferIn keeps its compressed bytes and parsing continues over
         // them.
         if (Util.inflate(buffer, this.bufferOut, this.inflater)) {
            buffer.reset(this.bufferOut.getData(), this.bufferOut.limit());
         }
      }

   }

   /**
    * Reads one segment header, hands the body to the state, then sets the position to the segment
    * end so that parsers that read less still advance correctly. Example: type 20 with length 7 at
    * offset 0 leaves position 3 after the header, so segmentEnd is 10.
    */
   private static Cue parseSegment(ParsableByteArray buffer, PgsSubtitleDecoder.PgsParserState state) {
      int limit = buffer.limit();
      int segmentType = buffer.readUnsignedByte();
      int segmentLength = buffer.readUnsignedShort();
      int position = buffer.getPosition();
      Cue cue = null;
      int segmentEnd = segmentLength + position;
      // A segment that claims more bytes than remain is truncated: the buffer jumps to its limit,
      // so the decode loop ends with no cue.
      if (segmentEnd > limit) {
         buffer.setPosition(limit);
         return null;
      } else {
         // segment type 0x80 ends a display set
         if (segmentType != 128) {
            switch(segmentType) {
            case 20:
               state.parsePaletteData(buffer, segmentLength);
               break;
            case 21:
               state.parseObjectData(buffer, segmentLength);
               break;
            case 22:
               state.parsePresentationComposition(buffer, segmentLength);
               break;
            // Unknown segment types are skipped whole by jumping to the segment end.
            default:
               buffer.setPosition(segmentEnd);
               return cue;
            }
         } else {
            // The cue is built before the reset so it uses the completed display set; the reset
            // keeps that set's data out of the next set.
            cue = state.buildCue();
            state.reset();
         }

         buffer.setPosition(segmentEnd);
         return cue;
      }
   }

   @Override
   protected Subtitle decode(byte[] data, int length, boolean reset) {
      // Only the first length bytes of data are parsed.
      this.bufferIn.reset(data, length);
      this.inflateIfNeeded(this.bufferIn);
      // Reset for every sample so that a display set cut off in the previous sample cannot leak
      // into this one.
      this.pgsState.reset();

      ArrayList cues = new ArrayList();
      // Three bytes is the smallest header, a type byte plus a 16-bit length, so a shorter tail is
      // ignored.
      while (this.bufferIn.bytesLeft() >= 3) {
         Cue cue = parseSegment(this.bufferIn, this.pgsState);
         if (cue != null) {
            cues.add(cue);
         }
      }

      return new StaticSubtitles(Collections.unmodifiableList(cues));
   }

   /**
    * Accumulates one display set: video size, window origin, the palette as ARGB ints, and the
    * run-length bitmap bytes with their size. buildCue needs all of these before it returns a cue.
    */
   private static final class PgsParserState {
      /**
       * Sized to the announced pixel data length; its position counts the bytes received so far,
       * so position equal to limit means the object is complete.
       */
      private final ParsableByteArray dataBuffer = new ParsableByteArray();
      private int bitmapHeight;
      private int bitmapWidth;
      /**
       * Indexed by the 8-bit entry id; entries the latest palette segment does not set stay zero.
       */
      private final int[] palette = new int[256];
      private boolean paletteReady;
      private int videoHeight;
      private int videoWidth;
      private int windowX;
      private int windowY;

      /**
       * Appends object bytes to dataBuffer, possibly across several segments. A first fragment
       * also carries a 24-bit length and the bitmap size, while later fragments are plain data.
       * Copies stop at dataBuffer's limit, and parseSegment skips any surplus bytes.
       */
      private void parseObjectData(ParsableByteArray buffer, int length) {
         if (length >= 4) {
            buffer.skipBytes(3);
            int firstInSequence;
            // Bit 128 of this byte marks the first fragment of a sequence.
            if ((buffer.readUnsignedByte() & 128) != 0) {
               firstInSequence = 1;
            } else {
               firstInSequence = 0;
            }

            int remaining = length - 4;
            int bytesToRead;
            if (firstInSequence != 0) {
               if (remaining < 7) {
                  return;
               }

               // This length counts the four width and height bytes read next, so the pixel buffer
               // is sized dataLength - 4. Example: 1004 leaves room for 1000 bytes.
               int dataLength = buffer.readUnsignedInt24();
               if (dataLength < 4) {
                  return;
               }

               this.bitmapWidth = buffer.readUnsignedShort();
               this.bitmapHeight = buffer.readUnsignedShort();
               this.dataBuffer.reset(dataLength - 4);
               // Seven bytes are already consumed from the segment: three length bytes and four
               // size bytes.
               bytesToRead = remaining - 7;
            } else {
               bytesToRead = remaining;
            }

            int position = this.dataBuffer.getPosition();
            int limit = this.dataBuffer.limit();
            // Once the buffer is full, later fragments are dropped. A continuation that arrives
            // with no first fragment finds limit 0 after a reset and is dropped too.
            if (position < limit) {
               if (bytesToRead <= 0) {
                  return;
               }

               // Example: with 500 bytes to read and 200 free, only 200 are copied.
               int count = Math.min(bytesToRead, limit - position);
               buffer.readBytes(this.dataBuffer.getData(), position, count);
               this.dataBuffer.setPosition(position + count);
            }

         }
      }

      // Each palette entry is five bytes: index, Y, Cr, Cb and alpha; converted to ARGB.
      private void parsePaletteData(ParsableByteArray buffer, int length) {
         // The length must be two header bytes plus whole five-byte entries. Length 12 gives two
         // entries, while length 10 is rejected.
         if (length % 5 != 2) {
            return;
         }

         buffer.skipBytes(2);
         // Cleared first so that a new palette replaces the old one instead of merging with it.
         Arrays.fill(this.palette, 0);
         int entryCount = length / 5;
         for (int entry = 0; entry < entryCount; entry++) {
            int index = buffer.readUnsignedByte();
            int luma = buffer.readUnsignedByte();
            int chromaRed = buffer.readUnsignedByte();
            int chromaBlue = buffer.readUnsignedByte();
            int alpha = buffer.readUnsignedByte();
            // Converts YCrCb to RGB and clamps each channel to 0..255. Example: Y 235 with Cr and
            // Cb at 128 makes cr and cb 0, so R, G and B are all 235.
            double y = luma;
            double cr = chromaRed - 128;
            double cb = chromaBlue - 128;
            // Alpha goes to bits 24 to 31 and red to bits 16 to 23; green lands at bits 8 to 15
            // and blue at bits 0 to 7.
            int alphaRed = alpha << 24 | Util.constrainValue((int)(1.402 * cr + y), 0, 255) << 16;
            this.palette[index] = Util.constrainValue((int)(y - 0.34414 * cb - cr * 0.71414), 0, 255) << 8 | alphaRed
               | Util.constrainValue((int)(y + cb * 1.772), 0, 255);
         }

         this.paletteReady = true;
      }

      /**
       * Needs at least 19 bytes; reads the video size, skips 11 bytes and reads the window origin
       * used to place the cue.
       */
      private void parsePresentationComposition(ParsableByteArray buffer, int length) {
         if (length >= 19) {
            this.videoWidth = buffer.readUnsignedShort();
            this.videoHeight = buffer.readUnsignedShort();
            buffer.skipBytes(11);
            this.windowX = buffer.readUnsignedShort();
            this.windowY = buffer.readUnsignedShort();
         }
      }

      /**
       * Returns null unless the set is complete: nonzero video and bitmap sizes, a nonempty object
       * received in full, and a palette.
       */
      public Cue buildCue() {
         if (this.videoWidth != 0 && this.videoHeight != 0 && this.bitmapWidth != 0 && this.bitmapHeight != 0 && this.dataBuffer.limit() != 0 && this.dataBuffer.getPosition() == this.dataBuffer.limit() && this.paletteReady) {
            // Rewinds so the run-length data is read from its first byte.
            this.dataBuffer.setPosition(0);
            int pixelCount = this.bitmapWidth * this.bitmapHeight;
            int[] pixels = new int[pixelCount];
            int index = 0;

            // Run-length decoding: a zero byte introduces a run with its length and color flags.
            while(index < pixelCount) {
               int colorIndex = this.dataBuffer.readUnsignedByte();
               if (colorIndex != 0) {
                  pixels[index] = this.palette[colorIndex];
                  ++index;
               } else {
                  int runFlags = this.dataBuffer.readUnsignedByte();
                  // A zero byte followed by another zero writes no pixels; lines are not tracked,
                  // and pixels fill row after row.
                  if (runFlags == 0) {
                     continue;
                  }

                  int runLength;
                  // Bit 64 selects a 14-bit length that uses the next byte. Example: flags 0x41
                  // followed by 0x10 give (1 << 8) | 16 = 272.
                  if ((runFlags & 64) == 0) {
                     runLength = runFlags & 63;
                  } else {
                     runLength = (runFlags & 63) << 8 | this.dataBuffer.readUnsignedByte();
                  }

                  int color;
                  // Bit 128 means an explicit palette color follows; otherwise the run is 0, which
                  // has zero alpha. Example: flags 0x85 give a run of 5 with a color byte.
                  if ((runFlags & 128) == 0) {
                     color = 0;
                  } else {
                     color = this.palette[this.dataBuffer.readUnsignedByte()];
                  }

                  // Clamped so that a run which overruns the bitmap cannot write past the pixel
                  // array.
                  int runEnd = Math.min(runLength + index, pixelCount);
                  Arrays.fill(pixels, index, runEnd, color);
                  index = runEnd;
               }
            }

            Bitmap bitmap = Bitmap.createBitmap(pixels, this.bitmapWidth, this.bitmapHeight, Bitmap.Config.ARGB_8888);
            // Position, line, size and bitmap height are fractions of the video size, and line
            // type 0 with anchors 0 puts the bitmap's start edges at the window origin. Example:
            // windowX 480 on a 1920-wide video gives position 0.25.
            return (new Cue.Builder()).setBitmap(bitmap).setPosition((float)this.windowX / (float)this.videoWidth).setPositionAnchor(0).setLine((float)this.windowY / (float)this.videoHeight, 0).setLineAnchor(0).setSize((float)this.bitmapWidth / (float)this.videoWidth).setBitmapHeight((float)this.bitmapHeight / (float)this.videoHeight).build();
         }

         return null;
      }

      /**
       * Clears every field buildCue checks, so no cue can be built from an earlier set's data; the
       * palette array is kept and only marked as not ready.
       */
      public void reset() {
         this.videoWidth = 0;
         this.videoHeight = 0;
         this.windowX = 0;
         this.windowY = 0;
         this.bitmapWidth = 0;
         this.bitmapHeight = 0;
         this.dataBuffer.reset(0);
         this.paletteReady = false;
      }
   }
}
