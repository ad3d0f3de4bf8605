@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package geometry

import androidx.compose.ui.geometry.toStringAsFixed
import kotlin.math.sqrt

/**
 * A 2D offset with both coordinates packed into one Long.
 */
@kotlin.jvm.JvmInline
public value class Offset internal constructor(public val packedValue: Long) {
  /**
   * The x component of the offset.
   */
  public val x: Float
    get() = Float.fromBits((packedValue shr 32).toInt())

  /**
   * The y component of the offset.
   */
  public val y: Float
    get() = Float.fromBits((packedValue and 0xffffffffL).toInt())

  /**
   * Returns a copy of this offset with the given components replaced.
   */
  public fun copy(x: Float = this.x, y: Float = this.y): Offset {
    // y is masked to 32 bits because toLong sign-extends. For y = -1f the bits 0xBF800000 become
    // 0xFFFFFFFFBF800000, which would overwrite x.
    return Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
  }

  /**
   * The length of this offset seen as a vector from the origin.
   */
  public fun getDistance(): Float {
    val x = this.x
    val y = this.y
    // There is no overflow guard. With x = 2e19, x * x = 4e38 exceeds Float.MAX_VALUE, so the
    // result is Infinity.
    return sqrt(y * y + x * x)
  }

  /**
   * Checks both packed components at once against the bit pattern of infinity.
   */
  public fun isValid(): Boolean {
    // Clears both sign bits, so negative components are tested like positive ones.
    val magnitudes = packedValue and 0x7fffffff7fffffffL
    val signBits = Long.MIN_VALUE or 0x80000000L
    // A half keeps its top bit after subtracting 0x7f800001 only when its magnitude is below that
    // value. Infinite passes, while NaN bits 0x7fc00000 fail, so Unspecified is not valid.
    return (magnitudes.inv() and (magnitudes - 0x7f8000017f800001L) and signBits) == signBits
  }

  /**
   * Subtracts an offset from this offset.
   */
  public operator fun minus(other: Offset): Offset {
    val x = this.x - other.x
    val y = this.y - other.y
    return Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
  }

  /**
   * Adds two [Offset]s.
   */
  public operator fun plus(other: Offset): Offset {
    val x = this.x + other.x
    val y = this.y + other.y
    return Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
  }

  /**
   * Scales the x and y components of [Offset] by the scalar [operand].
   */
  public operator fun times(operand: Float): Offset {
    val x = this.x * operand
    val y = this.y * operand
    return Offset((x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
  }

  override fun toString(): String {
    if (packedValue != Unspecified.packedValue) {
      return "Offset(${x.toStringAsFixed(1)}, ${y.toStringAsFixed(1)})"
    }
    return "Offset.Unspecified"
  }

  public companion object {
    /**
     * An [Offset] with x and y set to [Float.POSITIVE_INFINITY].
     */
    public val Infinite: Offset =
      Offset(((Float.POSITIVE_INFINITY.toRawBits().toLong()) shl 32) or (Float.POSITIVE_INFINITY.toRawBits().toLong() and (-1L).ushr(32)))

    /**
     * An [Offset] with x and y set to [Float.NaN], marking an offset that is not defined.
     */
    public val Unspecified: Offset =
      Offset(((Float.NaN.toRawBits().toLong()) shl 32) or (Float.NaN.toRawBits().toLong() and (-1L).ushr(32)))
  }
}
