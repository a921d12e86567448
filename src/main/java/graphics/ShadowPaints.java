/*
 * Holds the path, paints and colours a shadow drawer needs, with gradient stop positions and
 * colour slots shared statically by every instance. The constructor sets up the paints from the
 * colour fields, which Java has already initialised before the constructor body runs.
 */
package graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {
    public static final float[] threeStops = {0.0f, 0.5f, 1.0f};
    public static final int[] threeColors = new int[3];
    public static final float[] fourStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] fourColors = new int[4];
    public final Path shadowPath = new Path();
    public final Paint transparentPaint = new Paint();
    public final Paint blurPaint;
    public final Paint secondaryPaint;
    public int ambientColor = ColorUtils.setAlphaComponent(Color.BLACK, 68);
    public int penumbraColor = ColorUtils.setAlphaComponent(Color.BLACK, 20);
    public final Paint ambientPaint = new Paint();
    public int umbraColor = ColorUtils.setAlphaComponent(Color.BLACK, 0);

    public ShadowPaints() {
        // ambientPaint takes ambientColor once here; changing ambientColor later does not update
        // the paint.
        this.ambientPaint.setColor(this.ambientColor);
        this.transparentPaint.setColor(0);
        this.blurPaint = new Paint(Paint.DITHER_FLAG);
        this.blurPaint.setStyle(Paint.Style.FILL);
        // Copies blurPaint's dither flag and fill style into a separate Paint, so the two start
        // alike but can be changed independently.
        this.secondaryPaint = new Paint(this.blurPaint);
    }

}
