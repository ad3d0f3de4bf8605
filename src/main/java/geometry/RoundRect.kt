@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.toStringAsFixed

/**
 * A rectangle with floating point coordinates and a [CornerRadius] for each corner.
 *
 * Mathematically, this is a set of points (x, y) bounded by left <= x < right and top <= y <
 * bottom. Additionally, the four corners are rounded by arcs that may not be the same radius as
 * each other.
 */
public class RoundRect public constructor(
  /**
   * The minimum x-coordinate of the rectangle.
   */
  public val left: Float,
  /**
   * The minimum y-coordinate of the rectangle.
   */
  public val top: Float,
  /**
   * The maximum x-coordinate of the rectangle.
   */
  public val right: Float,
  /**
   * The maximum y-coordinate of the rectangle.
   */
  public val bottom: Float,
  /**
   * CornerRadius for the top-left corner of the rectangle.
   */
  public val topLeft: CornerRadius = CornerRadius.Zero,
  /**
   * CornerRadius for the top-right corner of the rectangle.
   */
  public val topRight: CornerRadius = CornerRadius.Zero,
  /**
   * CornerRadius for the bottom-right corner of the rectangle.
   */
  public val bottomRight: CornerRadius = CornerRadius.Zero,
  /**
   * CornerRadius for the bottom-left corner of the rectangle.
   */
  public val bottomLeft: CornerRadius = CornerRadius.Zero,
) {
  /**
   * The width of the rectangle.
   */
  public fun getWidth(): Float = this.right - this.left

  /**
   * The height of the rectangle.
   */
  public fun getHeight(): Float = this.bottom - this.top

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is RoundRect) return false
    if (left.compareTo(other.left) != 0) return false
    if (top.compareTo(other.top) != 0) return false
    if (right.compareTo(other.right) != 0) return false
    if (bottom.compareTo(other.bottom) != 0) return false
    // CornerRadius equality compares the packed bits. As with the compareTo checks above,
    // identical NaN bits match and 0.0f differs from -0.0f.
    if (topLeft != other.topLeft) return false
    if (topRight != other.topRight) return false
    if (bottomRight != other.bottomRight) return false
    if (bottomLeft != other.bottomLeft) return false

    return true
  }

  /**
   * Every field compared in equals feeds the hash, so equal rects hash alike.
   */
  override fun hashCode(): Int {
    var result = left.hashCode()
    result = 31 * result + top.hashCode()
    result = 31 * result + right.hashCode()
    result = 31 * result + bottom.hashCode()
    result = 31 * result + topLeft.hashCode()
    result = 31 * result + topRight.hashCode()
    result = 31 * result + bottomRight.hashCode()
    result = 31 * result + bottomLeft.hashCode()
    return result
  }

  override fun toString(): String {
    val rect = "${left.toStringAsFixed(1)}, ${top.toStringAsFixed(1)}, " +
      "${right.toStringAsFixed(1)}, ${bottom.toStringAsFixed(1)}"
    val tl = topLeft
    val tr = topRight
    val br = bottomRight
    val bl = bottomLeft

    // Corners are compared by packed bits. Only when all four match is a single radius printed,
    // and only an exact x == y gives the one-value form.
    return if (tl == tr && tr == br && br == bl) {
      // Float ==, so a NaN radius fails here and prints as separate x and y.
      if (tl.x == tl.y) {
        "RoundRect(rect=$rect, radius=${tl.x.toStringAsFixed(1)})"
      } else {
        "RoundRect(rect=$rect, x=${tl.x.toStringAsFixed(1)}, y=${tl.y.toStringAsFixed(1)})"
      }
    } else {
      "RoundRect(rect=$rect, topLeft=$tl, " +
        "topRight=$tr, bottomRight=$br, " +
        "bottomLeft=$bl)"
    }
  }

  public companion object {
    /**
     * A RoundRect with all coordinates and radii zero.
     */
    public val Zero: RoundRect = run {
      // One radius value is shared by all four corners. A value class has no identity, so sharing
      // it carries no aliasing.
      val radius = CornerRadius.Zero
      RoundRect(0.0f, 0.0f, 0.0f, 0.0f, radius, radius, radius, radius)
    }
  }
}
