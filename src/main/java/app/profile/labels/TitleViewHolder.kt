package app.profile.labels

import android.view.View
import app.course.handlers.CaptionBinding
import app.paging.Identifiable
import app.viewholder5.BaseViewHolder

class TitleViewHolder(root: View, listener: TitleDelegate.Listener?) : BaseViewHolder<Identifiable>(root) {

  private val titleHolder = CaptionBinding.bind(root)

  init {
    // A tap on the title hands on to the listener, when there is one.
    root.setOnClickListener { listener?.onSectionClicked() }
  }

  /**
   * Only ManageExternalSubscriptionRow may be bound. Anything else throws ClassCastException.
   */
  override fun bindItem(item: Identifiable) {
    item as ManageExternalSubscriptionRow
    titleHolder.text.setText(item.subscriptionTitle)
  }

}
