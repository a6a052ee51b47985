package com.solvalin.fastcompre.tools.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solvalin.fastcompre.databinding.ItemEditViewBinding
import java.util.Locale

/**
 * Start / end range over a video's duration. The range slider's ticks are mapped onto the duration
 * in milliseconds, and each move reports the new start and end to the RangeChangeListener.
 */
class VDurationCutView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), RangeSlider.OnRangeChangeListener {
    private val binding = ItemEditViewBinding.inflate(LayoutInflater.from(context), this)
    private var durationMs = 0L
    private var listener: RangeChangeListener? = null

    interface RangeChangeListener {
        fun onRangeDragStart()
        fun onRangeChanged(start: Int, end: Int)
    }

    init {
        binding.rangeSlider.setRangeChangeListener(this)
    }

    fun setMediaFileInfo(duration: Long?) {
        durationMs = duration ?: 0L
        showLength(0, durationMs.toInt())
    }

    fun setRangeChangeListener(listener: RangeChangeListener?) {
        this.listener = listener
    }

    override fun onRangeDragStart() {
        listener?.onRangeDragStart()
    }

    override fun onRangeChange(leftIndex: Int, rightIndex: Int) {
        val ticks = binding.rangeSlider.getTickCount()
        val start = (durationMs * leftIndex / ticks).toInt()
        val end = (durationMs * rightIndex / ticks).toInt()
        showLength(start, end)
        listener?.onRangeChanged(start, end)
    }

    // The length of the chosen part, in seconds
    private fun showLength(start: Int, end: Int) {
        binding.tvTip.text = String.format(Locale.getDefault(), "%.1fs", (end - start) / 1000f)
    }
}
