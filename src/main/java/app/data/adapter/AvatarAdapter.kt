package app.data.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import post.Post.AvatarRef

/**
 * The avatar URL is a list of strings, read through F4.a_2.e and written through Bd.c_2.d, both
 * built on c_2.a.
 */
object AvatarAdapter : Adapter<AvatarRef> {
    @JvmField
    val FIELD_NAMES = listOf("id", "avatarImgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AvatarRef {
        var id: String? = null
        var avatarImgproxyUrl: List<String>? = null

        // Stops at any index outside 0..1. An absent key leaves id or the list null.
        while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> avatarImgproxyUrl = F4.a_2.e(StringAdapter, reader, customScalarAdapters) as List<String>?
                else -> break
            }
        }

        return AvatarRef(id, avatarImgproxyUrl)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AvatarRef
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("avatarImgproxyUrl")
        Bd.c_2.d(StringAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
