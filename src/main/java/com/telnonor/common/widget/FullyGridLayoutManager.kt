package com.telnonor.common.widget

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager

/**
 * Grid that measures all of its rows, for a list placed inside a scroll view. RecyclerView's
 * auto-measure already gives wrap_content its full height, so no override is needed.
 */
class FullyGridLayoutManager(
    context: Context,
    spanCount: Int,
    orientation: Int,
    reverseLayout: Boolean
) : GridLayoutManager(context, spanCount, orientation, reverseLayout)
