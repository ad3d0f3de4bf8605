/*
 * Routes a click to one of two handlers chosen by targetIndex, casting item and target to the
 * types that branch expects.
 */
package app.course.rows

import android.os.Parcelable
import android.view.View
import app.slider.CourseSliderViewItem
import discover.slider.ui.SliderPagerAdapter
import org.dalririx.discover.presentation.slider.view.SliderView

class ItemClickListener(val item: Any,
                        val target: Parcelable,
                        val targetIndex: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        // Index 0 reports the file row's id as removed; any other index passes the slider item's
        // id to the adapter's slider view, if it has one. A mismatched item or target type throws
        // ClassCastException.
        when (targetIndex) {
            0 -> {
                val screen = item as ResourceFileViewHolder
                val target = target as ResourceDetailFileRow
                screen.listener?.onItemRemoved(target.fileId)
            }
            else -> {
                val screen = item as SliderPagerAdapter
                val target = target as CourseSliderViewItem
                val sliderView: SliderView? = screen.sliderView
                sliderView?.onItemClicked(target.id)
            }
        }
    }
}
