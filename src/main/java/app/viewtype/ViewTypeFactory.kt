package app.viewtype

import app.R
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import course.CourseInfoAdapter

/**
 * pageAt maps a layout id to a view holder factory. item_course_info gets a CourseInfoAdapter with
 * a fixed layout id, and any other xuy gets an EmptyRowAdapter for that same id.
 */
class ViewTypeFactory : PageProvider<Labeled> {
    override fun pageAt(xuy: Int): ViewHolderFactory<Labeled> {
        return when (xuy) {
            R.layout.item_course_info -> CourseInfoAdapter(2131558710)
            else -> EmptyRowAdapter(xuy)
        }
    }
}
