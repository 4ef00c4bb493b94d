/*
 * Copies a bitmap's ARGB pixels into arrays, stretches each red, green and blue channel of the
 * working copy so that its occupied range maps onto 0..255, and builds a new bitmap from the
 * stretched pixels. Construct the object first, call stretchContrast, then call rebuildBitmap to
 * get the result. The bitmap created in the constructor only holds the size and config until
 * rebuildBitmap recycles and replaces it.
 */
package org.fenmevex.moml.core.framework;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.lang.reflect.Array;

public final class ContrastStretcher {
    private Bitmap bitmap;
    private Bitmap.Config config;
    private int height;
    private int[] originalPixels;
    private int[] pixels;
    private int width;

    public ContrastStretcher(Bitmap bitmap) {
        try {
            this.width = bitmap.getWidth();
            this.height = bitmap.getHeight();
            this.pixels = new int[this.width * this.height];
            this.originalPixels = new int[this.width * this.height];
            bitmap.getPixels(this.pixels, 0, this.width, 0, 0, this.width, this.height);
            bitmap.getPixels(this.originalPixels, 0, this.width, 0, 0, this.width, this.height);
            this.config = bitmap.getConfig();
            // This bitmap has the same size and config as the source but holds none of its pixels;
            // rebuildBitmap recycles it.
            this.bitmap = Bitmap.createBitmap(this.width, this.height, this.config);
        } catch (OutOfMemoryError e) { }
    }

    private static int max(int n1, int n2) {
        return n1 > n2 ? n1 : n2;
    }

    private static int min(int n1, int n2) {
        return n1 < n2 ? n1 : n2;
    }

    /**
     * The bitmap returned by an earlier call is the one recycled here, so callers must not keep
     * using it after calling again.
     */
    public final Bitmap rebuildBitmap() {
        this.bitmap.recycle();
        this.bitmap = null;
        System.gc();
        this.bitmap = Bitmap.createBitmap(this.pixels, this.width, this.height, this.config);
        return this.bitmap;
    }

    // Stretches each RGB channel so that its histogram range spans 0..255.
    public final void stretchContrast() {
        int[][] histogram = (int[][]) Array.newInstance(int.class, 3, 256);
        int[] counts = new int[3];
        int[] lows = new int[3];
        int[] highs = new int[3];
        float[] scales = new float[3];
        // A level counts as an edge only if at least this many pixels have it; for example, a
        // width of 200 gives 200*200/4000 = 10 pixels.
        float threshold = (float) (((double) (this.width * this.width)) / 4000.0);
        int[] rgb = new int[3];
        int i = 0;
        while(i < 255) {
            histogram[0][i] = 0;
            histogram[1][i] = 0;
            histogram[2][i] = 0;
            ++i;
        }

        i = 0;
        while(i < this.width * this.height) {
            ++histogram[0][Color.red(this.pixels[i])];
            ++histogram[1][Color.green(this.pixels[i])];
            ++histogram[2][Color.blue(this.pixels[i])];
            ++i;
        }

        i = 0;
        while(i < 3) {
            int level;
            for(level = 0; level < 255; ++level) {
                // The first level whose count reaches the threshold marks the low edge.
                counts[i] = max(histogram[i][level], 0);
                if(((float)counts[i]) >= threshold) {
                    lows[i] = level;
                    break;
                }
            }

            lows[i] = max(lows[i], 0);
            // Scans down from 255 and stops before 0. If no level reaches the threshold, highs
            // keeps its initial 0, and the same holds for lows on the upward scan.
            for(level = 255; level > 0; --level) {
                counts[i] = max(histogram[i][level], 0);
                if(((float)counts[i]) >= threshold) {
                    highs[i] = level;
                    break;
                }
            }

            highs[i] = min(highs[i], 255);
            ++i;
        }

        // Equal edges give a scale of 1, which avoids dividing by zero. For example, low 20 and
        // high 220 give 255/200 = 1.275.
        double scale = highs[0] == lows[0] ? 1 : 255.0 / (highs[0] - lows[0]);
        scales[0] = ((float)scale);
        scale = highs[1] == lows[1] ? 1 : 255.0 / (highs[1] - lows[1]);
        scales[1] = ((float)scale);
        scale = highs[2] == lows[2] ? 1 : 255.0 / (highs[2] - lows[2]);
        scales[2] = ((float)scale);
        i = 0;
        while(i < this.width * this.height) {
            // With low 20 and scale 1.275, a red of 120 becomes (100*1.275) = 127.5, truncated to
            // 127. Values below low go negative and clamp to 0, and values above high clamp to
            // 255. Color.rgb makes every pixel fully opaque, so alpha is dropped.
            rgb[0] = min(255, max(0, ((int)(((float)(Color.red(this.pixels[i]) - lows[0])) * scales[0]))));
            rgb[1] = min(255, max(0, ((int)(((float)(Color.green(this.pixels[i]) - lows[1])) * scales[1]))));
            rgb[2] = min(255, max(0, ((int)(((float)(Color.blue(this.pixels[i]) - lows[2])) * scales[2]))));
            this.pixels[i] = Color.rgb(rgb[0], rgb[1], rgb[2]);
            ++i;
        }
    }
}
