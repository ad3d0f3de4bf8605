/*
 * Holds a spacer row; binding only casts the item and throws for anything that is not a SpacerRow.
 */
package app.comments.ui

import android.view.View
import app.paging.Labeled
import app.viewholder5.BaseViewHolder

class SpacerViewHolder(private val rootView: View): BaseViewHolder<Labeled>(rootView) {
    override fun bindItem(item: Labeled) = with( item as SpacerRow) {  } 
   
}
