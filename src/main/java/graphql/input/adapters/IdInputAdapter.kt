/*
 * Writes a UserArgument as the body of a GraphQL input object that holds at most one key, "id".
 * Present("42") writes "id":"42" and Present(null) writes "id":null. Absent writes nothing, which
 * leaves an empty object once an object wrapper adds the braces.
 */
package graphql.input.adapters

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.UserArgument

object IdInputAdapter : Adapter<UserArgument> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): UserArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UserArgument,
    ) {
        // When userId is not Optional.Present, no key is written at all.
        if (value.userId is Optional.Present<*>) {
            writer.name("id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.userId as Optional.Present<String?>)
        }
    }
}
