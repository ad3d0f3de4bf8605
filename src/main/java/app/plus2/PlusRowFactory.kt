/*
 * Maps a layout resource id to the delegate that builds rows of that layout. One combined listener
 * reaches both plus-row delegates.
 */
package app.plus2

import app.paging.Labeled
import app.paging.PageProvider
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory

class PlusRowFactory(private val listener: PlusRowListener?) : PageProvider<Labeled> {

    interface PlusRowListener :
        PlusPlanRowDelegate.PlanRowListener,
        PlusSubscribeButtonDelegate.SubscribeButtonListener

    /**
     * The index is a layout id, not a position; any id other than plan_row or button_row gets an
     * EmptyRowAdapter.
     */
    override fun pageAt(index: Int): ViewHolderFactory<Labeled> {
        return when (index) {
            R.layout.plan_row -> PlusPlanRowDelegate(index, listener)
            R.layout.button_row -> PlusSubscribeButtonDelegate(index, listener)
            else -> EmptyRowAdapter(index)
        }
    }
}
