@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.toStringAsFixed

/**
 * Radius of a rectangle corner, holding the horizontal and the vertical radius
 * packed into one Long.
 */
@kotlin.jvm.JvmInline
public value class CornerRadius(public val packedValue: Long) {
  /**
   * The radius in the horizontal direction.
   */
  public val x: Float
    get() = Float.fromBits((packedValue shr 32).toInt())

  /**
   * The radius in the vertical direction.
   */
  public val y: Float
    get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

  override fun toString(): String {
    // Exact float comparison. 1.0 and 1.0000001 print as elliptical, and a NaN radius never equals
    // itself, so it prints elliptical too.
    if (x == y) {
      return "CornerRadius.circular(${x.toStringAsFixed(1)})"
    }
    return "CornerRadius.elliptical(${x.toStringAsFixed(1)}, ${y.toStringAsFixed(1)})"
  }

  public companion object {
    public val Zero: CornerRadius = CornerRadius(0L)
  }
}
