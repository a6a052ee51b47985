package image;

import android.graphics.Paint;

public final class Paints {
    // anti-aliasing and bitmap filtering
    public static final Paint DEFAULT_PAINT = new Paint(3);
}
