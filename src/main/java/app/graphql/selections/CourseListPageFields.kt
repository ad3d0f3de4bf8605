/*
 * Builds the selection for one page of a course list. The courses connection takes six arguments,
 * each bound to an operation variable of the same name. It returns the page's nodes plus pageInfo.
 * Course fields come from CourseCardFields.courseSelections through a fragment on Course, and
 * pageInfo carries the cursors and page flags used to move between pages.
 */
package app.graphql.selections

import app.graphql.response.CourseCardFields
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import app.graphql.BooleanScalarType
import app.graphql.CourseConnectionType
import app.graphql.CourseType
import app.graphql.PageInfoType
import app.graphql.StringScalarType

internal object CourseListPageFields {

    /**
     * __typename is selected so the parser can decide, for each node, whether the Course fragment
     * applies.
     */
    private val courseFragment: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("__typename", StringScalarType.type.notNull() )
                .build()
            ,
            CompiledFragment.Builder("Course", listOf("Course"))
                .selections(CourseCardFields.courseSelections)
                .build()
        )

    /**
     * The two cursors are nullable Strings. hasPreviousPage and hasNextPage are non-null, so a
     * response missing either one fails to parse.
     */
    private val pageInfoSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("endCursor", StringScalarType.type).build()
            ,
            CompiledField.Builder("startCursor", StringScalarType.type).build()
            ,
            CompiledField.Builder("hasPreviousPage", BooleanScalarType.type.notNull())
                .build()
            ,
            CompiledField.Builder("hasNextPage", BooleanScalarType.type.notNull())
                .build()
        )

    /**
     * nodes is a nullable list with nullable entries, while pageInfo is declared non-null.
     */
    private val pageSelection : List<CompiledSelection> =
        listOf(
            CompiledField.Builder("nodes", CourseType.type.list())
                .selections(courseFragment)
                .build()
            ,
            CompiledField.Builder("pageInfo", PageInfoType.type.notNull())
                .selections(pageInfoSelection)
                .build()
        )

    /**
     * The alias equals the field name, so the response key is courses. Under the connection paging
     * pattern, first sets the page size, and after takes a cursor such as a previous page's
     * endCursor.
     */
    internal val coursesSelection: List<CompiledSelection> =
        listOf(
            CompiledField.Builder("courses", CourseConnectionType.type)
                .alias("courses")
                .arguments(listOf(
                    CompiledArgument.Builder("after", CompiledVariable("after"))
                        .build(),
                    CompiledArgument.Builder("catalog", CompiledVariable("catalog"))
                        .build(),
                    CompiledArgument.Builder("filter", CompiledVariable("filter"))
                        .build(),
                    CompiledArgument.Builder("filterParams", CompiledVariable("filterParams"))
                        .build(),
                    CompiledArgument.Builder("first", CompiledVariable("first"))
                        .build(),
                    CompiledArgument.Builder("order", CompiledVariable("order"))
                        .build(),
                ))
                .selections(pageSelection)
                .build()
        )

}
