/*
 * A spacer row whose layout defaults to the spacer item. Its label is the constant "DEFAULT",
 * which every instance shares.
 */
package app.course.rows

import androidx.annotation.LayoutRes
import app.paging.Labeled
import kotlinx.parcelize.Parcelize

@Parcelize
data class YourCommentHeaderRow(
  @LayoutRes override val layout: Int = R.layout.item_spacer
) : Labeled {

  override val layoutRes: Int
    get() = layout
  override val label: String
    get() = "DEFAULT"
}
