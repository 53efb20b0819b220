/*
 * Draws the source through a clamping shader as a rounded rectangle onto a new transparent
 * ARGB_8888 bitmap of the same size. The corners, and a margin-wide band around the edges, come
 * out transparent.
 */
package smart.theme.std.stdream;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

/**
 * Picasso transformation that rounds the corners of an image by radius, inset by margin.
 */
public class StdSupportRounded implements Transformation {
    private int mRadius;
    private int mMargin;

    public StdSupportRounded(int radius, int margin) {
        this.mRadius = radius;
        this.mMargin = margin;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));

        Bitmap output = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        // For a 200 by 300 source with margin 8, the rectangle runs from 8,8 to 192,292, and
        // radius serves as both corner radii.
        canvas.drawRoundRect(new RectF(mMargin, mMargin, source.getWidth() - mMargin,
                source.getHeight() - mMargin), mRadius, mRadius, paint);
        // Picasso wants the source recycled once a new bitmap is returned
        source.recycle();
        return output;
    }

    @Override
    public String key() {
        // Picasso caches transformed images by this key, so the key must change with radius or
        // margin.
        return "rounded(radius=" + mRadius + ", margin=" + mMargin + ")";
    }
}
