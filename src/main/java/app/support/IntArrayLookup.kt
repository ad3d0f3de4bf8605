/*
 * Returns values[index], ignoring measurable and size; an out-of-range index throws.
 */
package app.support

import androidx.compose.ui.layout.IntrinsicMeasurable

class IntArrayLookup(val values: IntArray) : (IntrinsicMeasurable, Int, Int) -> Int {
  override fun invoke(measurable: IntrinsicMeasurable, index: Int, size: Int): Int = values[index]
}
