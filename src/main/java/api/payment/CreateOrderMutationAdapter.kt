/*
 * Reads and writes the top-level data of the create-order mutation, whose single createOrder field
 * is handed to OrderResultAdapter. Wrapping that adapter in obj(false).nullable() opens and closes
 * the nested object around it. It also means a JSON null, or a missing field, ends as a null
 * createOrder.
 */
package api.payment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.payment4.CreateOrderMutation

object CreateOrderMutationAdapter : Adapter<CreateOrderMutation.Data> {
  val FIELD_NAMES = listOf("createOrder")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateOrderMutation.Data {
    var createOrder: CreateOrderMutation.CreateOrderResult? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> createOrder = OrderResultAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateOrderMutation.Data(
      createOrder = createOrder
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateOrderMutation.Data) {
    writer.name("createOrder")
    OrderResultAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.createOrder)
  }
}
