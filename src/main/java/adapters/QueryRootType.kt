/*
 * Reads and writes the JSON data of the player tracking query, whose root object holds an optional
 * course. The course object is read twice: first for its type name, then, after a rewind, by the
 * fragment's adapter. Writing mirrors this, with the type name first and then the fragment's
 * fields in the same object.
 */
package adapters

import app.playertracking.GetPlayerTrackingInfoQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import player.course.PlayerTrackingInfoConnection
import player.course.PlayerTrackingInfoConnectionAdapter

/** The root adapter of the player tracking query: its data holds the course, if any. */
object QueryRootType {
    val type: Adapter<GetPlayerTrackingInfoQuery.Data> = DataAdapter

    private object DataAdapter : Adapter<GetPlayerTrackingInfoQuery.Data> {
        private val RESPONSE_NAMES = listOf("course")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerTrackingInfoQuery.Data {
            var course: GetPlayerTrackingInfoQuery.Course? = null
            while (true) {
                // selectName gives the key's index in RESPONSE_NAMES, and the loop stops on any
                // other result, so "course" is the only field read here.
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) is the buffered form, which lets CourseAdapter rewind over the
                    // course object; nullable turns a JSON null into a null course.
                    0 -> course = CourseAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return GetPlayerTrackingInfoQuery.Data(course = course)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerTrackingInfoQuery.Data) {
            writer.name("course")
            CourseAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.course)
        }
    }

    /** The course's type name, then the fields of its spread PlayerTrackingInfoConnection fragment. */
    private object CourseAdapter : Adapter<GetPlayerTrackingInfoQuery.Course> {
        private val RESPONSE_NAMES = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlayerTrackingInfoQuery.Course {
            var typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Going back to the object's start lets PlayerTrackingInfoConnectionAdapter see every
            // field, including those the loop above moved past.
            reader.rewind()
            val connection: PlayerTrackingInfoConnection =
                PlayerTrackingInfoConnectionAdapter.fromJson(reader, customScalarAdapters)
            // A course object without __typename fails here with an IllegalStateException instead
            // of producing a course.
            return GetPlayerTrackingInfoQuery.Course(
                __typename = checkNotNull(typename) { "__typename is missing" },
                playerTrackingInfoConnection = connection
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlayerTrackingInfoQuery.Course) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same object as __typename rather than into a
            // nested one.
            PlayerTrackingInfoConnectionAdapter.toJson(writer, customScalarAdapters, value.playerTrackingInfoConnection)
        }
    }
}
