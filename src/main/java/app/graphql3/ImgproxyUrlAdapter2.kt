/*
 * Reads and writes GetCourseBasicLandingQuery.TeacherCover, whose only field, imgproxyUrl, is a
 * list. readList with AnyAdapter handles it on the way in, and the wrapFlow form of AnyAdapter
 * handles it on the way out.
 */
package app.graphql3

import app.course3.GetCourseBasicLandingQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import adapterextensions.wrapFlow
import app.adapters.ListAdapters.readList

object ImgproxyUrlAdapter2 : Adapter<GetCourseBasicLandingQuery.TeacherCover> {

    val RESPONSE_NAMES = listOf("imgproxyUrl")

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): GetCourseBasicLandingQuery.TeacherCover {
        var imgproxyUrl: List<Any>? = null
        
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> imgproxyUrl = readList(AnyAdapter, reader,
                    customScalarAdapters)
                else -> break
            }
        }
        // The List<Any> is cast to List<String>? without a check because of type erasure, so
        // element types are not verified here. A missing key passes null.
        return GetCourseBasicLandingQuery.TeacherCover(imgproxyUrl as List<String>?)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: GetCourseBasicLandingQuery.TeacherCover) {
        writer.name("imgproxyUrl")
        AnyAdapter.wrapFlow().toJson(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
