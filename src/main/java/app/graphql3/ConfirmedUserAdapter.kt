/*
 * Converts a GetCourseBasicLandingQuery.TeacherBrief to and from JSON, handing each of its five
 * fields to its own nested adapter. fromJson fills local variables as names are matched and builds
 * the object only after the loop ends. toJson writes the same five names in a fixed order. Neither
 * method opens or closes the JSON object, so the caller must already be inside it before either
 * call.
 */
package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import adapterextensions.wrapFlow
import app.adapters.ListAdapters.readList

object ConfirmedUserAdapter : Adapter<GetCourseBasicLandingQuery.TeacherBrief> {

    /**
     * The position of each name is the index selectName returns, so the when branches in fromJson
     * must stay in step with this order.
     */
    val RESPONSE_NAMES = listOf("confirmedAt", "aboutMe", "fullNameOrPermalink",
        "avatarImgproxyUrl", "id")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.TeacherBrief {
        var confirmedAt: Int? = null
        var aboutMe: String? = null
        var fullNameOrPermalink: String? = null
        var avatarImgproxyUrl: List<Any>? = null
        var id: String? = null
        
        // Keys may arrive in any order. A key sent twice keeps its last value, and a key never
        // sent leaves its variable null. Any index outside 0..4 ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> confirmedAt = NullableIntAdapter.fromJson(reader,
                    customScalarAdapters)
                1 -> aboutMe = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                2 -> fullNameOrPermalink =
                    NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                3 -> avatarImgproxyUrl = readList(AnyAdapter,
                    reader, customScalarAdapters)
                4 -> id = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The list is read as List<Any> and cast to List<String>? without checking its elements,
        // because generic types are erased at runtime.
        return GetCourseBasicLandingQuery.TeacherBrief(confirmedAt, aboutMe,
            fullNameOrPermalink, avatarImgproxyUrl as List<String>?, id)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCourseBasicLandingQuery.TeacherBrief) {
        writer.name("confirmedAt")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.confirmedAt)
        
        writer.name("aboutMe")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
        
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters,
            value.fullNameOrPermalink)
        
        writer.name("avatarImgproxyUrl")
        AnyAdapter.wrapFlow()
            .toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
        
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
