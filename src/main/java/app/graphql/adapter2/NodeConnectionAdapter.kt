/*
 * Reads a landing-page course object in two passes: first its __typename, then, after rewinding,
 * the whole object again through CourseConnectionAdapter as a fragment. Rewinding needs a buffered
 * reader, which CourseHolderAdapter supplies by calling this adapter through obj(true). Writing
 * flattens both parts into one object, with __typename first and then the fragment's nodes list.
 */
package app.graphql.adapter2

import app.course2.CourseConnectionAdapter
import app.course2.CourseDetailsAdapter2
import app.courses4.FullLandingCourseQuery.FullLandingCourseCourse
import app.links.DeeplinkCallback
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object NodeConnectionAdapter : Adapter<FullLandingCourseCourse> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FullLandingCourseCourse {
        var __typename: String? = null
        // This pass stores only __typename; no other key is stored until the fragment pass after
        // the rewind.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // The fragment is read from the same object, so the reader is rewound first.
        reader.rewind()
        val courseConnection = CourseConnectionAdapter.fromJson(reader, customScalarAdapters)
        // If __typename is missing, the !! throws a NullPointerException, so the response must
        // contain that key.
        return FullLandingCourseCourse(__typename = __typename!!, courseConnection = courseConnection)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FullLandingCourseCourse) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The fragment is not written through CourseConnectionAdapter. Its nodes key is written
        // inline beside __typename, with each element going through CourseDetailsAdapter2 under
        // obj(true) and nullable().
        value.courseConnection.let {
            writer.name("nodes")
            DeeplinkCallback.wrap(CourseDetailsAdapter2.obj(true).nullable()).toJson(writer, customScalarAdapters, it.nodes)
        }
    }
}
