package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.course.item.SharedHelpers
import app.data.adapter2.ProjectDetails.CoverImage
import app.data.list.ListAdapters

/**
 * Same shape as CoverAdapter but builds CoverImage. Keep the two in step if imgproxyUrl changes.
 */
object ImageUrlsAdapter : a_2<CoverImage> {
   val RESPONSE_FIELDS: List<String> = listOf("imgproxyUrl")

   override fun a(reader: d_2, customScalarAdapters: y_2): CoverImage {
      var imgproxyUrl: List<String>? = null

      while(true) {
         when(reader.I0(ImageUrlsAdapter.RESPONSE_FIELDS)) {
            // The cast is unchecked. The element adapter here must match the one wrapped in b.
            0 -> imgproxyUrl = ListAdapters.readList(
                c_2.a,
                reader,
                customScalarAdapters
            ) as List<String>?
            else -> return CoverImage(imgproxyUrl)
         }
      }
   }

   override fun b(writer: e_2, customScalarAdapters: y_2, value: CoverImage) {
      writer.V0("imgproxyUrl")
      // Writes through SharedHelpers.wrapFlow, not ListAdapters.
      SharedHelpers.wrapFlow(c_2.a).b(writer, customScalarAdapters, value.imgproxyUrl)
   }
}
