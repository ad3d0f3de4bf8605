/*
 * Builds the rows that host an IxveNiaView. Each holder gets the given lifecycle owner and an
 * optional listener, which the holder sets on the view and uses in setup during its init, before
 * the first bind.
 */
package briravio.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.lifecycle.LifecycleOwner
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder
import org.dalririx.courses_landing.course_packs.presentation.view.IxveNiaView

class IxveNiaDelegate(
    @LayoutRes layout: Int,
    private val viewLifecycleOwner: LifecycleOwner,
    private val listener: IxveNiaView.Listener?
) : ViewHolderFactory<Labeled>(layout) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> {
        return IxveNiaViewHolder(getItemView(viewGroup), viewLifecycleOwner, listener)
    }
}
