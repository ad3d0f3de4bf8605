/*
 * Writes a ContentItemArgument as the fields of a GraphQL input object, in a fixed key order that
 * follows the code. Only "type" is required; every other field is an Optional that is either
 * skipped or unwrapped and written. For example, type "text" with only payload Present("hi")
 * produces "type":"text","payload":"hi" and nothing else.
 */
package graphql.input.adapters

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.ContentItemArgument

/**
 * a always throws. b always writes "type", and writes every other key only when its value is
 * Optional.Present.
 */
object ContentBlockInputAdapter : Adapter<ContentItemArgument> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ContentItemArgument = throw UnsupportedOperationException("Input type used in output position")

    /**
     * Writes only name/value pairs and no braces, so it has to run inside an object the caller has
     * already opened.
     */
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ContentItemArgument,
    ) {
        writer.name("type")
        StringAdapter.toJson(writer, customScalarAdapters, value.type)
        // A value that is not Optional.Present leaves its key out of the output entirely instead of writing
        // it.
        if (value.payload is Optional.Present<*>) {
            // present() unwraps the Optional and the nullable adapter writes the value inside it.
            // So Present(null) writes an explicit "payload":null, while Absent leaves the key out
            // altogether.
            writer.name("payload")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.payload as Optional.Present<String?>)
        }
        if (value.itemId is Optional.Present<*>) {
            // The property itemId is sent under the key "id".
            writer.name("id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.itemId as Optional.Present<String?>)
        }
        if (value.destroy is Optional.Present<*>) {
            // destroy is sent under the key "_destroy", through a nullable Boolean adapter.
            writer.name("_destroy")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.destroy as Optional.Present<Boolean?>)
        }
        if (value.position is Optional.Present<*>) {
            // position is the only Int field; destroy is the Boolean, and every other optional
            // field goes through NullableStringAdapter.
            writer.name("position")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.position as Optional.Present<Int?>)
        }
        if (value.language is Optional.Present<*>) {
            writer.name("language")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.language as Optional.Present<String?>)
        }
        if (value.description is Optional.Present<*>) {
            writer.name("description")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.description as Optional.Present<String?>)
        }
        if (value.s3Image is Optional.Present<*>) {
            writer.name("s3Image")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.s3Image as Optional.Present<String?>)
        }
        if (value.s3ImageFileName is Optional.Present<*>) {
            writer.name("s3ImageFileName")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.s3ImageFileName as Optional.Present<String?>)
        }
        if (value.caption is Optional.Present<*>) {
            writer.name("caption")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.caption as Optional.Present<String?>)
        }
        if (value.embedUrl is Optional.Present<*>) {
            writer.name("embedUrl")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.embedUrl as Optional.Present<String?>)
        }
    }
}
