/*
 * Maps a JSON object with an "imgproxyUrl" list of strings to a Cover and back; reading goes
 * through ListAdapters.readList and writing goes through SharedHelpers.wrapFlow, both applied to
 * StringAdapter.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course.item.SharedHelpers
import app.data.adapter2.ProjectContent.Cover
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.list

object CoverAdapter : Adapter<Cover> {
   val RESPONSE_FIELDS: List<String> = listOf("imgproxyUrl")

   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Cover {
      var imgproxyUrl: List<String>? = null

      while(true) {
         when(reader.selectName(CoverAdapter.RESPONSE_FIELDS)) {
            // At runtime the cast only checks for List or null; the String element type is erased,
            // so a wrong element type would surface only where elements are read.
            0 -> imgproxyUrl = ListAdapters.readList(
                StringAdapter,
                reader,
                customScalarAdapters
            ) as List<String>?
            else -> return Cover(imgproxyUrl)
         }
      }
   }

   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Cover) {
      writer.name("imgproxyUrl")
      SharedHelpers.wrapFlow(StringAdapter).toJson(writer, customScalarAdapters, value.imgproxyUrl)
   }
}
