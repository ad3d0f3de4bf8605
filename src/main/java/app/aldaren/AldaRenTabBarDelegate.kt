/*
 * Creates tab bar view holders from the inflated layout and passes each holder the optional
 * listener that receives tab selections for Labeled rows.
 */
package app.aldaren

import app.viewholder4.ViewHolderFactory
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class AldaRenTabBarDelegate(
    @LayoutRes layoutRes: Int,
    private val listener: TabSelectionListener?
) : ViewHolderFactory<Labeled>(layoutRes) {

    override fun createViewHolder(viewGroup: ViewGroup): BaseViewHolder<*> =
        AldaRenTabBarViewHolder(inflate(viewGroup), listener)
}
