/*
 * Reads and writes the JSON object for one TelvoNiaQuery.Node. fromJson fills five local slots by
 * matching each incoming key against fieldNames, and builds the Node once selectName returns a
 * position outside 0..4. toJson writes the same five keys in a fixed order. Nested objects go
 * through other adapters wrapped in obj(false), which opens and closes their JSON object, and
 * nullable(), which passes JSON null through as null.
 */
package app.graphql3

import app.course3.TelvoNiaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.collections.CollectionAdapters
import nullableadapters.NullableAdapters
import kotlin.collections.listOf

/**
 * Maps a TelvoNiaQuery.Node. cover, user and contentItems are handed to ImgproxyUrlAdapter,
 * UserAdapter2 and ItemAdapter.
 */
object CourseAdapter3 : Adapter<TelvoNiaQuery.Node> {
    /**
     * Order matters: selectName returns the position in this list, and the when branches in
     * fromJson are keyed by those positions, so inserting or reordering a name shifts every
     * branch.
     */
    val fieldNames: List<String> = listOf("id", "name", "cover", "user", "contentItems")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TelvoNiaQuery.Node {
        var id: String? = null
        var name: String? = null
        var cover: TelvoNiaQuery.Cover? = null
        var user: TelvoNiaQuery.User2? = null
        var contentItems: List<TelvoNiaQuery.ContentItem>? = null
        // Keys may arrive in any order; an absent key leaves its slot null, and a repeated key
        // overwrites the earlier value.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                2 -> cover = ImgproxyUrlAdapter.obj(false).nullable().fromJson(reader, customScalarAdapters)
                3 -> user = UserAdapter2.obj(false).nullable().fromJson(reader, customScalarAdapters)
                // Elements are read through ItemAdapter inside obj(false) but without nullable(),
                // unlike the single nested objects above; the list itself comes from
                // CollectionAdapters.readList.
                4 -> contentItems = CollectionAdapters.readList(ItemAdapter.obj(false), reader, customScalarAdapters)
                else -> return TelvoNiaQuery.Node(id, name, cover, user, contentItems)
            }
        }
    }

    /**
     * Writes names and values only; the enclosing braces come from the obj() wrapper that calls
     * this adapter.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TelvoNiaQuery.Node) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("cover")
        ImgproxyUrlAdapter.obj(false).nullable().toJson(writer, customScalarAdapters, value.cover)
        writer.name("user")
        UserAdapter2.obj(false).nullable().toJson(writer, customScalarAdapters, value.user)
        writer.name("contentItems")
        // Written through NullableAdapters.nullableList, while fromJson reads the list with
        // CollectionAdapters.readList; both sides use the same ItemAdapter element adapter.
        NullableAdapters.nullableList(ItemAdapter.obj(false)).toJson(writer, customScalarAdapters, value.contentItems)
    }
}
