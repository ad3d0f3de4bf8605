package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.course.item.SharedHelpers
import app.data.adapter2.ProjectDetails.Cover
import app.data.list.ListAdapters

/**
 * Same shape as ImageUrlsAdapter but builds Cover. Keep the two in step if imgproxyUrl changes.
 */
object CoverAdapter : a_2<Cover> {
   val RESPONSE_FIELDS: List<String> = listOf("imgproxyUrl")

   override fun a(reader: d_2, customScalarAdapters: y_2): Cover {
      var imgproxyUrl: List<String>? = null

      while(true) {
         when(reader.I0(CoverAdapter.RESPONSE_FIELDS)) {
            // The cast is unchecked, and the element adapter must match the one used in b.
            0 -> imgproxyUrl = ListAdapters.readList(
                c_2.a,
                reader,
                customScalarAdapters
            ) as List<String>?
            else -> return Cover(imgproxyUrl)
         }
      }
   }

   override fun b(writer: e_2, customScalarAdapters: y_2, value: Cover) {
      writer.V0("imgproxyUrl")
      SharedHelpers.wrapFlow(c_2.a).b(writer, customScalarAdapters, value.imgproxyUrl)
   }
}
