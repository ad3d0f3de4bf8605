/*
 * Maps a row layout id to the delegate that builds that row: course card rows get a
 * CourseCardDelegate with the card listener, download rows a DownloadAdapter, and any other id an
 * empty row.
 */
package app.lesson.adapter

import app.aldaren.CourseCardDelegate
import app.aldaren.CourseCardListener
import app.downloads5.DownloadAdapter
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class CourseViewHolderFactory(
    private val cardFactory: CourseCardListener
) : PageProvider<Labeled> {

    /**
     * The same type id is passed to each delegate it creates.
     */
    override fun pageAt(type: Int): ViewHolderFactory<Labeled> {
        return when (type) {
            R.layout.m_dalririx_my_courses_adapter_item_course ->
                CourseCardDelegate(type, cardFactory)

            R.layout.adapter_download -> DownloadAdapter(type)
            else -> EmptyRowAdapter(type)
        }
    }
}
