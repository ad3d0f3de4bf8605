/*
 * Top-level data adapter of the project-comments query: it hands the single "projectComments" key
 * to Connection, whose result is typed as GetProjectCommentsQuery.ProjectComments. fromJson
 * returns a Data whose projectComments is null when the key is absent or null, and toJson always
 * writes the key.
 */
package app.comments.adapters

import app.comment.GetProjectCommentsQuery.Data
import app.comment.GetProjectCommentsQuery.ProjectComments
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

internal object ProjectCommentsAdapter : Adapter<Data> {
    /**
     * Only this one name is recognised, and branch 0 below must stay in step with its position.
     */
    val RESPONSE_NAMES = listOf("projectComments")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var projectComments: ProjectComments? = null
        
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> projectComments = Connection.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Data(
            projectComments = projectComments
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("projectComments")
        Connection.obj().nullable().toJson(
            value = value.projectComments,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
    }
}
