/*
 * Runs one half of a multi-threaded stack blur, editing a shared ARGB pixel array in place. Mode 1
 * blurs this task's band of rows horizontally and mode 2 its band of columns vertically; any other
 * mode does nothing. Each line keeps a ring buffer of radius*2+1 pixels and running sums, so each
 * output pixel costs a fixed number of steps whatever the radius. Because the array is shared,
 * every mode 1 task must finish before any mode 2 task starts. Alpha is copied from the source
 * pixel; only red, green and blue are blurred.
 */
package app.media;

import java.util.concurrent.Callable;

public final class BoxBlurTask implements Callable {

    public final int radius;
    public final int threadCount;
    /**
     * Zero-based index of this task among threadCount tasks; it picks the band of rows or columns
     * this task owns.
     */
    public final int threadIndex;
    public final int mode;
    public final int[] pixels;
    public final int width;
    public final int height;

    /**
     * Keeps the reference to pixels, and the blurred values are written back into that same array.
     */
    public BoxBlurTask(int[] pixels, int width, int height, int radius, int threadCount, int threadIndex, int mode) {
        this.pixels = pixels;
        this.width = width;
        this.height = height;
        this.radius = radius;
        this.threadCount = threadCount;
        this.threadIndex = threadIndex;
        this.mode = mode;
    }

