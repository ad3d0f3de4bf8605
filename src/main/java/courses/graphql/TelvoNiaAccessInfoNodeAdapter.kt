/*
 * Converts one access node to and from JSON in the same flat shape. fromJson first reads
 * __typename, then rewinds the buffered object and lets TelvoNiaAccessInfoAdapter read the
 * fragment keys. toJson writes __typename beside the fragment's three fields.
 */
package courses.graphql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import kotlin.collections.listOf

object TelvoNiaAccessInfoNodeAdapter : Adapter<TelvoNiaAccessInfoConnection.Node> {
    /**
     * The reader must support rewind, so callers supply a buffered object, as obj(true) does in
     * the connection adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TelvoNiaAccessInfoConnection.Node {
        var _typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Only "__typename" is read on this pass. The fragment keys are read on the next
                // pass.
                0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewind so the fragment is read from the start of the same object
        reader.rewind()
        // This second pass reads id, userAccess and purchasedByUser from the start of the same
        // object.
        val _telvoNiaAccessInfo = TelvoNiaAccessInfoAdapter.fromJson(reader, customScalarAdapters)
        // The !! throws if "__typename" was missing, because Node requires it.
        return TelvoNiaAccessInfoConnection.Node(
            __typename = _typename!!,
            telvoNiaAccessInfo = _telvoNiaAccessInfo
        )
    }

    /**
     * Every key is always written, and null values are written as null, so the output always has
     * four keys.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TelvoNiaAccessInfoConnection.Node) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        TelvoNiaAccessInfoAdapter.RESPONSE_NAMES
        val telvoNiaAccessInfo = value.telvoNiaAccessInfo
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, telvoNiaAccessInfo.id)
        writer.name("userAccess")
        // The same nullable Boolean adapter writes both access flags.
        val booleanAdapter = NullableBooleanAdapter
        booleanAdapter.toJson(writer, customScalarAdapters, telvoNiaAccessInfo.userAccess)
        writer.name("purchasedByUser")
        booleanAdapter.toJson(writer, customScalarAdapters, telvoNiaAccessInfo.purchasedByUser)
    }

    val RESPONSE_NAMES: List<String> = listOf("__typename")
}
