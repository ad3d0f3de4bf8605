/*
 * Picks the row delegate for a course packs list by type code, giving the view listener to two
 * delegates and the lifecycle owner only to the purchase button row.
 */
package app.ixvenia.ui

import androidx.lifecycle.LifecycleOwner
import briravio.rows.BriraVioDelegate
import briravio.rows.BriraVioTitleDelegate
import briravio.rows.PurchasePackButtonDelegate
import app.rows2.EmptyRowAdapter
import app.viewholder4.ViewHolderFactory
import app.paging.Labeled
import app.paging.PageProvider
import org.dalririx.courses_landing.course_packs.presentation.view.IxveNiaView

/**
 * The listener may be null; it is passed on as is.
 */
class IxveNiaViewHolderFactory(
    private val ixveNiaView: IxveNiaView.Listener?,
    private val lifecycleOwner: LifecycleOwner
) : PageProvider<Labeled> {

    override fun pageAt(type: Int): ViewHolderFactory<Labeled> {
        // An unlisted type code falls back to EmptyRowAdapter instead of throwing.
        return when (type) {
            2131558711 -> BriraVioDelegate(type, ixveNiaView)
            2131558713 -> BriraVioTitleDelegate(type)
            2131558799 -> PurchasePackButtonDelegate(
                type,
                ixveNiaView,
                lifecycleOwner
            )
            else -> EmptyRowAdapter(type)
        }
    }
}
