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

/**
 * Maps activity layout ids to delegates. Only the collaboration rows receive the file listener.
 * Unknown ids get an empty row.
 */
class ActivityItemFactory(
  private val listener: ResourceFileListener
) : PageProvider<Labeled> {

  override fun pageAt(
    page: Int
  ) : ViewHolderFactory<Labeled> {
    return when (page) {
      R.layout.item_activity_info_layout ->
        ResourceDetailDelegate(page)
      // The only delegate here that reports events to the listener.
      R.layout.item_activity_collaboration_layout ->
        ResourceFileDelegate(page, listener)
      R.layout.item_activity_action_layout ->
        DefaultRowAdapter(page)
      R.layout.adapter_course_header_layout ->
        UnitAdapter(page)
      else -> { EmptyRowAdapter(page) }
    }
  }
}
