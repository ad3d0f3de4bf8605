/*
 * Maps the pos value, compared against layout resource ids, to the delegate for that row. The
 * full-review layout gets a delegate wired to the lesson-row listener, the course-title layout
 * gets an item factory, and any other value gets an empty row adapter.
 */
package ui.adapter

import app.paging.PageProvider
import app.paging.Labeled
import app.rows2.EmptyRowAdapter
import app.viewholder4.ItemViewHolderFactory
import landing.review.FullReviewDelegate
import app.landing.review.LessonRowListener

class ViewHolderFactory constructor(private val listener: LessonRowListener) :
    PageProvider<Labeled> {
    override fun pageAt(pos: Int) = when (pos) {
        R.layout.item_full_review -> FullReviewDelegate(pos, listener)
        R.layout.item_course_title -> ItemViewHolderFactory(pos)
        else -> EmptyRowAdapter(pos)
    }
}
