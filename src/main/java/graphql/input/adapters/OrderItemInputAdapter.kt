/*
 * Writes an OrderItemArgument as its two required string fields, itemId and itemType, always both
 * and in that order. It adds no braces itself, since OrderInputAdapter wraps each list element in
 * an object before calling it, and reading one back throws an exception.
 */
package graphql.input.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.OrderItemArgument

object OrderItemInputAdapter : Adapter<OrderItemArgument> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OrderItemArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderItemArgument,
    ) {
        writer.name("itemId")
        StringAdapter.toJson(writer, customScalarAdapters, value.itemId)
        writer.name("itemType")
        StringAdapter.toJson(writer, customScalarAdapters, value.itemType)
    }
}
