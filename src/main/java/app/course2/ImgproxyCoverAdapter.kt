/*
 * Reads and writes BasicCourse's cover object, which holds a single field, imgproxyUrl, a list of
 * strings.
 */
package app.course2

import app.course2.BasicCourse as LessonRowState
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import adapterextensions.wrapFlow

object ImgproxyCoverAdapter : Adapter<LessonRowState.CourseCover> {

  val RESPONSE_FIELDS: List<String> = listOf("imgproxyUrl")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LessonRowState.CourseCover {
    var imgproxyUrl: List<String?>? = null
    var _reader: JsonReader? = reader
    while (true) {
      when (_reader!!.selectName(RESPONSE_FIELDS)) {
        // The outer nullable() turns a JSON null into a null list, and the inner one keeps null
        // entries, so ["a", null] gives a two-element list. If the name does not appear, the list
        // stays null.
        0 -> imgproxyUrl = StringAdapter.nullable().list().nullable().fromJson(_reader, customScalarAdapters)
        else -> break
      }
    }
    return LessonRowState.CourseCover(imgproxyUrl = imgproxyUrl)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LessonRowState.CourseCover) {
    // writer.name runs for every value, so the imgproxyUrl key is always present in the output.
    writer.name("imgproxyUrl")
    StringAdapter.wrapFlow().toJson(writer, customScalarAdapters, value.imgproxyUrl)
  }
}
