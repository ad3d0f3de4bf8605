package app.graphql3

import app.course3.TelvoNiaQuery
import app.graphql.api.adapter.Adapter2
import app.graphql.api.adapter.Adapters
import app.graphql.api.adapter.CustomScalarAdapters
import app.graphql.json.stream.JsonReader2
import app.graphql.json.stream.JsonWriter
import app.course.item.SharedHelpers
import app.util.listreaders.ListAdapters
import app.util.collections.ListFactory

/**
 * Maps TelvoNiaQuery.User2: two strings, plus avatarImgproxyUrl held as a list of untyped
 * values.
 */
object UserAdapter2 : Adapter2<TelvoNiaQuery.User2> {
    /**
     * This order fixes the branch numbers 0..2 in fromJson.
     */
    val fieldNames: List<String> = ListFactory.of("id", "permalink", "avatarImgproxyUrl")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): TelvoNiaQuery.User2 {
        var id: String? = null
        var permalink: String? = null
        var avatarImgproxyUrl: List<Any?>? = null
        // Any other selectName result returns the user built so far. Missing fields stay null.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> permalink = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // Elements go through AnyAdapter, so each may be any JSON value, including null.
                2 -> avatarImgproxyUrl = ListAdapters.readList(Adapters.AnyAdapter, reader, customScalarAdapters)
                else -> return TelvoNiaQuery.User2(id, permalink, avatarImgproxyUrl)
            }
        }
    }

    /**
     * All three names are always written, nulls included.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TelvoNiaQuery.User2) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("permalink")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.permalink)
        writer.name("avatarImgproxyUrl")
        SharedHelpers.wrapFlow(Adapters.AnyAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
