package qrcode;

/**
 * A QR code's modules, row by row: 1 for dark, 0 for light.
 */
final class QrMatrix {
    private final byte[][] bytes;
    private final int width;
    private final int height;

    QrMatrix(int width, int height) {
        this.bytes = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    byte[][] getArray() {
        return bytes;
    }

    int getWidth() {
        return width;
    }

    int getHeight() {
        return height;
    }
}
