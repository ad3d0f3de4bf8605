/*
 * Reads and writes GetCourseBasicLandingQuery.TeacherDetails: an id, two avatar lists, a display
 * name, an aboutMe text and a descriptionMd text. fromJson loops over the keys of an object the
 * caller has already opened, storing each matched value in a local by its index in RESPONSE_NAMES.
 * It builds TeacherDetails once the loop exits. toJson writes all six names on every call, in the
 * same order, whatever their values.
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

object UserProfileAdapter : Adapter<GetCourseBasicLandingQuery.TeacherDetails> {

    /**
     * Each entry's position is its branch number in fromJson. Reordering this list without also
     * changing the branches would store values in the wrong variables.
     */
    val RESPONSE_NAMES =
        listOf(
            "id",
            "avatarUrl",
            "avatarImgproxyUrl",
            "fullNameOrPermalink",
            "aboutMe",
            "descriptionMd",
        )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.TeacherDetails {
        var id: String? = null
        var avatarUrl: List<Any>? = null
        var avatarImgproxyUrl: List<Any>? = null
        var fullNameOrPermalink: String? = null
        var aboutMe: String? = null
        var descriptionMd: String? = null
        
        // selectName maps each key to its index here. A result past 5, or a negative one, falls to
        // else and ends reading. Keys that are never sent leave their locals null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                1 -> avatarUrl = readList(AnyAdapter, reader,
                    customScalarAdapters)
                2 -> avatarImgproxyUrl = readList(AnyAdapter,
                    reader, customScalarAdapters)
                3 -> fullNameOrPermalink =
                    NullableStringAdapter.fromJson(reader,
                        customScalarAdapters)
                4 -> aboutMe = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                5 -> descriptionMd = NullableStringAdapter.fromJson(reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // avatarUrl and avatarImgproxyUrl are cast from List<Any> to List<String>? without a
        // check, so their elements are not verified as strings here.
        return GetCourseBasicLandingQuery.TeacherDetails(id, avatarUrl as List<String>?,
            avatarImgproxyUrl as List<String>?, fullNameOrPermalink, aboutMe, descriptionMd)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCourseBasicLandingQuery.TeacherDetails) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        
        writer.name("avatarUrl")
        AnyAdapter.wrapFlow().toJson(writer, customScalarAdapters, value.avatarUrl)
        
        writer.name("avatarImgproxyUrl")
        AnyAdapter.wrapFlow().toJson(writer, customScalarAdapters,
            value.avatarImgproxyUrl)
        
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters,
            value.fullNameOrPermalink)
        
        writer.name("aboutMe")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.aboutMe)
        
        writer.name("descriptionMd")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.descriptionMd)
    }
}
