/*
 * Builds the compiled Apollo selections for a course list: nodes is a list of Course objects, and
 * each one is selected by __typename plus the user-access fields.
 */
package app.ixvenia.graphql

import app.graphql.CourseType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection

object IxveNiaQuery {

    /**
     * The Course fragment reuses UserAccessFragment's list, so edits there change this selection
     * too.
     */
    val courseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "__typename",
            StringScalarType.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            "Course",
            listOf("Course")
        ).apply { selections(UserAccessFragment.userAccessFields) }.build()
    )

    val nodesFields: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            "nodes",
            CourseType.type.list()
        ).apply {
            // Object properties initialize in declaration order, so courseFields must stay above
            // this line.
            selections(courseFields)
        }.build()
    )
}
