/*
 * Writes an OrderArgument as the fields of a GraphQL input object, handing its nested object
 * fields to other adapters. state, originPlatform and user are always written; orderItems is
 * written only when it is Optional.Present.
 */
package graphql.input.adapters

import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.OrderArgument
import app.graphql.OrderItemArgument

object OrderInputAdapter : Adapter<OrderArgument> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): OrderArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: OrderArgument,
    ) {
        writer.name("state")
        StringAdapter.toJson(writer, customScalarAdapters, value.state)
        writer.name("originPlatform")
        StringAdapter.toJson(writer, customScalarAdapters, value.originPlatform)
        // The "user" key is written even when userId is absent, and the value is then "user":{}.
        writer.name("user")
        // user is written through IdInputAdapter, so it carries only an "id" key, and only when
        // userId is Optional.Present.
        IdInputAdapter.obj(false).toJson(writer, customScalarAdapters, value.user)
        if (value.orderItems is Optional.Present<*>) {
            writer.name("orderItems")
            // Each list element goes through OrderItemInputAdapter inside its own object,
            // nullable() lets Present(null) write "orderItems":null, and present() unwraps the
            // Optional. Two items give [{"itemId":…,"itemType":…},{…}], and an empty list gives
            // [].
            ListAdapter(OrderItemInputAdapter.obj(false)).nullable().present().toJson(writer, customScalarAdapters, value.orderItems as Optional.Present<List<OrderItemArgument>?>)
        }
    }
}
