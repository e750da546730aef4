/*
 * Draws a rounded track with a rounded thumb that follows a RecyclerView's horizontal scroll.
 * bindRecyclerView adds a scroll listener that stores the visible share of the content in ratio
 * and the scroll position in progress, then requests a redraw. onDraw takes the thumb's width from
 * ratio and its left edge from progress. Before the first scroll callback, ratio 1 and progress 0
 * make the thumb cover the whole track.
 */
package com.telnonor

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Horizontal scroll indicator: a thumb on a track that follows a RecyclerView's horizontal scroll
 * offset, sized by the visible share of its content.
 */
class HIndicator(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val rect = RectF()
    /**
     * The thumb's width as a share of the track, from 0 to 1.
     */
    private var ratio = 1f
    /**
     * The thumb's position, from 0 at the start of scrolling to 1 at the end.
     */
    private var progress = 0f

    fun bindRecyclerView(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val range = recyclerView.computeHorizontalScrollRange()
                val extent = recyclerView.computeHorizontalScrollExtent()
                val offset = recyclerView.computeHorizontalScrollOffset()
                // For example, range 1000 with extent 250 gives ratio 0.25. A range of 0 keeps a
                // full-width thumb.
                ratio = if (range > 0) (extent.toFloat() / range).coerceAtMost(1f) else 1f
                // With offset 375 out of 750 scrollable pixels (1000 - 250), progress is 0.5. When
                // the content fits (range <= extent), progress is 0, which also avoids dividing by
                // zero.
                progress = if (range > extent) offset.toFloat() / (range - extent) else 0f
                invalidate()
            }
        })
    }

    override fun onDraw(canvas: Canvas) {
        val radius = height / 2f
        paint.color = Color.parseColor("#E5E5E5")
        rect.set(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
        val thumbWidth = width * ratio
        // The thumb moves only within the free space. For example, a 200 px track with ratio 0.25
        // gives a 50 px thumb, and progress 0.5 puts its left edge at 150 * 0.5 = 75.
        val left = (width - thumbWidth) * progress
        paint.color = Color.parseColor("#2163E0")
        rect.set(left, 0f, left + thumbWidth, height.toFloat())
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
