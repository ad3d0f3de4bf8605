/*
 * Converts between a JSON object with an optional "id" string and a FirstDisplayableContentItem,
 * building the item with whatever id was seen, or null, once selectName returns anything other
 * than 0.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.data.adapter2.ProjectContent.FirstDisplayableContentItem

object IdAdapter : Adapter<FirstDisplayableContentItem> {
   val RESPONSE_FIELDS: List<String> = listOf("id")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): FirstDisplayableContentItem {
      var id: String? = null

      while(true) {
         when(reader.selectName(IdAdapter.RESPONSE_FIELDS)) {
            0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
            else -> return FirstDisplayableContentItem(id)
         }
      }
   }

   /**
    * Emits only the "id" pair without braces, so the enclosing object must already be open; a null
    * id is written as JSON null.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: FirstDisplayableContentItem) {
      writer.name("id")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
   }
}