    @Override
    public final Object call() {
        int widthMax = width - 1;
        int heightMax = height - 1;
        // Window size: radius pixels on each side plus the centre.
        int div = radius * 2 + 1;
        // Division by the total weight (radius+1)^2 is done by multiplying by mulTable[radius] and
        // shifting right by shiftTable[radius], so radius must be a valid index into both tables.
        short mulSum = BlurProcess.mulTable[radius];
        byte shrSum = BlurProcess.shiftTable[radius];
        // Ring buffer holding the pixels now in the window, indexed modulo div.
        int[] stack = new int[div];
        int[] src = pixels;
        if (mode == 1) {
            // Horizontal pass over this thread's share of the rows
            int minY = threadIndex * height / threadCount;
            // Band edges come from integer division, so the bands cover every row without overlap:
            // height 10 over 4 tasks gives rows 0-1, 2-4, 5-6 and 7-9.
            int maxY = (threadIndex + 1) * height / threadCount;
            for (int y = minY; y < maxY; y++) {
                int srcIndex = width * y;
                long sumR = 0L;
                long sumG = 0L;
                long sumB = 0L;
                long sumOutR = 0L;
                long sumOutG = 0L;
                long sumOutB = 0L;
                // Clamps the left edge: the row's first pixel fills the left half and centre with
                // weights 1 to radius+1, and sumOut collects that half.
                for (int i = 0; i <= radius; i++) {
                    stack[i] = src[srcIndex];
                    int pixel = src[srcIndex];
                    int r = pixel >>> 16 & 0xff;
                    int g = pixel >>> 8 & 0xff;
                    int b = pixel & 0xff;
                    sumR += (long) (r * (i + 1));
                    sumG += (long) (g * (i + 1));
                    sumB += (long) (b * (i + 1));
                    sumOutR += (long) r;
                    sumOutG += (long) g;
                    sumOutB += (long) b;
                }
                int readIndex = srcIndex;
                long sumInR = 0L;
                long sumInG = 0L;
                long sumInB = 0L;
                // The right half gets weights radius down to 1, and sumIn collects it; with radius
                // 2 the weights are 1,2,3,2,1, summing to 9.
                for (int i = 1; i <= radius; i++) {
                    // Reads past the row's end stay on the last pixel, which clamps the right edge
                    // when radius exceeds width-1.
                    if (i <= widthMax) {
                        readIndex++;
                    }
                    stack[i + radius] = src[readIndex];
                    int pixel = src[readIndex];
                    int r = pixel >>> 16 & 0xff;
                    int g = pixel >>> 8 & 0xff;
                    int b = pixel & 0xff;
                    int weight = radius + 1 - i;
                    sumR += (long) (r * weight);
                    sumG += (long) (g * weight);
                    sumB += (long) (b * weight);
                    sumInR += (long) r;
                    sumInG += (long) g;
                    sumInB += (long) b;
                }
                // xp is the column of the next pixel to enter the window, clamped to the last
                // column.
                int xp = radius > widthMax ? widthMax : radius;
                int nextIndex = xp + srcIndex;
                int stackPointer = radius;
                for (int x = 0; x < width; x++) {
                    // Keeps the original alpha bits; each colour channel is sum*mul>>>shr masked
                    // to 8 bits.
                    long alpha = src[srcIndex] & ~0xffffff;
                    long mul = mulSum;
                    src[srcIndex] = (int) (alpha | (sumR * mul >>> shrSum & 0xffL) << 16 | (sumG * mul >>> shrSum & 0xffL) << 8
                            | sumB * mul >>> shrSum & 0xffL);
                    srcIndex++;
                    // Moving one step right lowers each left-half weight by one, which is the same
                    // as subtracting sumOut.
                    sumR -= sumOutR;
                    sumG -= sumOutG;
                    sumB -= sumOutB;
                    // stackStart is the oldest slot, radius places behind the centre modulo div,
                    // and its pixel leaves the window.
                    int stackStart = stackPointer + div - radius;
                    if (stackStart >= div) {
                        stackStart -= div;
                    }
                    int outPixel = stack[stackStart];
                    sumOutR -= outPixel >>> 16 & 0xff;
                    sumOutG -= outPixel >>> 8 & 0xff;
                    sumOutB -= outPixel & 0xff;
                    // Once xp reaches the last column, that pixel keeps being fed in.
                    if (xp < widthMax) {
                        nextIndex++;
                        xp++;
                    }
                    // The incoming pixel reuses the slot just freed, so the buffer stays at div
                    // entries.
                    stack[stackStart] = src[nextIndex];
                    int inPixel = src[nextIndex];
                    sumInR += inPixel >>> 16 & 0xff;
                    sumInG += inPixel >>> 8 & 0xff;
                    sumInB += inPixel & 0xff;
                    // Adding sumIn raises each right-half weight by one, the new pixel included at
                    // weight 1.
                    sumR += sumInR;
                    sumG += sumInG;
                    sumB += sumInB;
                    if (++stackPointer >= div) {
                        stackPointer = 0;
                    }
                    // The new centre pixel moves from the incoming half to the outgoing half, so
                    // it is added to sumOut and taken from sumIn.
                    int midPixel = stack[stackPointer];
                    long midR = midPixel >>> 16 & 0xff;
                    long midG = midPixel >>> 8 & 0xff;
                    long midB = midPixel & 0xff;
                    sumOutR += midR;
                    sumOutG += midG;
                    sumOutB += midB;
                    sumInR -= midR;
                    sumInG -= midG;
                    sumInB -= midB;
                }
            }
        } else if (mode == 2) {
            // Vertical pass over this thread's share of the columns
            int minX = threadIndex * width / threadCount;
            // Same banding as the row pass, applied to columns.
            int maxX = (threadIndex + 1) * width / threadCount;
            // Mirrors the horizontal pass with a stride of width between neighbours; x is both the
            // column and the index of its top pixel.
            for (int x = minX; x < maxX; x++) {
                long sumR = 0L;
                long sumG = 0L;
                long sumB = 0L;
                long sumOutR = 0L;
                long sumOutG = 0L;
                long sumOutB = 0L;
                for (int i = 0; i <= radius; i++) {
                    stack[i] = src[x];
                    int pixel = src[x];
                    int r = pixel >>> 16 & 0xff;
                    int g = pixel >>> 8 & 0xff;
                    int b = pixel & 0xff;
                    sumR += (long) (r * (i + 1));
                    sumG += (long) (g * (i + 1));
                    sumB += (long) (b * (i + 1));
                    sumOutR += (long) r;
                    sumOutG += (long) g;
                    sumOutB += (long) b;
                }
                int readIndex = x;
                long sumInR = 0L;
                long sumInG = 0L;
                long sumInB = 0L;
                for (int i = 1; i <= radius; i++) {
                    if (i <= heightMax) {
                        // Stays on the last row when radius exceeds height-1.
                        readIndex += width;
                    }
                    stack[i + radius] = src[readIndex];
                    int pixel = src[readIndex];
                    int r = pixel >>> 16 & 0xff;
                    int g = pixel >>> 8 & 0xff;
                    int b = pixel & 0xff;
                    int weight = radius + 1 - i;
                    sumR += (long) (r * weight);
                    sumG += (long) (g * weight);
                    sumB += (long) (b * weight);
                    sumInR += (long) r;
                    sumInG += (long) g;
                    sumInB += (long) b;
                }
                int yp = radius > heightMax ? heightMax : radius;
                int nextIndex = yp * width + x;
                int writeIndex = x;
                int stackPointer = radius;
                for (int y = 0; y < height; y++) {
                    // Reads the cell as the horizontal pass left it, so every row must already be
                    // blurred horizontally.
                    int current = src[writeIndex];
                    long mul = mulSum;
                    src[writeIndex] = (int) (current & ~0xffffff | (sumR * mul >>> shrSum & 0xffL) << 16 | (sumG * mul >>> shrSum & 0xffL) << 8
                            | sumB * mul >>> shrSum & 0xffL);
                    writeIndex += width;
                    sumR -= sumOutR;
                    sumG -= sumOutG;
                    sumB -= sumOutB;
                    int stackStart = stackPointer + div - radius;
                    if (stackStart >= div) {
                        stackStart -= div;
                    }
                    int outPixel = stack[stackStart];
                    sumOutR -= outPixel >>> 16 & 0xff;
                    sumOutG -= outPixel >>> 8 & 0xff;
                    sumOutB -= outPixel & 0xff;
                    if (yp < heightMax) {
                        nextIndex += width;
                        yp++;
                    }
                    stack[stackStart] = src[nextIndex];
                    int inPixel = src[nextIndex];
                    sumInR += inPixel >>> 16 & 0xff;
                    sumInG += inPixel >>> 8 & 0xff;
                    sumInB += inPixel & 0xff;
                    sumR += sumInR;
                    sumG += sumInG;
                    sumB += sumInB;
                    stackPointer++;
                    if (stackPointer >= div) {
                        stackPointer = 0;
                    }
                    int midPixel = stack[stackPointer];
                    long midR = midPixel >>> 16 & 0xff;
                    long midG = midPixel >>> 8 & 0xff;
                    long midB = midPixel & 0xff;
                    sumOutR += midR;
                    sumOutG += midG;
                    sumOutB += midB;
                    sumInR -= midR;
                    sumInG -= midG;
                    sumInB -= midB;
                }
            }
        }
        // Callable needs a return value; the result lives only in pixels.
        return null;
    }
}
