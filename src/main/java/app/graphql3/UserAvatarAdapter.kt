/*
 * Converts GetCourseBasicLandingQuery.User2 to and from JSON, covering a display name, an id and
 * two avatar lists. Strings go through NullableStringAdapter, while each list is read with
 * readList over AnyAdapter and written with AnyAdapter.wrapFlow(). fromJson collects values into
 * locals until selectName returns an index outside 0..3, then builds User2. toJson writes the four
 * names in RESPONSE_NAMES order, and neither method starts or ends the object.
 */
package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import adapterextensions.wrapFlow
import app.adapters.ListAdapters.readList

object UserAvatarAdapter : Adapter<GetCourseBasicLandingQuery.User2> {

    val RESPONSE_NAMES =
        listOf("fullNameOrPermalink", "avatarUrl", "avatarImgproxyUrl", "id")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.User2 {
        var fullNameOrPermalink: String? = null
        var avatarUrl: List<Any>? = null
        var avatarImgproxyUrl: List<Any>? = null
        var id: String? = null
        
        // Key order in the input does not matter. An absent key leaves its variable null, and a
        // duplicate key keeps its last value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> fullNameOrPermalink =
                    NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                1 -> avatarUrl = readList(AnyAdapter, reader,
                    customScalarAdapters)
                2 -> avatarImgproxyUrl = readList(AnyAdapter,
                    reader, customScalarAdapters)
                3 -> id = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // Both lists are cast from List<Any> to List<String>? without element checks, because
        // generics are erased.
        return GetCourseBasicLandingQuery.User2(fullNameOrPermalink, avatarUrl as List<String>?,
            avatarImgproxyUrl as List<String>?, id)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetCourseBasicLandingQuery.User2)
    {
        writer.name("fullNameOrPermalink")
        NullableStringAdapter
            .toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        
        writer.name("avatarUrl")
        AnyAdapter
            .wrapFlow()
            .toJson(writer, customScalarAdapters, value.avatarUrl)
        
        writer.name("avatarImgproxyUrl")
        AnyAdapter.wrapFlow()
            .toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
        
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    }
}
