/*
 * Adds a 48 dp image button near the bottom right of a RelativeLayout and lets the user drag it.
 * The touch listener moves the view by translation, not by layout params, and keeps it inside the
 * parent. On release, a tap is passed on as a click; a drag animates the view horizontally to
 * whichever side edge its centre is nearer.
 */
package com.telnonor.common.widget

import android.app.Activity
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ImageView
import android.widget.RelativeLayout
import com.telnonor.common.R
import kotlin.math.hypot

/**
 * A floating button that can be dragged inside its RelativeLayout; on release it moves to the
 * nearer side edge, and a tap without dragging is a click.
 */
object FloatDragView {

    fun addFloatDragView(activity: Activity?, relativeLayout: RelativeLayout, onClickListener: View.OnClickListener): ImageView {
        // When activity is null, the layout's own context is used for resources and for the new
        // view.
        val context = activity ?: relativeLayout.context
        val density = context.resources.displayMetrics.density
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.base_float_drag)
        imageView.setOnClickListener(onClickListener)
        // onTouch returns true for every event, so the click listener runs only through the
        // performClick call made on a tap.
        imageView.setOnTouchListener(DragListener())
        val size = (48 * density).toInt()
        val params = RelativeLayout.LayoutParams(size, size)
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        params.setMargins(0, 0, (16 * density).toInt(), (120 * density).toInt())
        relativeLayout.addView(imageView, params)
        return imageView
    }

    private class DragListener : View.OnTouchListener {
        private var downX = 0f
        private var downY = 0f
        private var startX = 0f
        private var startY = 0f
        private var dragging = false

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            // The parent's current size sets the drag bounds and decides which edge the view snaps
            // to.
            val parent = v.parent as View
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    downX = event.rawX
                    downY = event.rawY
                    startX = v.translationX
                    startY = v.translationY
                    dragging = false
                }
                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - downX
                    val dy = event.rawY - downY
                    // Dragging starts once the finger has moved farther than the system touch
                    // slop. For example, with a 24 px slop a 10 px jitter still counts as a tap.
                    if (!dragging && hypot(dx, dy) > ViewConfiguration.get(v.context).scaledTouchSlop) {
                        dragging = true
                    }
                    if (dragging) {
                        // Translation keeps the view inside the parent's bounds.
                        v.translationX = (startX + dx).coerceIn(-v.left.toFloat(), (parent.width - v.right).toFloat())
                        v.translationY = (startY + dy).coerceIn(-v.top.toFloat(), (parent.height - v.bottom).toFloat())
                    }
                }
                MotionEvent.ACTION_UP -> {
                    if (!dragging) {
                        v.performClick()
                    } else {
                        // Example: parent 1080 px wide, view left 984, width 48 and translation
                        // -600 give a centre of 408, which is below 540. The view therefore
                        // animates to translation -984, the left edge; Y stays where it was.
                        val toLeft = v.left + v.translationX + v.width / 2f < parent.width / 2f
                        v.animate().translationX(if (toLeft) -v.left.toFloat() else (parent.width - v.right).toFloat()).start()
                    }
                }
            }
            return true
        }
    }
}
