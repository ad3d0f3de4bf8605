/*
 * Writes a CoursesListArgument as the fields of a GraphQL input object, unwrapping each
 * Optional.Present field through a nullable adapter in the order id, title, public, courseId. With
 * every field Absent nothing is written, so an object wrapper yields {}. Present(null) for title
 * writes "title":null instead of dropping the key.
 */
package graphql.input.adapters

import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CoursesListArgument

/**
 * a always throws. Every key here is optional: any value that is not Optional.Present is skipped, so all
 * four keys can be left out.
 */
object ProjectInputAdapter : Adapter<CoursesListArgument> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CoursesListArgument = throw UnsupportedOperationException("Input type used in output position")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CoursesListArgument,
    ) {
        if (value.id is Optional.Present<*>) {
            writer.name("id")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.id as Optional.Present<String?>)
        }
        if (value.title is Optional.Present<*>) {
            writer.name("title")
            NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.title as Optional.Present<String?>)
        }
        if (value.isPublic is Optional.Present<*>) {
            // The property isPublic is sent under the key "public".
            writer.name("public")
            NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.isPublic as Optional.Present<Boolean?>)
        }
        if (value.courseId is Optional.Present<*>) {
            // courseId goes through an Int adapter while id goes through a String adapter, so the
            // two identifiers are sent as different JSON types.
            writer.name("courseId")
            NullableIntAdapter.present().toJson(writer, customScalarAdapters, value.courseId as Optional.Present<Int?>)
        }
    }
}
