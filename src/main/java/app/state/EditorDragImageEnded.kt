package app.state

/**
 * @property [adapterPosition] index of the drag source.
 * @property [adapterPositionParent] index of the editor row which holds drag source.
 * */
class EditorDragImageEnded(val adapterPosition: Int, val adapterPositionParent: Int) : ViewState() {

  /**
   * Equal only when both the source position and its row position match.
   */
  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is EditorDragImageEnded) return false
    if(adapterPosition != other.adapterPosition) return false
    if(adapterPositionParent != other.adapterPositionParent) return false
    return true
  }

  /**
   * Combines both positions as 31 * position + parent. For example, (2, 5) gives 67. Overflow
   * wraps silently.
   */
  override fun hashCode() : Int {
    var result : Int = adapterPosition.hashCode()
    result = 31 * result + adapterPositionParent
    return result
  }

  override fun toString() = "EditorDragImageEnded(adapterPosition=${adapterPosition}, adapterPositionParent=${adapterPositionParent})"
}
