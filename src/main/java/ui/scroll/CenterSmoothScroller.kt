package ui.scroll

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

internal class CenterSmoothScroller(context: Context?) : LinearSmoothScroller(context) {
    // Distance that moves the view's center onto the box's center.
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        // Box 0..1000, view 100..300: 500 - 200 = 300. snapPreference is ignored.
        return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart)
    }
}
