package app.lesson.adapter

import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.tracking7.AnalyticsListener
import app.viewholder4.ViewHolderFactory
import courses.mycourses.MyCourseDelegate

/**
 * Factory that provides the view holder for lesson rows.
 */
class LessonViewHolderFactory(
    private val lessonRenderer: AnalyticsListener
) : PageProvider<Labeled> {

    /**
     * Creates the correct ViewHolderFactory for the requested row type.
     */
    override fun pageAt(pageId: Int): ViewHolderFactory<Labeled> {
        // Only the lesson row layout gets a real delegate; every other id falls back to
        // EmptyRowAdapter.
        return when (pageId) {
            R.layout.my_course_item_lesson -> MyCourseDelegate(pageId, lessonRenderer)
            else -> EmptyRowAdapter(pageId)
        }
    }
}
