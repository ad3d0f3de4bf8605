@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.toStringAsFixed
import kotlin.math.max
import kotlin.math.min

/**
 * A rectangle with floating point coordinates. Mathematically, this is a set of points (x, y)
 * bounded by left <= x < right and top <= y < bottom.
 */
public class Rect2(
  /**
   * The x coordinate of the left edge.
   */
  public val left: Float,
  /**
   * The y coordinate of the top edge.
   */
  public val top: Float,
  /**
   * The x coordinate of the right edge.
   */
  public val right: Float,
  /**
   * The y coordinate of the bottom edge.
   */
  public val bottom: Float,
) {
  /**
   * The width of this rectangle.
   */
  public fun getWidth(): Float = this.right - this.left

  /**
   * The height of this rectangle.
   */
  public fun getHeight(): Float = this.bottom - this.top

  /**
   * The [Offset] of the point at the center of this [Rect2].
   */
  public fun getCenter(): Offset =
    Offset(((getWidth() / 2.0f + this.left).toRawBits().toLong() shl 32) or ((getHeight() / 2.0f + this.top).toRawBits().toLong() and 0xffffffffL))

  /**
   * Edges are not reordered, so disjoint rectangles give a negative size. (0,0,1,1) with (2,2,3,3)
   * gives (2,2,1,1), which isEmpty reports as empty.
   */
  public fun intersect(other: Rect2): Rect2 {
    return Rect2(
      max(this.left, other.left),
      max(this.top, other.top),
      min(this.right, other.right),
      min(this.bottom, other.bottom),
    )
  }

  /**
   * Returns a new rectangle with translateX added to the x components of the left and right
   * properties and translateY added to the y components of the top and bottom properties.
   */
  public fun translate(translateX: Float, translateY: Float): Rect2 {
    return Rect2(
      left + translateX,
      top + translateY,
      right + translateX,
      bottom + translateY
    )
  }

  /**
   * Returns a new rectangle with [offset] added to its [left], [top], [right], and [bottom]
   * properties.
   */
  public fun translateBy(offset: Offset): Rect2 {
    return Rect2(
      left + offset.x,
      top + offset.y,
      right + offset.x,
      bottom + offset.y
    )
  }

  /**
   * Returns true if the point specified by an x-coordinate and a y-coordinate lies between this
   * rectangle's x-coordinate range and y-coordinate range, respectively.
   */
  public fun contains(offset: Offset): Boolean {
    // Half-open: the right and bottom edges are excluded, so (10, 5) is outside (0, 0, 10, 10).
    // NaN coordinates are never inside.
    return offset.x >= left && offset.x < right && offset.y >= top && offset.y < bottom
  }

  /**
   * Returns `true` if [other] and this [Rect2] share an area.
   */
  public fun overlaps(other: Rect2): Boolean {
    // Edges that only touch do not overlap. right == other.left counts as disjoint.
    return !(right <= other.left || other.right <= left ||
      bottom <= other.top || other.bottom <= top)
  }

  /**
   * Zero width or height counts as empty. NaN edges compare false and are not reported empty.
   */
  public fun isEmpty(): Boolean = left >= right || top >= bottom

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is Rect2) return false

    // Uses compareTo rather than ==, so NaN equals NaN and 0.0f differs from -0.0f. This matches
    // the Float.hashCode used below.
    if (left.compareTo(other.left) != 0) return false
    if (top.compareTo(other.top) != 0) return false
    if (right.compareTo(other.right) != 0) return false
    if (bottom.compareTo(other.bottom) != 0) return false

    return true
  }

  override fun hashCode(): Int {
    var result = left.hashCode()
    result = 31 * result + top.hashCode()
    result = 31 * result + right.hashCode()
    result = 31 * result + bottom.hashCode()
    return result
  }

  override fun toString(): String {
    return "Rect.fromLTRB(${left.toStringAsFixed(1)}, ${top.toStringAsFixed(1)}, ${right.toStringAsFixed(1)}, ${bottom.toStringAsFixed(1)})"
  }

  public companion object {
    /**
     * A rectangle with left, top, right, and bottom coordinates of zero.
     */
    public val Zero: Rect2 = Rect2(0.0f, 0.0f, 0.0f, 0.0f)
  }
}
