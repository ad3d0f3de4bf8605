package app.data.adapter2

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2

/**
 * Maps a cover object onto Cover. imgproxyUrl is a list of strings, and a missing key leaves it
 * null.
 */
object ImgproxyUrlAdapter : a_2<Cover> {

    // Indices returned by reader.I0 follow this order
    val fieldNames = listOf("imgproxyUrl")

    override fun a(reader: d_2, customScalarAdapters: y_2): Cover {

        var imgproxyUrl: List<String>? = null

        while (true) {
            when (reader.I0(fieldNames)) {
                0 -> imgproxyUrl = F4.a_2.e(c_2.a, reader, customScalarAdapters)
                else -> {
                    return Cover(imgproxyUrl)
                }
            }
        }

    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: Cover) {
        writer.V0("imgproxyUrl")
        Bd.c_2.d(c_2.a).b(writer, customScalarAdapters, value.imgproxyUrl)
    }

}
