package app.support

class IntArrayLookup(val values: IntArray) : (C0.r_2, Int, Int) -> Int {
  /**
   * Ignores measurable and size. An index outside values throws.
   */
  override fun invoke(measurable: C0.r_2, index: Int, size: Int): Int = values[index]
}
