package app.graphql3

import app.course3.TelvoNiaQuery
import app.graphql.api.adapter.Adapter2
import app.graphql.api.adapter.Adapters
import app.graphql.api.adapter.CustomScalarAdapters
import app.graphql.json.stream.JsonReader2
import app.graphql.json.stream.JsonWriter
import app.util.collectionadapters.CollectionAdapters
import app.util.nullableadapters.NullableAdapters
import app.util.collections.ListFactory

/**
 * Maps a TelvoNiaQuery.Node. cover, user and contentItems are handed to ImgproxyUrlAdapter,
 * UserAdapter2 and ItemAdapter.
 */
object CourseAdapter3 : Adapter2<TelvoNiaQuery.Node> {
    /**
     * The index order here must match the fromJson branches 0..4.
     */
    val fieldNames: List<String> = ListFactory.of("id", "name", "cover", "user", "contentItems")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): TelvoNiaQuery.Node {
        var id: String? = null
        var name: String? = null
        var cover: TelvoNiaQuery.Cover? = null
        var user: TelvoNiaQuery.User2? = null
        var contentItems: List<TelvoNiaQuery.Item2>? = null
        // Any selectName result outside 0..4 ends the loop and returns the node. Names never seen
        // stay null, and repeats overwrite.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                // cover and user go through nullable wrappers, so a JSON null yields a null field
                // rather than a nested object.
                2 -> cover = Adapters.nullable(Adapters.adapterOf(ImgproxyUrlAdapter, false)).fromJson(reader, customScalarAdapters)
                3 -> user = Adapters.nullable(Adapters.adapterOf(UserAdapter2, false)).fromJson(reader, customScalarAdapters)
                4 -> contentItems = CollectionAdapters.readList(Adapters.adapterOf(ItemAdapter, false), reader, customScalarAdapters)
                else -> return TelvoNiaQuery.Node(id, name, cover, user, contentItems)
            }
        }
    }

    /**
     * Emits all five names in a fixed order, nulls included. The enclosing object is not opened or
     * closed here.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TelvoNiaQuery.Node) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("cover")
        Adapters.nullable(Adapters.adapterOf(ImgproxyUrlAdapter, false)).toJson(writer, customScalarAdapters, value.cover)
        writer.name("user")
        Adapters.nullable(Adapters.adapterOf(UserAdapter2, false)).toJson(writer, customScalarAdapters, value.user)
        writer.name("contentItems")
        NullableAdapters.nullableList(Adapters.adapterOf(ItemAdapter, false)).toJson(writer, customScalarAdapters, value.contentItems)
    }
}
