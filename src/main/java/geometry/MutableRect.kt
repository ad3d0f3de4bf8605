@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.toStringAsFixed
import kotlin.math.max
import kotlin.math.min

/**
 * Small mutable rectangle used as intermediary for draw operations.
 */
public class MutableRect(
  /**
   * Minimum x coordinate of the rectangle.
   */
  public var left: Float,
  /**
   * Minimum y coordinate of the rectangle.
   */
  public var top: Float,
  /**
   * Maximum x coordinate of the rectangle.
   */
  public var right: Float,
  /**
   * Maximum y coordinate of the rectangle.
   */
  public var bottom: Float,
) {
  public fun intersect(
    left: Float,
    top: Float,
    right: Float,
    bottom: Float,
  ) {
    // Shrinks in place without reordering edges. (0,0,10,10) with (20,0,30,10) gives left 20 and
    // right 10, which isEmpty reports as empty.
    this.left = max(left, this.left)
    this.top = max(top, this.top)
    this.right = min(right, this.right)
    this.bottom = min(bottom, this.bottom)
  }

  /**
   * Zero width counts as empty. NaN edges compare false, so they are not reported empty.
   */
  public fun isEmpty(): Boolean = left >= right || top >= bottom

  override fun toString(): String {
    return "MutableRect(${left.toStringAsFixed(1)}, " +
      "${top.toStringAsFixed(1)}, " +
      "${right.toStringAsFixed(1)}, " +
      "${bottom.toStringAsFixed(1)})"
  }
}
