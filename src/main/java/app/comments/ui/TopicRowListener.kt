package app.comments.ui

import app.ui.BaseView

interface TopicRowListener : BaseView {
  fun onItemSelected(itemId: String)
  /**
   * Reports the row's id together with the new showInitialContent state.
   */
  fun onItemToggled(itemId: String, showInitialContent: Boolean)

  /**
   * A tap on a row opens its topic, with the row's practice flag as the topic's exercise flag: the
   * same opening as [onItemToggled].
   */
  fun onRowClicked(topicId: String?, isPractice: Boolean) {
    topicId?.let { onItemToggled(it, isPractice) }
  }

  /** The row of [topicId] drops its failed translation and shows its own text again. */
  fun onDismissError(itemId: Long, topicId: String?)

  /** The translation of [topicId] that failed is asked for again. */
  fun onRetry(itemId: Long, topicId: String?)
}
