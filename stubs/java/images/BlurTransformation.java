// Stand-in for the blur transformation: shrinks the bitmap, box-blurs it and scales it back up.
package images;

import android.graphics.Bitmap;

import java.util.function.UnaryOperator;

public class BlurTransformation implements UnaryOperator<Bitmap> {
    @Override
    public Bitmap apply(Bitmap b) {
        int w = Math.max(1, b.getWidth() / 8), h = Math.max(1, b.getHeight() / 8);
        Bitmap small = Bitmap.createScaledBitmap(b, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] in = new int[w * h], out = new int[w * h];
        small.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, r = 0, g = 0, bl = 0, n = 0;
                for (int dy = -2; dy <= 2; dy++) {
                    for (int dx = -2; dx <= 2; dx++) {
                        int yy = y + dy, xx = x + dx;
                        if (yy < 0 || yy >= h || xx < 0 || xx >= w) continue;
                        int c = in[yy * w + xx];
                        a += c >>> 24; r += (c >> 16) & 255; g += (c >> 8) & 255; bl += c & 255; n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | bl / n;
            }
        }
        small.setPixels(out, 0, w, 0, 0, w, h);
        return Bitmap.createScaledBitmap(small, b.getWidth(), b.getHeight(), true);
    }
}
