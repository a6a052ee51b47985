/*
 * Sets which color space BitmapFactory should prefer when it decodes with the given options.
 */
package image;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public final class BitmapOptions {

    static public void setPreferredColorSpace(BitmapFactory.Options opts, ColorSpace colorSpace) {
        opts.inPreferredColorSpace = colorSpace;
    }
}
