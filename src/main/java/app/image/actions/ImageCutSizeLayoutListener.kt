/*
 * Keeps the cvVideo view lined up with the picture actually drawn inside viewImage. On each layout
 * change it combines the image matrix scale with the drawable's intrinsic size to work out where
 * the scaled drawable sits, centred in the ImageView. It then copies that rectangle's left and top
 * onto cvVideo's RelativeLayout margins.
 */
package app.image.actions

import android.graphics.Matrix
import android.graphics.Rect
import android.view.View
import android.widget.RelativeLayout
import com.solvalin.fastcompre.ui.image.ImageCutSizeActivity

class ImageCutSizeLayoutListener(private val activity: ImageCutSizeActivity) : View.OnLayoutChangeListener {

    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        val imageView = activity.binding.viewImage
        // With no view or no drawable, the rectangle is empty, so every margin becomes zero.
        val imageViewRect: Rect = if (imageView != null && imageView.drawable != null) {
            val values = FloatArray(9)
            imageView.imageMatrix.getValues(values)
            val scaleX = values[Matrix.MSCALE_X]
            val scaleY = values[Matrix.MSCALE_Y]
            val width = imageView.drawable.intrinsicWidth
            val height = imageView.drawable.intrinsicHeight
            // Centring offset: a drawable 400 pixels wide at scale 0.5 in a view 300 wide is drawn
            // 200 wide, giving x1 = (300 - 200) / 2 = 50 and a right edge of 250.
            val x1 = (imageView.width - Math.round(width * scaleX)) / 2
            val y1 = (imageView.height - Math.round(height * scaleY)) / 2
            Rect(x1, y1, Math.round(width * scaleX) + x1, Math.round(height * scaleY) + y1)
        } else {
            Rect(0, 0, 0, 0)
        }

        val layoutParams = activity.binding.cvVideo.layoutParams
        // The cast throws ClassCastException if cvVideo's parent does not give it RelativeLayout
        // params.
        val params = layoutParams as RelativeLayout.LayoutParams
        // This is compared before the margins are written, so a new layout pass is asked for only
        // when the left or top offset has really moved.
        val changed = params.leftMargin != imageViewRect.left || params.topMargin != imageViewRect.top
        imageViewRect.left.also { params.leftMargin = it }
        imageViewRect.top.also { params.topMargin = it }
        imageViewRect.left.also { params.rightMargin = it }
        imageViewRect.top.also { params.bottomMargin = it }
        // New margins take effect in a layout pass of their own, asked for once this one is over.
        if (changed) view.post { activity.binding.cvVideo.requestLayout() }
    }
}
