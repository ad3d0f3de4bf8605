/*
 * ViewState carrying the drag source's adapter position; two instances with the same position,
 * e.g. 3 and 3, are equal and share a hash code.
 */
package app.state

/**
 * @property [adapterPosition] index of the drag source.
 * */
class EditorDragTextDeleted(val adapterPosition: Int) : ViewState() {

  override fun equals(other: Any?): Boolean {
    if(this === other) return true
    if(other !is EditorDragTextDeleted) return false
    if(adapterPosition != other.adapterPosition) return false
    return true
  }

  override fun hashCode() = adapterPosition.hashCode()
  override fun toString() = "EditorDragTextDeleted(adapterPosition=${adapterPosition})"
}
