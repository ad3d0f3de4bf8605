/*
 * Converts the JSON response of MarkUnitAsFinishedMutation to and from its typed data, with one
 * nested adapter per object level. The outer adapter handles completeUserCompletable,
 * CompletableAdapter handles userCompletion and errors, UserCompletionAdapter handles the user,
 * completable id and type, and UserAdapter handles the user's id. Each fromJson repeats
 * selectName, which gives the position of the next field in that adapter's RESPONSE_NAMES, and
 * keeps the field read. It stops on any other answer, so fields may arrive in any order and an
 * unseen nullable field stays null. Each toJson emits the names in list order, each followed by
 * its value.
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
import app.completion.MarkUnitAsFinishedMutation

/**
 * Reads and writes the result of MarkUnitAsFinishedMutation: the completion it saved (its user, completable id
 * and type) and the errors the backend reports.
 */
object CompleteUserCompletableResultAdapter : Adapter<MarkUnitAsFinishedMutation.Data> {
    /**
     * The when branches in fromJson are numbered by positions in this list, so the two must change
     * together.
     */
    private val RESPONSE_NAMES = listOf("completeUserCompletable")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkUnitAsFinishedMutation.Data {
        var completeUserCompletable: MarkUnitAsFinishedMutation.CompleteUserCompletable? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // obj() makes the adapter consume the nested object's braces. nullable() turns a
                // JSON null into null without entering CompletableAdapter.
                0 -> completeUserCompletable = CompletableAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If completeUserCompletable is absent or null, the Data built here holds null.
        return MarkUnitAsFinishedMutation.Data(completeUserCompletable)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkUnitAsFinishedMutation.Data) {
        // The writer pairs this name with the value written next, so nothing may be written
        // between the two calls.
        writer.name("completeUserCompletable")
        CompletableAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.completeUserCompletable)
    }

    private object CompletableAdapter : Adapter<MarkUnitAsFinishedMutation.CompleteUserCompletable> {
        /**
         * Position 0 selects userCompletion and position 1 selects errors in the when below.
         */
        private val RESPONSE_NAMES = listOf("userCompletion", "errors")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkUnitAsFinishedMutation.CompleteUserCompletable {
            var userCompletion: MarkUnitAsFinishedMutation.UserCompletion? = null
            var errors: List<String>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> userCompletion = UserCompletionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> errors = StringAdapter.list().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // errors is non-null in the schema: a response without it throws.
            return MarkUnitAsFinishedMutation.CompleteUserCompletable(userCompletion, errors!!)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkUnitAsFinishedMutation.CompleteUserCompletable) {
            // Emits userCompletion before errors, the list's order, though reading accepts either
            // order.
            writer.name("userCompletion")
            UserCompletionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userCompletion)
            writer.name("errors")
            StringAdapter.list().toJson(writer, customScalarAdapters, value.errors)
        }
    }

    private object UserCompletionAdapter : Adapter<MarkUnitAsFinishedMutation.UserCompletion> {
        /**
         * Positions 0, 1 and 2 are the user, the completable id and the completable type, matching
         * the branches below.
         */
        private val RESPONSE_NAMES = listOf("user", "completableId", "completableType")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkUnitAsFinishedMutation.UserCompletion {
            var user: MarkUnitAsFinishedMutation.User? = null
            var completableId: Int? = null
            var completableType: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> user = UserAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                    // The scalars are read without obj(); NullableIntAdapter accepts a number or a
                    // JSON null as it stands.
                    1 -> completableId = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                    2 -> completableType = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Each of the three values may be null, for example when the response left out the
            // user object.
            return MarkUnitAsFinishedMutation.UserCompletion(user, completableId, completableType)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkUnitAsFinishedMutation.UserCompletion) {
            writer.name("user")
            UserAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.user)
            writer.name("completableId")
            NullableIntAdapter.toJson(writer, customScalarAdapters, value.completableId)
            writer.name("completableType")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.completableType)
        }
    }

    private object UserAdapter : Adapter<MarkUnitAsFinishedMutation.User> {
        /**
         * The only name read from the user object is its id.
         */
        private val RESPONSE_NAMES = listOf("id")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkUnitAsFinishedMutation.User {
            var id: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // The id is taken as a nullable string, so a user with no id still parses,
                    // with id null.
                    0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MarkUnitAsFinishedMutation.User(id)
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkUnitAsFinishedMutation.User) {
            // NullableStringAdapter writes the id even when it is null.
            writer.name("id")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
}
