/*
 * Maps the user object of GetPostLinkInfoQuery between JSON and the User class. fromJson fills one
 * nullable local per key that selectName matches and returns the User when a name outside the list
 * comes up. toJson writes all six keys back in list order. PostDetailsAdapter calls this adapter
 * for a post's user.
 */
package adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.course.item.SharedHelpers
import app.links.GetPostLinkInfoQuery.User
import app.adapters.ListAdapters

internal object UserAdapter : Adapter<User> {
    /**
     * Index order must match the when branches in fromJson; for example, "avatarImgproxyUrl" is 5.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "fullNameOrPermalink", "isTeacher", "permalink", "proPlus", "avatarImgproxyUrl")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): User {
        var id: String? = null
        var fullNameOrPermalink: String? = null
        var isTeacher: Boolean? = null
        var permalink: String? = null
        var proPlus: Boolean? = null
        // Typed to allow null entries, so it can hold what readList returns before those entries
        // are dropped when the User is built.
        var avatarImgproxyUrl: List<String?>? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> fullNameOrPermalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> isTeacher = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                3 -> permalink = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> proPlus = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // An absent key leaves the list null, and it stays null in User. A present list
                // has its null entries removed when User is built, so ["a", null, "b"] becomes
                // ["a", "b"].
                5 -> avatarImgproxyUrl = ListAdapters.readList(StringAdapter, reader, customScalarAdapters)
                else -> return User(
                    id = id,
                    fullNameOrPermalink = fullNameOrPermalink,
                    isTeacher = isTeacher,
                    permalink = permalink,
                    proPlus = proPlus,
                    avatarImgproxyUrl = avatarImgproxyUrl?.filterNotNull()
                )
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: User) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("fullNameOrPermalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.fullNameOrPermalink)
        writer.name("isTeacher")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isTeacher)
        writer.name("permalink")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.permalink)
        writer.name("proPlus")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.proPlus)
        writer.name("avatarImgproxyUrl")
        // The list is written through SharedHelpers.listAdapter over StringAdapter.
        SharedHelpers.listAdapter(StringAdapter).toJson(writer, customScalarAdapters, value.avatarImgproxyUrl)
    }
}
