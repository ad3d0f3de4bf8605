/*
 * Picks the view holder factory for a row layout. The second level row layout gets a new
 * SecondLevelRowDelegate wired to the shared listener, and any other layout gets an
 * EmptyRowAdapter for that layout.
 */
package app.secondlevel

import app.R
import app.courses.callbacks.CourseTextCallbacks
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class SecondLevelRowFactory(private val secondLevelListener: CourseTextCallbacks) : PageProvider<Labeled> {

    override fun pageAt(rowResource: Int): ViewHolderFactory<Labeled> {
        return when (rowResource) {
            R.layout.row_second_level_view_holder -> {
                SecondLevelRowDelegate(rowResource, secondLevelListener)
            }
            else -> EmptyRowAdapter(rowResource)
        }
    }
}
