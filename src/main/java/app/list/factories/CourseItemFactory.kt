/*
 * Picks the view holder factory for each row layout id in the course text and task lists, passing
 * the layout id on and sharing one text click listener between the text and task rows.
 */
package app.list.factories

import app.course.rows.SimpleRowAdapter
import app.course.rows.SpacerAdapter
import app.course.rows.TextClickListener
import app.course.rows.TextListenerAdapter
import app.course.rows.UserTaskAdapter
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class CourseItemFactory(
  private val listener: TextClickListener
) : PageProvider<Labeled> {

  override fun pageAt(
    page: Int
  ) : ViewHolderFactory<Labeled> {
    // Any layout id not listed here falls back to an EmptyRowAdapter rather than failing.
    return when (page) {
      R.layout.adapter_text_linear_layout ->
        TextListenerAdapter(page, listener)
      R.layout.adapter_task_list_delegate_layout ->
        UserTaskAdapter(page, listener)
      R.layout.item_row_spacer_layout ->
        SpacerAdapter(page)
      R.layout.item_lesson_title_layout ->
        SimpleRowAdapter(page)
      else -> { EmptyRowAdapter(page) }
    }
  }
}
