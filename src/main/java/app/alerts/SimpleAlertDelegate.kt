/*
 * Inflates the given layout into a CountdownViewHolder, handing the same AlertListener to each
 * holder it creates.
 */
package app.alerts

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.viewholder4.ViewHolderFactory
import app.paging.Labeled

class SimpleAlertDelegate(
    @LayoutRes layout: Int,
    private val listener: AlertRow.AlertListener
) : ViewHolderFactory<Labeled>(layout) {
    override fun createViewHolder(viewGroup: ViewGroup) = CountdownViewHolder(inflate(viewGroup), listener)
}
