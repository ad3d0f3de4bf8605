/*
 * Describes a course's description fields as Apollo compiled selections: a short description and
 * an HTML description, and a nodes list of courses that reuses those two fields.
 */
package app.graphql.response

import app.graphql.CourseType
import app.graphql.StringScalarType
import fieldutil.buildRequest
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list

internal object CourseDescriptionFields {
    val descriptionSelections = listOf(
        CompiledField.Builder("shortDescription", StringScalarType.type).build(),
        "descriptionHtml".buildRequest(StringScalarType.type)
    )
    
    /**
     * Must stay below descriptionSelections, because object properties initialize in order and an
     * earlier reference would pass null.
     */
    val descriptionNodesSelections =
        listOf(
            CompiledField.Builder("nodes", CourseType.type.list()).apply { selections(descriptionSelections) }.build()
        )
}
