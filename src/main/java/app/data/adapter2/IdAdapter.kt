package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.data.adapter2.ProjectDetails.FirstDisplayableContentItem

/**
 * Only id reaches FirstDisplayableContentItem. Any other name is outside RESPONSE_FIELDS and ends
 * the loop.
 */
object IdAdapter : a_2<FirstDisplayableContentItem> {
   val RESPONSE_FIELDS: List<String> = listOf("id")

   override fun a(reader: d_2, customScalarAdapters: y_2): FirstDisplayableContentItem {
      var id: String? = null

      while(true) {
         when(reader.I0(IdAdapter.RESPONSE_FIELDS)) {
            0 -> id = c_2.e.a(reader, customScalarAdapters)
            else -> return FirstDisplayableContentItem(id)
         }
      }
   }

   override fun b(writer: e_2, customScalarAdapters: y_2, value: FirstDisplayableContentItem) {
      writer.V0("id")
      c_2.e.b(writer, customScalarAdapters, value.id)
   }
}
