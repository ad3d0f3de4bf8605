/*
 * Handles a swipe on a wishlist row by removing the row from the screen at once and then asking
 * the view model to delete the course. The shown list is replaced before removeCourse runs, and
 * the rows as they were before the swipe are passed along with the delete.
 */
package wishlist.listeners

import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView
import app.aldaren.CourseItem
import org.dalririx.components.course_row.presentation.renders.CourseRow
import app.course4.GestureType
import app.ui.swipe.SwipeActionCallback
import app.util.unboxOrZero
import app.wishlist.WishListDetailSuccessViewState
import org.dalririx.wishlist.presentation.detail.view.WishListDetailActivity

class SwipeToRemoveCallback(
  private val activity: WishListDetailActivity,
  foregroundColor: Drawable,
  itemBackgroundDrawable: Drawable
) : SwipeActionCallback(foregroundColor, itemBackgroundDrawable, 2131166092) {

  override fun onSwiped(viewHolder: RecyclerView.ViewHolder) {
    with (activity) {
      val viewModel = viewModel
      val adapterPosition = viewHolder.adapterPosition
      val itemId = listId

      // The holder's adapter position is used directly as an index into courseRows, so it must be
      // valid for that list.
      val removedItem = viewModel.courseRows[adapterPosition]
      // Taken before removal, so removeCourse receives the full list; with four rows it gets four
      // while the screen shows three.
      val oldDisplayItems = viewModel.courseRows.toList()

      // Only this copy loses the row, and courseRows itself is left untouched here.
      val displayItems = viewModel.courseRows.toMutableList().apply {
        removeAt(adapterPosition)
      }

      // placeholderCount is set to the size after removal, so swiping one of five rows sets it to
      // 4.
      viewModel.placeholderCount = displayItems.size
      // A row that is not a CourseRow still disappears from the shown list, but no removeCourse
      // call follows for it.
      viewModel.coursesLiveData.value = WishListDetailSuccessViewState(displayItems)

      (removedItem as? CourseRow)?.let { course ->
        viewModel.removeCourse(
          courseId = course.id.unboxOrZero(),
          listId = itemId,
          courses = oldDisplayItems,
          deleteMethod = GestureType.SWIPE
        )
      }
    }
  }
}
