package app.comments.ui

import app.ui.BaseView

interface TopicRowListener : BaseView {
  fun onItemSelected(itemId: String)
  /**
   * Reports the row's id together with the new showInitialContent state.
   */
  fun onItemToggled(itemId: String, showInitialContent: Boolean)
}
