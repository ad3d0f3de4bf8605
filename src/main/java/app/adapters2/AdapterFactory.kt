/*
 * Maps a row layout id to the factory that builds rows for it: the vertical course card layout
 * gets a card delegate wired to the listener, and any other id gets an empty row.
 */
package app.adapters2

import app.aldaren.CourseCardDelegate
import app.aldaren.CourseCardListener
import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import org.dalririx.R

class AdapterFactory(val listener: CourseCardListener) : PageProvider<Labeled> {

    override fun pageAt(forType: Int): ViewHolderFactory<Labeled> {
        return when (forType) {
            R.layout.course_card_vertical -> CourseCardDelegate(forType, listener)
            else -> EmptyRowAdapter(forType)
        }
    }
}
