/*
 * Adapter for the whole GetProjectQuery whose two methods do no conversion. Both call error(),
 * which throws IllegalStateException, so any read or write routed here fails at once.
 */
package app.comments.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.comment.GetProjectQuery

object ProjectsDataPlaceholderAdapter: Adapter<GetProjectQuery> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetProjectQuery {
        error("Not implemented")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetProjectQuery) {
        error("Not implemented")
    }
}
