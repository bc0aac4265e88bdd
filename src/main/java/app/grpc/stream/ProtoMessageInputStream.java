/*
 * Presents one protobuf message as an InputStream that also implements gRPC's Drainable and
 * KnownLength, so callers can size it with available, drain it with drainTo, or read it as bytes.
 * Its state only moves forward. It starts with the message itself; a single-byte read, or a bulk
 * read too small for the message, turns it into a buffer of its serialized bytes; after that it
 * holds nothing. drainTo and a large enough bulk read write the message directly, without building
 * the buffer. getMarshaller returns the parser at every stage.
 */
package app.grpc.stream;

import com.google.common.io.ByteStreams;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import io.grpc.Drainable;
import io.grpc.KnownLength;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Holds either the message, its byte buffer, or nothing. Once any read or drainTo consumes the message,
 * it cannot be had again.
 */
final class ProtoMessageInputStream extends InputStream implements Drainable, KnownLength {

    /**
     * Non-null only after the message has been moved into it; whenever message is non-null this is
     * null.
     */
    private ByteArrayInputStream byteStream;
    /**
     * Stored only to be handed back by getMarshaller; no read or drain path uses it.
     */
    private final Parser marshaller;

    private MessageLite message;

    ProtoMessageInputStream(MessageLite message, Parser marshaller) {
        this.message = message;
        this.marshaller = marshaller;
    }

    @Override
    public int available() {
        // Example: a 120-byte message reports 120; after a single-byte read has moved it into the
        // buffer, 119 remain and are reported; after a drain, 0.
        MessageLite current = this.message;
        if (current != null) {
            return current.getSerializedSize();
        }
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.available();
        }
        return 0;
    }

    /**
     * Returns the number of bytes written; a second call after a full drain returns 0, because
     * both sources are then null.
     */
    @Override
    public int drainTo(OutputStream outputStream) throws IOException {
        MessageLite current = this.message;
        if (current != null) {
            int size = current.getSerializedSize();
            this.message.writeTo(outputStream);
            this.message = null;
            return size;
        }
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream == null) {
            return 0;
        }
        // ByteStreams.copy returns a long, but the buffer came from a byte array, so the count
        // fits in an int.
        int copied = (int) ByteStreams.copy(byteArrayInputStream, outputStream);
        this.byteStream = null;
        return copied;
    }

    MessageLite getMessage() {
        MessageLite current = this.message;
        if (current != null) {
            return current;
        }
        // Thrown once any read or drainTo has consumed the message.
        throw new IllegalStateException("message not available");
    }

    Parser getMarshaller() {
        return this.marshaller;
    }

    @Override
    public int read() {
        // A single-byte read first moves the message into a buffer, so later reads of either kind
        // continue from the same position in it.
        if (this.message != null) {
            this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
            this.message = null;
        }
        ByteArrayInputStream byteArrayInputStream = this.byteStream;
        if (byteArrayInputStream != null) {
            return byteArrayInputStream.read();
        }
        return -1;
    }

    @Override
    public int read(byte[] bytes, int i, int i2) throws IOException {
        MessageLite current = this.message;
        if (current == null) {
            ByteArrayInputStream byteArrayInputStream = this.byteStream;
            return byteArrayInputStream != null ? byteArrayInputStream.read(bytes, i, i2) : -1;
        }
        // Example: with a 100-byte message, a call with i2 = 128 writes all 100 bytes straight
        // into bytes at offset i and returns 100; with i2 = 64 the buffer path returns 64 and
        // leaves 36 for later reads.
        int size = current.getSerializedSize();
        if (size != 0) {
            if (i2 < size) {
                // The buffer is too small for the whole message, so fall back to its serialized bytes
                this.byteStream = new ByteArrayInputStream(this.message.toByteArray());
                this.message = null;
                return this.byteStream.read(bytes, i, i2);
            } else {
                // The coded stream is bounded to exactly size bytes, so checkNoSpaceLeft after
                // flush fails if the message wrote fewer bytes than getSerializedSize reported.
                CodedOutputStream codedOutputStream = CodedOutputStream.newInstance(bytes, i, size);
                this.message.writeTo(codedOutputStream);
                codedOutputStream.flush();
                codedOutputStream.checkNoSpaceLeft();
                this.message = null;
                this.byteStream = null;
                return size;
            }
        } else {
            // A zero-size message has no bytes to give, so the first bulk read drops it and
            // reports end of stream as -1.
            this.message = null;
            this.byteStream = null;
            size = -1;
        }
        return size;
    }
}
