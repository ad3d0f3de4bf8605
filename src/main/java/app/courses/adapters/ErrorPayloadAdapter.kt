package app.courses.adapters

import app.adapter.Adapter2
import app.adapter.Adapters
import app.adapter.CustomScalarAdapters
import app.courses5.RemoveCoursesListMutation.Error
import app.json.JsonReader2
import app.json.JsonWriter

/**
 * Error payload for RemoveCoursesListMutation. It uses the same keys as ErrorAdapter2 but yields
 * this mutation's Error type.
 */
internal object ErrorPayloadAdapter: Adapter2<Error> {
    private val RESPONSE_FIELDS = listOf("code", "description")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: CustomScalarAdapters): Error {
        var _code: Int? = null
        var _description: String? = null
        // Index 0 reads "code" as an Int and index 1 reads "description". An absent key leaves its
        // property null.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> _code = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                1 -> _description = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Error(
                code = _code,
                description = _description
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Error) {
        writer.name("code")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.code)
        writer.name("description")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
