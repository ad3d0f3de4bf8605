/*
 * Maps a row's layout id to the factory that builds its view holders. Read-more, remove, action
 * and no-courses rows get a plain ItemViewHolderFactory. Only course cards receive
 * CourseCardDelegate wired to the listener, and any unknown id falls back to EmptyRowAdapter.
 */
package app.ui.factory

import app.aldaren.CourseCardDelegate
import app.aldaren.CourseCardListener
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ItemViewHolderFactory
import app.viewholder4.ViewHolderFactory

class ButtonItemFactory(private val listener: CourseCardListener) : PageProvider<Labeled> {
    override fun pageAt(labelId: Int): ViewHolderFactory<Labeled> =
        when (labelId) {
            R.layout.read_more -> ItemViewHolderFactory(labelId)
            R.layout.item_remove -> ItemViewHolderFactory(labelId)
            R.layout.course_card -> CourseCardDelegate(labelId, listener)
            R.layout.row_action -> ItemViewHolderFactory(labelId)
            // The search results' "no courses found" row (NoCoursesFoundRow) is a plain row too.
            R.layout.item_no_courses_found -> ItemViewHolderFactory(labelId)
            else -> EmptyRowAdapter(labelId)
        }
}
