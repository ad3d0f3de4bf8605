package app.graphql.adapter4

import P3.a_2
import P3.c_2
import P3.y_2

import T3.d_2
import T3.e_2

import app.userprofile.GetProfileQuery

/**
 * Reads and writes the one imgproxyUrl field of a profile cover. UserAdapter nests this adapter
 * under the "cover" field.
 */
internal object ImgproxyUrlAdapter : a_2<GetProfileQuery.Cover> {
  private val RESPONSE_NAMES: List<String> = listOf(
      "imgproxyUrl"
  )

  override fun a(reader: d_2, customScalarAdapters: y_2):
      GetProfileQuery.Cover {
    var _imgproxyUrl: List<Any?>? = null
    // Any result other than index 0 ends the loop. An absent field leaves imgproxyUrl null, and a
    // repeated one keeps the last value read.
    while (true) {
      when (reader.I0(RESPONSE_NAMES)) {
        0 -> _imgproxyUrl = F4.a_2.e(
            c_2.a, reader, customScalarAdapters
        )
        else -> break
      }
    }
    return GetProfileQuery.Cover(
      imgproxyUrl = _imgproxyUrl
    )
  }

  override fun b(
    writer: e_2,
    customScalarAdapters: y_2,
    `value`: GetProfileQuery.Cover
  ) {
    writer.V0("imgproxyUrl")
    Bd.c_2.d(c_2.a)
        .b(writer, customScalarAdapters, value.imgproxyUrl)
  }
}
