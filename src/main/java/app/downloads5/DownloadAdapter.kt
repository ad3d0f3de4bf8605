/*
 * Creates view holders for the download row from the item layout id it is given; every holder is a
 * TotalDownloadedViewHolder.
 */
package app.downloads5

import android.view.ViewGroup
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class DownloadAdapter(
    itemLayoutId: Int
) : ViewHolderFactory<Labeled>(layoutRes = itemLayoutId) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<Identifiable> =
        TotalDownloadedViewHolder(inflate(parent))
}
