/*
 * Describes, as Apollo compiled selections, the topic link query: a topic field fed by the topicId
 * variable, whose id, isPractice and locked are read through a Topic fragment.
 */
package app.selections

import app.graphql.BooleanScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.TopicType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

/** The selections of getTopicLinkInfo: the topic's id and whether it is a practice or locked. */
object TopicLinkInfoSelections {
    /**
     * __typename is non-null and read beside the fragment, so the topic's type decides whether the
     * fragment's three fields apply. Among those fields, only id is non-null.
     */
    private val topicFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("Topic", listOf("Topic")).selections(
            listOf(
                CompiledField.Builder("id", IntScalarType.type.notNull()).build(),
                CompiledField.Builder("isPractice", BooleanScalarType.type).build(),
                CompiledField.Builder("locked", BooleanScalarType.type).build(),
            )
        ).build(),
    )

    /**
     * Declared after topicFields, which it reads while the object initialises.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("topic", TopicType.type)
            .arguments(listOf(CompiledArgument.Builder("id", CompiledVariable("topicId")).build()))
            .selections(topicFields)
            .build(),
    )
}
