/*
 * Converts the user object of TelvoNiaQuery between JSON and Kotlin; CourseAdapter3 reaches it
 * through obj(false) and nullable() for its user key. fromJson collects three keys by position and
 * builds User2 as soon as selectName returns something outside 0..2. toJson writes the same three
 * keys in order.
 */
package app.graphql3

import app.course3.TelvoNiaQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.NullableStringAdapter as StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course.item.SharedHelpers
import app.adapters.ListAdapters
import kotlin.collections.listOf

/**
 * Maps TelvoNiaQuery.User2: two strings, plus avatarImgproxyUrl held as a list of untyped
 * values.
 */
object UserAdapter2 : Adapter<TelvoNiaQuery.User2> {
    /**
     * Index order ties each name to a fromJson branch: id 0, permalink 1, avatarImgproxyUrl 2.
     */
    val fieldNames: List<String> = listOf("id", "permalink", "avatarImgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TelvoNiaQuery.User2 {
        var id: String? = null
        var permalink: String? = null
        var avatarImgproxyUrl: List<Any?>? = null
        // Keys may arrive in any order; any of them left unseen stays null in the built User2.
        while (true) {
            when (reader.selectName(fieldNames)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> permalink = StringAdapter.fromJson(reader, customScalarAdapters)
                // Elements are read as untyped values by AnyAdapter; on return the list is cast to
                // nullable-String elements, which under erased generics does not inspect them.
                2 -> avatarImgproxyUrl = ListAdapters.readList(AnyAdapter, reader, customScalarAdapters)
                else -> return TelvoNiaQuery.User2(id, permalink, avatarImgproxyUrl as List<String?>?)
            }
        }
    }

    /**
     * Writes three pairs with no braces, leaving the object framing to the caller's wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TelvoNiaQuery.User2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("permalink")
        StringAdapter.toJson(writer, customScalarAdapters, value.permalink)
        writer.name("avatarImgproxyUrl")
        // Read with ListAdapters.readList but written with SharedHelpers.wrapFlow, both using
        // AnyAdapter per element.
        SharedHelpers.wrapFlow(AnyAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
