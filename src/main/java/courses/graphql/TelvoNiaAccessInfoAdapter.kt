/*
 * Builds a TelvoNiaAccessInfo from the current JSON object by matching each key against
 * RESPONSE_NAMES and reading the value with the matching nullable adapter.
 */
package courses.graphql

import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import kotlin.collections.listOf

object TelvoNiaAccessInfoAdapter {
    fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TelvoNiaAccessInfo {
        var _id: String? = null
        var _userAccess: Boolean? = null
        var _purchasedByUser: Boolean? = null
        while (true) {
            // Index 0 reads id, 1 reads userAccess and 2 reads purchasedByUser. Any other result
            // ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> {
                    _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                }
                1 -> {
                    _userAccess = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                }
                2 -> {
                    _purchasedByUser = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                }
                else -> break
            }
        }

        // Any key that never appeared leaves its field null, so an empty object gives a record
        // that is null in every field.
        return TelvoNiaAccessInfo(
            id = _id,
            userAccess = _userAccess,
            purchasedByUser = _purchasedByUser
        )
    }

    /**
     * The list order must match the when branch indices: "id" is 0, "userAccess" is 1 and
     * "purchasedByUser" is 2.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "userAccess", "purchasedByUser")
}
