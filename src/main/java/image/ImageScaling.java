/*
 * Combines the width and height ratios into one scale factor for a destination box.
 */
package image;

import androidx.annotation.Px;

import kotlin.NoWhenBranchMatchedException;

public final class ImageScaling {

    // scaling 1 picks the larger ratio (fill), scaling 2 the smaller one (fit)
    public static final double computeScale(@Px int srcWidth, @Px int srcHeight, @Px int dstWidth, @Px int dstHeight, int scaling) {
        // For 400x200 into 100x100: ratios 0.25 and 0.5, fill 0.5, fit 0.25.
        double widthPercent = (double) dstWidth / srcWidth;
        double heightPercent = (double) dstHeight / srcHeight;
        // Scaling 0 hits throw null, raising NullPointerException; anything but 1 or 2 otherwise
        // throws NoWhenBranchMatchedException.
        if (scaling == 0) {
            throw null;
        }
        int mode = scaling - 1;
        double scale;
        if (mode != 0) {
            if (mode != 1) {
                throw new NoWhenBranchMatchedException();
            }
            scale = Math.min(widthPercent, heightPercent);
        } else {
            scale = Math.max(widthPercent, heightPercent);
        }
        return scale;
    }
}
