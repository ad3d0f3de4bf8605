/*
 * Holder for spacer rows whose binding only checks that the item is a YourCommentHeaderRow.
 */
package app.course.rows

import android.view.View
import app.viewholder5.BaseViewHolder
import app.paging.Identifiable
import org.koin.core.component.KoinComponent

class SpacerViewHolder(view: View) : BaseViewHolder<Identifiable>(view), KoinComponent {

  /**
   * An item of any other type throws ClassCastException here.
   */
  override fun bindItem(item: Identifiable) {
    // The row carries nothing to bind.
    item as YourCommentHeaderRow
  }
}
