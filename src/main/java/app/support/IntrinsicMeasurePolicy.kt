package app.support

import androidx.compose.ui.unit.LayoutDirection

/**
 * Only the max width and min height queries are given a layout direction.
 */
interface IntrinsicMeasurePolicy {
  fun minIntrinsicWidth(measurable: C0.U_2): Int

  fun maxIntrinsicWidth(measurable: C0.U_2, layoutDirection: LayoutDirection): Int

  fun minIntrinsicHeight(measurable: C0.U_2, layoutDirection: LayoutDirection): Int

  fun maxIntrinsicHeight(measurable: C0.U_2): Int
}
