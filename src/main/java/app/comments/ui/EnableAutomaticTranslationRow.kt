package app.comments.ui

import app.paging.Labeled
import kotlinx.parcelize.Parcelize

/** Row with a switch that turns automatic translation on or off */
@Parcelize
data class EnableAutomaticTranslationRow(
  var translationEnabled: Boolean
) : Labeled {
  override val layoutId: Int
    get() = R.layout.item_discuss
  /**
   * Only two possible ids, one per switch state; the key never changes.
   */
  override val stableId: Int
    get() = translationEnabled.hashCode()
  override val itemKey: String
    get() = "DEFAULT"
}
