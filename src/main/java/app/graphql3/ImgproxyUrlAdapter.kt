package app.graphql3

import app.course.item.SharedHelpers
import app.course3.TelvoNiaQuery.Cover
import app.lists.scalar.ListAdapters

/**
 * This is TelvoNiaQuery.Cover, a different type from the Cover built by UrlAdapter. Its only
 * key is imgproxyUrl.
 */
object ImgproxyUrlAdapter : P3.a_2<Cover> {
    val RESPONSE_NAMES = listOf("imgproxyUrl")

    override fun a(reader: T3.d_2, customScalarAdapters: P3.y_2): Cover {
        // The list elements are untyped. The value stays null when the key is absent.
        var imgproxyUrl: List<Any?>? = null
        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> imgproxyUrl = ListAdapters.fromJson(P3.c_2.a, reader, customScalarAdapters)
                else -> break
            }
        }
        return Cover(
            imgproxyUrl = imgproxyUrl
        )
    }

    override fun b(writer: T3.e_2, customScalarAdapters: P3.y_2, value: Cover) {
        writer.V0("imgproxyUrl")
        (SharedHelpers.wrapFlow(P3.c_2.a)).b(writer, customScalarAdapters, value.imgproxyUrl)
    }
}
