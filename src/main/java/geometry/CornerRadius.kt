package geometry

import app.util4.I_2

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
      return "CornerRadius.circular(${Bs.a_2.q(x)})"
    }
    return "CornerRadius.elliptical(${Bs.a_2.q(x)}, ${Bs.a_2.q(y)})"
  }

  public companion object {
    public val Zero: CornerRadius = I_2.c(0.0f, 0.0f)
  }
}
