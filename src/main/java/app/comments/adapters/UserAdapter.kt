/*
 * Converts the comment author object between JSON and CreateCommentOnProjectMutation.User. Strings
 * and booleans go through nullable adapters. The two avatar fields are read as arrays of untyped
 * values with AnyAdapter and turned into strings before the User is built. On write, the User's
 * lists go back through the same AnyAdapter chain, and every key is emitted in RESPONSE_NAMES
 * order, null or not.
 */
package app.comments.adapters

import app.comment.CreateCommentOnProjectMutation.User as CreateCommentOnProjectUser
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.AnyAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

internal object UserAdapter : Adapter<CreateCommentOnProjectUser> {
    val RESPONSE_NAMES = listOf("id", "fullNameOrPermalink", "avatarUrl", "avatarImgproxyUrl", "isTeacher", "proPlus")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentOnProjectUser {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        // Both avatar locals are List<Any> because AnyAdapter yields untyped values; they become
        // strings only when the User is built.
        var avatarUrl: List<Any>? = null
        var avatarImgproxyUrl: List<Any>? = null
        var isTeacher: Boolean? = null
        var proPlus: Boolean? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The outer nullable() accepts "avatarUrl": null, while the list elements pass
                // through AnyAdapter without a nullable() wrapper of their own.
                2 -> avatarUrl = AnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                3 -> avatarImgproxyUrl = AnyAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                4 -> isTeacher = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> proPlus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Construction happens after the loop, so keys the loop never matched leave their property
        // null. The avatar lists are mapped with toString(): ["a.png"] stays ["a.png"], and a null
        // list stays null through the safe call rather than becoming empty.
        return CreateCommentOnProjectUser(
            id = id,
            fullNameOrPermalink = fullNameOrPermalink,
            avatarUrl = avatarUrl?.map { it.toString() },
            avatarImgproxyUrl = avatarImgproxyUrl?.map { it.toString() },
            isTeacher = isTeacher,
            proPlus = proPlus
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentOnProjectUser) {
        writer.name("id")
        NullableStringAdapter.toJson(
            value = value.id,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(
            value = value.fullNameOrPermalink,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("avatarUrl")
        // The User's avatar list is written through AnyAdapter, which emits each string element as
        // a JSON string; a null list is written as JSON null.
        AnyAdapter.list().nullable().toJson(
            value = value.avatarUrl,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("avatarImgproxyUrl")
        AnyAdapter.list().nullable().toJson(
            value = value.avatarImgproxyUrl,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("isTeacher")
        NullableBooleanAdapter.toJson(
            value = value.isTeacher,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
        writer.name("proPlus")
        NullableBooleanAdapter.toJson(
            value = value.proPlus,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
    }
}
