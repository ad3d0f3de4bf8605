/*
 * Placement callback that makes every MeasureResult in the vector place its children; the scope
 * argument is unused.
 */
package app.support

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.MeasureResult

class ClearCallbacksAction(val callbacks: MutableVector<MeasureResult>) : (Placeable.PlacementScope) -> Unit {
  override operator fun invoke(scope: Placeable.PlacementScope) {
    // Calls placeChildren() on each entry, in vector order.
    callbacks.forEach {
      it.placeChildren()
    }
  }
}
