/*
 * Converts the JSON response of MarkTaskAsFinishedMutation to and from its typed data, with one
 * nested adapter per object level. The outer adapter handles completeUserCompletable,
 * CompletableAdapter handles userCompletion and errors, UserCompletionAdapter handles the user,
 * completable id and type, and UserAdapter handles the user's id. Each fromJson loops on
 * selectName, which gives the index of the next field within its RESPONSE_NAMES list, and stores
 * that field. It leaves the loop on any other result, so fields may arrive in any order and a
 * nullable field never seen stays null. Each toJson writes the names in list order, each followed
 * by its value.
 */
package user.completion

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.completion.MarkTaskAsFinishedMutation

/**
 * Reads and writes the result of MarkTaskAsFinishedMutation: the completion it saved (its user, completable id
 * and type) and the errors the backend reports.
 */
object CompleteUserCompletableResponseAdapter : Adapter<MarkTaskAsFinishedMutation.Data> {
    /**
     * selectName answers with positions in this list, so the numbers of the when branches in
     * fromJson must follow its order.
     */
    private val RESPONSE_NAMES = listOf("completeUserCompletable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkTaskAsFinishedMutation.Data {
        var completeUserCompletable: MarkTaskAsFinishedMutation.CompleteUserCompletable? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes the adapter read the nested object between its braces. nullable()
                // passes a JSON null through as null without calling CompletableAdapter.
                0 -> completeUserCompletable = CompletableAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response whose completeUserCompletable is null or absent still yields Data, holding
        // null.
        return MarkTaskAsFinishedMutation.Data(completeUserCompletable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkTaskAsFinishedMutation.Data) {
        // The name and the value are written as a pair, so the value call must come directly after
        // the name.
        writer.name("completeUserCompletable")
        CompletableAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.completeUserCompletable)
    }

    private object CompletableAdapter : Adapter<MarkTaskAsFinishedMutation.CompleteUserCompletable> {
        /**
         * Index 0 is userCompletion and index 1 is errors, matching the branches below.
         */
        private val RESPONSE_NAMES = listOf("userCompletion", "errors")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkTaskAsFinishedMutation.CompleteUserCompletable {
            var userCompletion: MarkTaskAsFinishedMutation.UserCompletion? = null
            var errors: List<String>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> userCompletion = UserCompletionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> errors = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // errors is non-null in the schema: a response without it throws.
            return MarkTaskAsFinishedMutation.CompleteUserCompletable(userCompletion, errors!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkTaskAsFinishedMutation.CompleteUserCompletable) {
            // The fields are written in list order; fromJson does not depend on that order when
            // reading.
            writer.name("userCompletion")
            UserCompletionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userCompletion)
            writer.name("errors")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.errors)
        }
    }

    private object UserCompletionAdapter : Adapter<MarkTaskAsFinishedMutation.UserCompletion> {
        /**
         * Indexes 0, 1 and 2 are the user, the completable id and the completable type, as
         * numbered in the when below.
         */
        private val RESPONSE_NAMES = listOf("user", "completableId", "completableType")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkTaskAsFinishedMutation.UserCompletion {
            var user: MarkTaskAsFinishedMutation.User? = null
            var completableId: Int? = null
            var completableType: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> user = UserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // A plain scalar needs no obj(): NullableIntAdapter reads either a number or a
                    // JSON null directly.
                    1 -> completableId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> completableType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Any of the three values may be null here, for example a completion whose user object
            // was absent.
            return MarkTaskAsFinishedMutation.UserCompletion(user, completableId, completableType)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkTaskAsFinishedMutation.UserCompletion) {
            writer.name("user")
            UserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
            writer.name("completableId")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.completableId)
            writer.name("completableType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.completableType)
        }
    }

    private object UserAdapter : Adapter<MarkTaskAsFinishedMutation.User> {
        /**
         * The user object carries only its id, so this is the list's only name.
         */
        private val RESPONSE_NAMES = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkTaskAsFinishedMutation.User {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // Read as a nullable string, so a user object without an id still parses, with
                    // id null.
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MarkTaskAsFinishedMutation.User(id)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkTaskAsFinishedMutation.User) {
            // Written even when id is null, through NullableStringAdapter.
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
