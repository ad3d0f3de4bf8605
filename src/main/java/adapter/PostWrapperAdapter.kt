package adapter

import P3.a_2
import P3.c_2
import P3.y_2
import T3.d_2
import T3.e_2
import app.links.GetPostLinkInfoQuery.Data
import app.links.GetPostLinkInfoQuery.Post

/**
 * Post stays null when the response has no post field.
 */
internal object PostWrapperAdapter : a_2<Data> {
    val RESPONSE_NAMES: List<String> = listOf("post")

    override fun a(reader: d_2, customScalarAdapters: y_2): Data {
        var post: Post? = null

        while (true) {
            when (reader.I0(RESPONSE_NAMES)) {
                0 -> post = c_2.a(
                    c_2.b(
                        PostDetailsAdapter, false
                    )
                ).a(reader, customScalarAdapters)

                else -> break
            }
        }

        return Data(post = post)
    }

    override fun b(writer: e_2, customScalarAdapters: y_2, value: Data) {
        writer.V0("post")
        // Uses the same wrapped PostDetailsAdapter as a(), so reading and writing stay symmetric.
        c_2.a(c_2.b(PostDetailsAdapter, false)).b(writer, customScalarAdapters, value.post)
    }
}
