/*
 * Describes, as Apollo compiled selections, a paged projects query. The projects connection is
 * fetched with the after, first and userId variables and returns page info plus a list of edges;
 * each edge's node is read through a Project fragment. The lists build upward from idOnly to root.
 * Object properties initialise in order, so each list must stay below the lists it uses.
 */
package app.selections

import app.graphql.AreaType
import app.graphql.BooleanScalarType
import app.graphql.CategoryType
import app.graphql.CourseType
import app.graphql.IntScalarType
import app.graphql.PageInfoType
import app.graphql.ProjectConnectionType
import app.graphql.ProjectEdgeType
import app.graphql.ProjectType
import app.graphql.S3ImageType
import app.graphql.StringScalarType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * The selections of UserProjects, as its document asks: a page of the user's projects with their
 * course, cover and visibility.
 */
object UserProjectsQuerySelections {
    /**
     * Shared by mainCategory and areas, which both read only an id; this id is declared nullable.
     */
    private val idOnly: List<CompiledSelection> = listOf(CompiledField.Builder("id", IntScalarType.type).build())

    /**
     * The course a project belongs to, with its title, main category and list of areas, each of
     * the last two reduced to an id.
     */
    private val courseFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("id", IntScalarType.type).build(),
        CompiledField.Builder("title", StringScalarType.type).build(),
        CompiledField.Builder("mainCategory", CategoryType.type).selections(idOnly).build(),
        CompiledField.Builder("areas", AreaType.type.list()).selections(idOnly).build(),
    )

    /**
     * createdAt and madeAt are selected as ints, not strings, and cover is an S3 image read only
     * through its imgproxyUrl. Within the Project fragment every field is nullable; only
     * __typename outside it is declared non-null.
     */
    private val projectFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("__typename", StringScalarType.type.notNull()).build(),
        CompiledFragment.Builder("Project", listOf("Project")).selections(
            listOf(
                CompiledField.Builder("id", IntScalarType.type).build(),
                CompiledField.Builder("name", StringScalarType.type).build(),
                CompiledField.Builder("createdAt", IntScalarType.type).build(),
                CompiledField.Builder("course", CourseType.type).selections(courseFields).build(),
                CompiledField.Builder("cover", S3ImageType.type).selections(
                    listOf(CompiledField.Builder("imgproxyUrl", StringScalarType.type).build())
                ).build(),
                CompiledField.Builder("public", BooleanScalarType.type).build(),
                CompiledField.Builder("sharedVisibility", BooleanScalarType.type).build(),
                CompiledField.Builder("madeAt", IntScalarType.type).build(),
                CompiledField.Builder("featured", BooleanScalarType.type).build(),
                CompiledField.Builder("url", StringScalarType.type).build(),
            )
        ).build(),
    )

    /**
     * The after, first and userId arguments come from query variables of the same names. pageInfo
     * is non-null and carries endCursor and the non-null hasNextPage, in the usual cursor paging
     * form where after takes a previous endCursor. edges is a nullable list whose node is read
     * through projectFields.
     */
    val root: List<CompiledSelection> = listOf(
        CompiledField.Builder("projects", ProjectConnectionType.type)
            .arguments(
                listOf(
                    CompiledArgument.Builder("after", CompiledVariable("after")).build(),
                    CompiledArgument.Builder("first", CompiledVariable("first")).build(),
                    CompiledArgument.Builder("userId", CompiledVariable("userId")).build(),
                )
            )
            .selections(
                listOf(
                    CompiledField.Builder("pageInfo", PageInfoType.type.notNull()).selections(
                        listOf(
                            CompiledField.Builder("endCursor", StringScalarType.type).build(),
                            CompiledField.Builder("hasNextPage", BooleanScalarType.type.notNull()).build(),
                        )
                    ).build(),
                    CompiledField.Builder("edges", ProjectEdgeType.type.list()).selections(
                        listOf(CompiledField.Builder("node", ProjectType.type).selections(projectFields).build())
                    ).build(),
                )
            )
            .build(),
    )
}
