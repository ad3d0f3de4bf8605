/*
 * Picks a factory for the skeleton and video row layouts only. The lesson row is built with a null
 * listener, and any other layout gets an EmptyRowAdapter.
 */
package app.list.factories

import app.course.rows.SkeletonRowAdapter
import app.lessons.list.LessonAdapter
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class ShortItemFactory : PageProvider<Labeled> {

  override fun pageAt(
    page: Int
  ) : ViewHolderFactory<Labeled> {
    return when (page) {
      R.layout.item_skeleton_layout ->
        SkeletonRowAdapter(page)
      R.layout.adapter_video_row_layout ->
        LessonAdapter(page, null)
      else ->
        EmptyRowAdapter(page)
    }
  }
}
