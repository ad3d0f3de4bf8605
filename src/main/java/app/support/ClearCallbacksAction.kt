package app.support

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.Placeable

class ClearCallbacksAction(val callbacks: MutableVector<C0.S_2>) : (Placeable.PlacementScope) -> Unit {
  override operator fun invoke(scope: Placeable.PlacementScope) {
    // Calls c() on each entry, in vector order.
    callbacks.forEach {
      it.c()
    }
  }
}
