/*
 * Reads and writes the data object of GetPostLinkInfoQuery, whose only field is "post", passing
 * that field to PostDetailsAdapter in unbuffered, nullable form. A missing or null post leaves
 * Data.post null, and any other name ends the read loop.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.links.GetPostLinkInfoQuery.Data
import app.links.GetPostLinkInfoQuery.Post

internal object PostWrapperAdapter : Adapter<Data> {
    val RESPONSE_NAMES: List<String> = listOf("post")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var post: Post? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj(false) suffices because PostDetailsAdapter reads straight through without
                // rewinding.
                0 -> post = PostDetailsAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)

                else -> break
            }
        }

        return Data(post = post)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("post")
        PostDetailsAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.post)
    }
}
