/*
 * Scores a QR matrix after masking, reading its byte array as [row][column] with 1 as a dark
 * module. calculatePenalty adds the run penalty for rows and the run penalty for columns.
 * blockPenalty, finderPenalty and balancePenalty are separate scores that calculatePenalty does
 * not include. isMaskedCell tells which modules a mask pattern from 0 to 7 flips.
 */
package qrcode;

abstract class MaskPenalty {
    static int calculatePenalty(QrMatrix matrix) {
        return linePenalty(matrix, true) + linePenalty(matrix, false);
    }

    // Penalizes runs of five or more modules of the same colour in rows or columns.
    private static int linePenalty(QrMatrix matrix, boolean horizontal) {
        // Rows walk the height and then the width, and columns swap the two, so one loop body
        // serves both directions.
        int outerLoops = horizontal ? matrix.getHeight() : matrix.getWidth();
        int innerLoops = horizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] bytes = matrix.getArray();
        int penalty = 0;
        for (int i = 0; i < outerLoops; i++) {
            int count = 0;
            // Whatever the first module holds, count is 1 after it, so the first run of each line
            // is measured from its start.
            byte prev = -1;
            for (int j = 0; j < innerLoops; j++) {
                byte qrCodeByte = horizontal ? bytes[i][j] : bytes[j][i];
                if (qrCodeByte == prev) {
                    count++;
                } else {
                    // A run is scored when the colour changes: five equal modules add 3 and each
                    // extra module adds 1, so a run of 7 adds 5.
                    if (count >= 5) {
                        penalty += 3 + (count - 5);
                    }
                    count = 1;
                    prev = qrCodeByte;
                }
            }
            // The last run of a line meets no colour change inside the loop, so it is scored here.
            if (count >= 5) {
                penalty += 3 + (count - 5);
            }
        }
        return penalty;
    }

    // Penalizes every 2x2 block of modules that share one colour.
    static int blockPenalty(QrMatrix matrix) {
        byte[][] bytes = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        // Windows overlap, so a 3x3 area of one colour holds four 2x2 blocks and adds 12.
        for (int y = 0; y < height - 1; y++) {
            byte[] row0 = bytes[y];
            byte[] row1 = bytes[y + 1];
            for (int x = 0; x < width - 1; x++) {
                byte b00 = row0[x];
                byte b10 = row0[x + 1];
                byte b01 = row1[x];
                byte b11 = row1[x + 1];
                if (b00 == b10 && b00 == b01 && b00 == b11) {
                    penalty++;
                }
            }
        }
        return penalty * 3;
    }

    // Penalizes 1:1:3:1:1 finder-like patterns that have four light modules on either side.
    static int finderPenalty(QrMatrix matrix) {
        byte[][] bytes = matrix.getArray();
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int penalty = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                byte[] arr = bytes[row];
                // The check col + 6 < width keeps all seven modules in the row. Four light modules
                // are then needed on one side, and at col 0 the empty left range counts as clear.
                if (col + 6 < width
                        && arr[col] == 1 // true
                        && arr[col + 1] == 0 // false
                        && arr[col + 2] == 1 // true
                        && arr[col + 3] == 1 // true
                        && arr[col + 4] == 1 // true
                        && arr[col + 5] == 0 // false
                        && arr[col + 6] == 1 // true
                        && (isRowClear(arr, col - 4, col) || isRowClear(arr, col + 7, col + 11))) {
                    penalty++;
                }
                // Runs the same test down the column and scores it apart from any match in the
                // row.
                if (row + 6 < height
                        && bytes[row][col] == 1 // true
                        && bytes[row + 1][col] == 0 // false
                        && bytes[row + 2][col] == 1 // true
                        && bytes[row + 3][col] == 1 // true
                        && bytes[row + 4][col] == 1 // true
                        && bytes[row + 5][col] == 0 // false
                        && bytes[row + 6][col] == 1 // true
                        && (isColumnClear(bytes, col, row - 4, row) || isColumnClear(bytes, col, row + 7, row + 11))) {
                    penalty++;
                }
            }
        }
        return penalty * 40;
    }

    // Penalizes how far the share of dark modules is from one half, in steps of ten percent.
    static int balancePenalty(QrMatrix matrix) {
        int dark = 0;
        byte[][] bytes = matrix.getArray();
        int width = matrix.getWidth();
        for (int i = 0, height = matrix.getHeight(); i < height; i++) {
            byte[] arr = bytes[i];
            for (int j = 0; j < width; j++) {
                if (arr[j] == 1) {
                    dark++;
                }
            }
        }
        int total = matrix.getHeight() * matrix.getWidth();
        // For 441 modules with 260 dark, |520 - 441| * 10 / 441 is 790 / 441, which integer
        // division cuts to 1, giving a penalty of 10. A matrix with no modules makes total zero,
        // and this division then throws.
        int k = Math.abs(dark * 2 - total) * 10 / total;
        return k * 10;
    }

    // Whether the given mask pattern flips the module at column x, row y.
    static boolean isMaskedCell(int maskPattern, int x, int y) {
        // x is the column and y the row, and a pattern outside 0 to 7 throws.
        return switch (maskPattern) {
            case 0 -> ((x + y) & 0x01) == 0;
            case 1 -> (y & 0x01) == 0;
            case 2 -> x % 3 == 0;
            case 3 -> (x + y) % 3 == 0;
            case 4 -> ((x / 3 + y / 2) & 0x01) == 0;
            // Flips a module only when x*y is both even and a multiple of three, for example x =
            // 2, y = 3.
            case 5 -> {
                int temp = x * y;
                yield (temp & 1) + (temp % 3) == 0;
            }
            case 6 -> {
                int temp = x * y;
                yield (((temp & 1) + (temp % 3)) & 0x01) == 0;
            }
            // At x = 1, y = 1 the sum is 1 % 3 + 0 = 1, which is odd, so that module is not
            // flipped.
            case 7 -> (((x * y % 3) + ((x + y) & 0x01)) & 0x01) == 0;
            default -> throw new IllegalArgumentException("Invalid mask pattern: " + maskPattern);
        };
    }

    private static boolean isRowClear(byte[] row, int start, int stop) {
        // Clamping lets callers pass ranges that run past either end, and a range that clamps to
        // empty returns true.
        start = Math.max(start, 0);
        stop = Math.min(stop, row.length);
        for (int i = start; i < stop; i++) {
            if (row[i] == 1) { // true
                return false;
            }
        }
        return true;
    }

    private static boolean isColumnClear(byte[][] matrix, int col, int start, int stop) {
        start = Math.max(start, 0);
        stop = Math.min(stop, matrix.length);
        for (int i = start; i < stop; i++) {
            if (matrix[i][col] == 1) { // true
                return false;
            }
        }
        return true;
    }
}
