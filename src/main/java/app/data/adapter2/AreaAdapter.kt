/*
 * Converts between a JSON object holding an optional "id" string and an Area2 value, reading names
 * in any order and writing the single "id" pair back out.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter2.ProjectContent.Area2

object AreaAdapter : Adapter<Area2> {
   val RESPONSE_FIELDS: List<String> = listOf("id")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Area2 {
      var id: String? = null

      while(true) {
         when(reader.selectName(AreaAdapter.RESPONSE_FIELDS)) {
            0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> return Area2(id)
         }
      }
   }

   /**
    * Writes only the name/value pair and no braces, so the enclosing JSON object must already be
    * open, as the obj wrapper in ProjectAdapter does.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Area2) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
   }
}
