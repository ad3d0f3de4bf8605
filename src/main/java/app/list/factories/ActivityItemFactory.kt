/*
 * Picks the view holder factory for each row layout id in the activity and resource lists, and
 * hands the same layout id on to the factory it builds.
 */
package app.list.factories

import app.course.rows.DefaultRowAdapter
import app.course.rows.ResourceDetailDelegate
import app.course.rows.ResourceFileDelegate
import app.course.rows.ResourceFileListener
import app.lessons.list.UnitAdapter
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class ActivityItemFactory(
  private val listener: ResourceFileListener
) : PageProvider<Labeled> {

  override fun pageAt(
    page: Int
  ) : ViewHolderFactory<Labeled> {
    return when (page) {
      R.layout.row_comment_course ->
        ResourceDetailDelegate(page)
      // Only the file row gets the listener, so file taps reach it and no other row built here
      // reports clicks.
      R.layout.item_resource_detail_file ->
        ResourceFileDelegate(page, listener)
      R.layout.item_activity_action_layout ->
        DefaultRowAdapter(page)
      R.layout.item_unit_menu ->
        UnitAdapter(page)
      else -> { EmptyRowAdapter(page) }
    }
  }
}
