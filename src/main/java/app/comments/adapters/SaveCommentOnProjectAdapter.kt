/*
 * Entry adapter for the create-comment mutation's data, and the only object here declared without
 * internal, so it is visible outside the module. It reads the "saveCommentOnProject" key through
 * SaveCommentResultAdapter, which splits the payload into a comment and an error. Parsing a full
 * response therefore runs this adapter, then SaveCommentResultAdapter, then CommentDetailsAdapter
 * (with UserAdapter) and ErrorAdapter.
 */
package app.comments.adapters

import app.comment.CreateCommentOnProjectMutation.Data as CreateCommentOnProjectData
import app.comment.CreateCommentOnProjectMutation.SaveCommentOnProject as SaveCommentOnProjectPayload
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object SaveCommentOnProjectAdapter : Adapter<CreateCommentOnProjectData> {
    val RESPONSE_NAMES = listOf("saveCommentOnProject")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommentOnProjectData {
        var saveCommentOnProject: SaveCommentOnProjectPayload? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null payload yields Data with saveCommentOnProject set to null, and no nested
                // adapter runs for it.
                0 -> saveCommentOnProject = SaveCommentResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return CreateCommentOnProjectData(
            saveCommentOnProject = saveCommentOnProject
        )
    }
    
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommentOnProjectData) {
        writer.name("saveCommentOnProject")
        SaveCommentResultAdapter.obj().nullable().toJson(
            value = value.saveCommentOnProject,
            writer = writer,
            customScalarAdapters = customScalarAdapters
        )
    }
}
