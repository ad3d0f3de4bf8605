/*
 * Inflates its layout id and binds each view through ChipRowViewHolder, so every bound item must
 * be a SearchCourseByCategoryRow.
 */
package app.search.filters

import android.view.ViewGroup
import app.paging.Identifiable
import app.paging.Labeled
import app.viewholder4.ViewHolderFactory
import app.viewholder5.BaseViewHolder

class TopWordRowAdapter(
    id: Int,
    private val listener: RowActionListener
) : ViewHolderFactory<Labeled>(id) {

    override fun createViewHolder(parent: ViewGroup): BaseViewHolder<Identifiable> {
        val view = inflate(parent)
        return ChipRowViewHolder(view,listener)
    }

}
