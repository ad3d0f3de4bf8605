package app.graphql.adapter2

import P3.c_2
import P3.y_2
import T3.e_2
import app.courses4.GetResourceQuery
import app.graphql.runtime.Adapter2
import app.graphql.runtime.Collections2
import app.graphql.runtime.JsonReader2

/**
 * Handles the single url field of CourseFile, which CourseFileAdapter nests under "courseFile".
 */
object UrlAdapter : Adapter2<GetResourceQuery.CourseFile> {
    val RESPONSE_NAMES = Collections2.listOf("url")

    override fun fromJson(reader: JsonReader2, customScalarAdapters: y_2): GetResourceQuery.CourseFile {
        var url: String? = null

        // Stops at the first result that is not 0; url stays null if the key never matched.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> url = c_2.e.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return GetResourceQuery.CourseFile(
            url = url
        )
    }

    override fun toJson(writer: e_2, customScalarAdapters: y_2, value: GetResourceQuery.CourseFile) {
        writer.V0("url")
        c_2.e.toJson(writer, customScalarAdapters, value.url)
    }
}
