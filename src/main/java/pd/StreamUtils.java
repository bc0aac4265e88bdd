/*
 * readBytes drains a stream into a byte array, and copy moves data in 4096-byte chunks until the
 * end of the stream. Neither method closes the streams it uses; the caller does that with close or
 * closeStream.
 */
package pd;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Stream helpers of the HTTP executor. The close methods accept null and ignore failures.
 */
public final class StreamUtils {
    private StreamUtils() {
    }

    public static byte[] readBytes(InputStream inputStream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A null stream yields an empty array rather than an exception.
        if (inputStream != null) {
            copy(inputStream, out);
        }
        return out.toByteArray();
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[4096];
        int read;
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        // The flush pushes buffered output through after the last chunk, even when the input was
        // empty.
        out.flush();
    }

    public static void close(InputStream inputStream) {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }

    public static void closeStream(OutputStream outputStream) {
        if (outputStream != null) {
            try {
                outputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
