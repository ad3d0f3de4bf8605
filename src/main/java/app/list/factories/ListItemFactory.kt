/*
 * Picks the view holder factory for each row layout id in the course list, giving every factory
 * except the unit ones the shared course row listener. Several layouts reuse one factory type, so
 * rows from different sources are drawn alike.
 */
package app.list.factories

import app.aldaren.AldaRenTabBarDelegate
import app.course.rows.ButtonRowAdapter
import app.course.rows.CourseChildAdapter
import app.course.rows.CourseRowListener
import app.course.rows.PracticeDelegate
import app.course.rows.ProgressAdapter
import app.course.rows.ResourceRowDelegate
import app.lessons.list.LessonAdapter
import app.lessons.list.UnitAdapter
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class ListItemFactory(
  private val listener: CourseRowListener
) : PageProvider<Labeled> {

  override fun pageAt(
    page: Int
  ) : ViewHolderFactory<Labeled> {
    // Any layout id not listed, including a newly added row layout, gets an EmptyRowAdapter until
    // a branch is added here.
    return when (page) {
      R.layout.adapter_course_header_layout ->
        UnitAdapter(page)
      R.layout.holder_course_picker_layout ->
        CourseChildAdapter(page, listener)
      R.layout.holder_courses_tab_bar_layout ->
        AldaRenTabBarDelegate(page, listener)
      R.layout.adapter_video_row_layout ->
        LessonAdapter(page, listener)
      R.layout.item_lesson_practice_layout ->
        PracticeDelegate(page, listener)
      R.layout.adapter_resource_item_layout ->
        ResourceRowDelegate(page, listener)
      R.layout.item_lesson_progress_layout ->
        ProgressAdapter(page, listener)
      R.layout.button_row_adapter ->
        ButtonRowAdapter(page, listener)
      // The layouts the content rows give: units, lessons (drawn in the video row), unit finish buttons and practices.
      R.layout.item_unit_menu -> UnitAdapter(page)
      // Unlike every other branch, this one hands LessonAdapter the video row layout id instead of
      // the requested page id.
      R.layout.item_lesson_unlimited_page -> LessonAdapter(R.layout.adapter_video_row_layout, listener)
      // The finish button row reuses the progress adapter, with the listener.
      R.layout.item_mark_unit_finished -> ProgressAdapter(page, listener)
      R.layout.item_course_practice -> PracticeDelegate(page, listener)
      else -> { EmptyRowAdapter(page) }
    }
  }
}
