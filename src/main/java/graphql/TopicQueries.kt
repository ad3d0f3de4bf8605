/*
 * Builds the compiled Apollo selection for fetching one topic by id. It selects __typename and,
 * inside a Topic fragment, the shared locked-course fields.
 */
package graphql

import app.ixvenia.graphql.LockedCourseFragment
import app.graphql.StringScalarType
import app.graphql.TopicType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object TopicQueries {
    val topicConnectionFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder(
            "Topic",
            listOf("Topic")
        ).apply {
            selections(LockedCourseFragment.lockedCourseFields)
        }.build()
    )

    val topicQuery: List<CompiledSelection> = listOf(
        CompiledField.Builder("topic", TopicType.type).apply {
            // The argument id binds the variable topicId, which the operation must supply under
            // that name.
            arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("topicId")).build()))
            alias("topic")
            selections(topicConnectionFields)
        }.build()
    )
}
