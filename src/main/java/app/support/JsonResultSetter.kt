/*
 * Writes the received value into a shared ObjectRef. Index 0 casts it to Placeable and any other
 * index casts it to JsonElement, so a value of the wrong type throws.
 */
package app.support

import androidx.compose.ui.layout.Placeable
import kotlinx.serialization.json.JsonElement
import kotlin.jvm.internal.Ref

class JsonResultSetter(
  val result: Ref.ObjectRef<Any?>,
  val index: Int
) : (Any?) -> Unit {
  override fun invoke(value: Any?) {
    when (index) {
      0 -> {
        val placeable = value as Placeable
        result.element = placeable
      }
      else -> {
        val element = value as JsonElement
        result.element = element
      }
    }
  }
}
