/*
 * Reads and writes the result of the create-order mutation, which holds an optional order and an
 * optional error. CreateOrderMutationAdapter passes the createOrder value here. Each nested object
 * then goes to PurchaseAdapter or ErrorDetailsAdapter through obj(false).nullable(), which
 * supplies that object's braces and maps JSON null to null.
 */
package api.payment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.payment4.CreateOrderMutation

object OrderResultAdapter : Adapter<CreateOrderMutation.CreateOrderResult> {
  val FIELD_NAMES = listOf("order", "error")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOrderMutation.CreateOrderResult {
    var order: CreateOrderMutation.OrderDetails? = null
    var error: CreateOrderMutation.CreateOrderError? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> order = PurchaseAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        1 -> error = ErrorDetailsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateOrderMutation.CreateOrderResult(
      order = order,
      error = error
    )
  }

  /**
   * Both keys are always written, with JSON null for an absent order or error, so the output has
   * the same shape in every case.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOrderMutation.CreateOrderResult) {
    writer.name("order")
    PurchaseAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.order)
    writer.name("error")
    ErrorDetailsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.error)
  }
}
