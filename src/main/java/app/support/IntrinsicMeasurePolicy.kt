/*
 * Declares four intrinsic size queries over a MeasureScope. The max-width and min-height queries
 * also take the layout direction.
 */
package app.support

import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.layout.MeasureScope

interface IntrinsicMeasurePolicy {
  fun minIntrinsicWidth(measurable: MeasureScope): Int

  fun maxIntrinsicWidth(measurable: MeasureScope, layoutDirection: LayoutDirection): Int

  fun minIntrinsicHeight(measurable: MeasureScope, layoutDirection: LayoutDirection): Int

  fun maxIntrinsicHeight(measurable: MeasureScope): Int
}
