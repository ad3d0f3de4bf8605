/*
 * Same shape as CoverAdapter but targeting CoverImage: the "imgproxyUrl" string list is read with
 * ListAdapters.readList and written with SharedHelpers.wrapFlow around StringAdapter.
 */
package app.data.adapter2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course.item.SharedHelpers
import app.data.adapter2.ProjectContent.CoverImage
import app.adapters.ListAdapters
import com.apollographql.apollo3.api.list

object ImageUrlsAdapter : Adapter<CoverImage> {
   val RESPONSE_FIELDS: List<String> = listOf("imgproxyUrl")

   /**
    * If the object has no "imgproxyUrl" name, the loop ends at once and the result holds a null
    * list, not an empty one.
    */
   override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CoverImage {
      var imgproxyUrl: List<String>? = null

      while(true) {
         when(reader.selectName(ImageUrlsAdapter.RESPONSE_FIELDS)) {
            0 -> imgproxyUrl = ListAdapters.readList(
                StringAdapter,
                reader,
                customScalarAdapters
            ) as List<String>?
            else -> return CoverImage(imgproxyUrl)
         }
      }
   }

   /**
    * No braces are written here, so a wrapper or the caller must open and close the object.
    */
   override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CoverImage) {
      writer.name("imgproxyUrl")
      SharedHelpers.wrapFlow(StringAdapter).toJson(writer, customScalarAdapters, value.imgproxyUrl)
   }
}
