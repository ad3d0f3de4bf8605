/*
 * Creates ButtonRowViewHolder instances from the inflated layout and hands every one the same
 * ButtonRowListener, so clicks on all button rows reach that one listener.
 */
package app.course.rows

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class ButtonRowAdapter(
    @LayoutRes layoutRes: Int,
    private val listener: ButtonRowListener
) : ViewHolderFactory<Labeled>(layoutRes) {
    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        ButtonRowViewHolder(inflate(viewGroup), listener)
}
