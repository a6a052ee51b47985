/*
 * Draws a two-thumb range selector and turns touches into tick indexes. Positions are held as
 * whole ticks from 0 to tickCount. tickX maps a tick to the inner edge of its thumb, and indexAt
 * maps a touch x back to the nearest tick, so drawing and dragging share one scale. ACTION_DOWN
 * picks the nearer thumb, and ACTION_MOVE moves it while keeping the thumbs at least one tick
 * apart. Each real change redraws and calls the listener, and the drawables, sizes, colours, tick
 * count and starting indexes are read once from attributes in init.
 */
package com.solvalin.fastcompre.tools.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.solvalin.fastcompre.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Two thumbs on a line of tickCount steps. The part outside the thumbs is masked, and the chosen
 * part is framed by two lines in lineColor. Every move reports the tick indexes of both thumbs.
 */
class RangeSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val density = context.resources.displayMetrics.density
    private var leftThumb: Drawable? = null
    private var rightThumb: Drawable? = null
    /**
     * Reserved as a pixel width on each side of the track, so the track itself spans the view
     * width minus two thumb widths.
     */
    private var thumbWidth = 10 * density
    private var lineHeight = 2 * density
    private var tickCount = 100
    var leftIndex = 0
        private set
    /**
     * Starts at the last tick; init may then replace it with rightThumbIndex from the attributes.
     */
    var rightIndex = tickCount
        private set
    private val linePaint = Paint()
    private val maskPaint = Paint()
    private var listener: OnRangeChangeListener? = null
    // 0 none, 1 left thumb, 2 right thumb
    private var dragging = 0

    interface OnRangeChangeListener {
        fun onRangeDragStart()
        fun onRangeChange(leftIndex: Int, rightIndex: Int)
    }

    init {
        // Reads the RangeSlider attributes with RangeStyle as the default style; the TypedArray is
        // recycled after the last read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.RangeSlider, 0, R.style.RangeStyle)
        leftThumb = a.getDrawable(R.styleable.RangeSlider_leftThumbDrawable)
        rightThumb = a.getDrawable(R.styleable.RangeSlider_rightThumbDrawable)
        thumbWidth = a.getDimension(R.styleable.RangeSlider_thumbWidth, thumbWidth)
        lineHeight = a.getDimension(R.styleable.RangeSlider_lineHeight, lineHeight)
        linePaint.color = a.getColor(R.styleable.RangeSlider_lineColor, Color.WHITE)
        maskPaint.color = a.getColor(R.styleable.RangeSlider_maskColor, Color.parseColor("#8C000000"))
        // Held at 1 or more because tickX and indexAt both divide by it.
        tickCount = max(1, a.getInteger(R.styleable.RangeSlider_tickCount, tickCount))
        leftIndex = a.getInteger(R.styleable.RangeSlider_leftThumbIndex, 0)
        rightIndex = a.getInteger(R.styleable.RangeSlider_rightThumbIndex, tickCount)
        a.recycle()
    }

    fun setRangeChangeListener(listener: OnRangeChangeListener?) {
        this.listener = listener
    }

    fun getTickCount(): Int = tickCount

    /**
     * Example: width 220 and thumbWidth 10 leave a 200 px track, so tick 50 of 100 lies at 10 +
     * 200 * 50 / 100 = 110, and tick 0 lies at x = thumbWidth, leaving room for the left thumb.
     */
    private fun tickX(index: Int): Float = thumbWidth + (width - 2 * thumbWidth) * index / tickCount

    /**
     * Inverse of tickX, rounded to the nearest tick: with the numbers above, x = 113 gives 103 /
     * 200 * 100 = 51.5, which rounds to 52; touches past either end clamp to 0 or tickCount.
     */
    private fun indexAt(x: Float): Int = ((x - thumbWidth) / (width - 2 * thumbWidth) * tickCount).roundToInt().coerceIn(0, tickCount)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val h = height.toFloat()
        val left = tickX(leftIndex)
        val right = tickX(rightIndex)
        // The masks stop at the outer edge of each thumb, so at index 0 the left mask has zero
        // width.
        canvas.drawRect(0f, 0f, left - thumbWidth, h, maskPaint)
        canvas.drawRect(right + thumbWidth, 0f, width.toFloat(), h, maskPaint)
        canvas.drawRect(left, 0f, right, lineHeight, linePaint)
        canvas.drawRect(left, h - lineHeight, right, h, linePaint)
        // Each thumb sits outside the chosen part: the left one ends at its tick x and the right
        // one starts at it.
        drawThumb(canvas, leftThumb, left - thumbWidth, left, h)
        drawThumb(canvas, rightThumb, right, right + thumbWidth, h)
    }

    private fun drawThumb(canvas: Canvas, thumb: Drawable?, from: Float, to: Float, h: Float) {
        if (thumb != null) {
            thumb.setBounds(from.toInt(), 0, to.toInt(), h.toInt())
            thumb.draw(canvas)
        } else {
            // Without a drawable the thumb is drawn as a solid bar in the line colour.
            canvas.drawRect(from, 0f, to, h, linePaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val toLeft = abs(x - tickX(leftIndex))
                val toRight = abs(x - tickX(rightIndex))
                // Equal distances pick the left thumb.
                dragging = if (toLeft <= toRight) 1 else 2
                // Keeps a scrolling parent from taking over the gesture while a thumb is dragged;
                // released again on up or cancel.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onRangeDragStart()
            }
            MotionEvent.ACTION_MOVE -> {
                val index = indexAt(x)
                // The thumbs keep at least one tick between them
                if (dragging == 1) {
                    val newLeft = min(index, rightIndex - 1)
                    // The listener fires only when the tick actually changes, not on every move
                    // event.
                    if (newLeft != leftIndex) {
                        leftIndex = newLeft
                        changed()
                    }
                } else if (dragging == 2) {
                    val newRight = max(index, leftIndex + 1)
                    if (newRight != rightIndex) {
                        rightIndex = newRight
                        changed()
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = 0
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Consuming ACTION_DOWN is what makes the view receive the move and up events that follow.
        return true
    }

    private fun changed() {
        invalidate()
        listener?.onRangeChange(leftIndex, rightIndex)
    }
}
