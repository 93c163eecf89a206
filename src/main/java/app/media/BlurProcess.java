package app.media;

/**
 * Lookup tables of the stack blur. A blur of radius r sums its window with weights 1..r+1..1,
 * (r+1)^2 in total; the average is taken as {@code (sum * mulTable[r]) >>> shiftTable[r]}, which
 * avoids a division per pixel.
 */
public final class BlurProcess {
    public static final short[] mulTable = new short[256];
    public static final byte[] shiftTable = new byte[256];

    static {
        for (int radius = 0; radius < 256; radius++) {
            long divisor = (long) (radius + 1) * (radius + 1);
            // The smallest shift whose multiplier is above 256 keeps the rounding error below
            // one part in 256 while sum * multiplier stays far inside a long.
            int shift = 0;
            while ((1L << shift) / divisor < 256) {
                shift++;
            }
            // Rounded up. Radius 2 gives divisor 9, shift 12 and multiplier (4096 + 8) / 9 = 456,
            // so sum * 456 >>> 12 is close to sum / 9.
            long multiplier = ((1L << shift) + divisor - 1) / divisor;
            // The multiplier is at most 512, well inside a short.
            mulTable[radius] = (short) multiplier;
            shiftTable[radius] = (byte) shift;
        }
    }

    public BlurProcess() {
    }
}
