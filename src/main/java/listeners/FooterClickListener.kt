package listeners

import android.view.View
import courseslist.CourseListCallback

/** The footer button of the add-to-wishlist dialog ([kind] 6): a new list for the course. */
class FooterClickListener(private val callback: CourseListCallback, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        callback.openCreateListDialog()
    }
}
