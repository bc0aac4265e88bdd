/*
 * copy pumps an InputStream into an OutputStream through an 8192-byte buffer and returns the byte
 * count. toByteArray drains a stream into a single array: readInto fills a queue of chunks that
 * grow geometrically, and concatBuffers stitches them into an array sized to the bytes actually
 * read. A private output stream discards writes while still checking its arguments.
 */
package bytes;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

public abstract class ByteStreams {
    /**
     * Accepts and discards every byte. The array overloads still reject a null array, and an
     * offset or length outside the array, the way a real stream would.
     */
    private static final OutputStream NULL_OUTPUT_STREAM;

    static {
        NULL_OUTPUT_STREAM = new OutputStream() {
            @Override
            public String toString() {
                return "ByteStreams.nullOutputStream()";
            }

            @Override
            public void write(int b) {
            }

            @Override
            public void write(byte[] b) {
                Preconditions.checkNotNull(b);
            }

            @Override
            public void write(byte[] b, int off, int len) {
                Preconditions.checkNotNull(b);
                Preconditions.checkPositionIndexes(off, len + off, b.length);
            }
        };
    }

    // Joins the queued chunks into one array of exactly totalLength bytes.
    private static byte[] concatBuffers(Queue queue, int totalLength) {
        if (queue.isEmpty()) {
            return new byte[0];
        }
        // If the first chunk already holds every byte, it is returned as is without copying. For
        // example, a 128-byte stream fills the first 128-byte chunk exactly.
        byte[] first = (byte[]) queue.remove();
        if (first.length == totalLength) {
            return first;
        }
        // An empty stream gives totalLength 0 with one queued 128-byte chunk. Then remaining is
        // -128, copyOf truncates to a zero-length array, and the loop is skipped.
        int remaining = totalLength - first.length;
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] chunk = (byte[]) queue.remove();
            // The last chunk is usually only partly filled, so only the remaining count is copied.
            // For example, 1000 bytes read as 128 + 512 + 360 takes just 360 bytes of the
            // 2048-byte third chunk.
            int bytesToCopy = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, bytesToCopy);
            remaining -= bytesToCopy;
        }
        return result;
    }

    public static long copy(InputStream from, OutputStream to) throws IOException {
        Preconditions.checkNotNull(from);
        Preconditions.checkNotNull(to);
        byte[] buffer = newBuffer();
        long total = 0;
        while (true) {
            int read = from.read(buffer);
            if (read == -1) {
                return total;
            }
            to.write(buffer, 0, read);
            // A read of zero bytes writes nothing and loops again; only -1 ends the copy. The
            // running total is a long, so counts past the int range are kept.
            total += (long) read;
        }
    }

    static byte[] newBuffer() {
        return new byte[8192];
    }

    public static byte[] toByteArray(InputStream inputStream) throws IOException {
        Preconditions.checkNotNull(inputStream);
        return readInto(inputStream, new ArrayDeque(20), 0);
    }

    // Reads the stream into growing chunks, up to the largest array size the VM allows.
    private static byte[] readInto(InputStream inputStream, Queue queue, int totalLength) throws IOException {
        // With totalLength 0 this starts at 128 bytes. Chunks then grow 128, 512, 2048, 8192
        // (times four while below 4096) and double after that, with saturatedMultiply keeping the
        // size from overflowing.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(totalLength) * 2));
        while (totalLength < 2147483639) {
            // Trims the last chunk so the running total can never pass the 2147483639-byte cap,
            // whatever bufferSize has grown to.
            int chunkSize = Math.min(bufferSize, 2147483639 - totalLength);
            byte[] chunk = new byte[chunkSize];
            queue.add(chunk);
            int offset = 0;
            while (offset < chunkSize) {
                int read = inputStream.read(chunk, offset, chunkSize - offset);
                if (read == -1) {
                    return concatBuffers(queue, totalLength);
                }
                offset += read;
                totalLength += read;
            }
            int grownSize = IntMath.saturatedMultiply(bufferSize, bufferSize < 4096 ? 4 : 2);
            bufferSize = grownSize;
        }
        // Once the cap is reached, one extra single-byte read decides the outcome: end of stream
        // returns the full array, and any further data raises OutOfMemoryError.
        if (inputStream.read() != -1) {
            throw new OutOfMemoryError("input is too large to fit in a byte array");
        }
        return concatBuffers(queue, 2147483639);
    }
}
