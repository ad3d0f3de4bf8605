/*
 * Describes the compiled selection tree for fetching a course's reviews as a paged connection.
 * Each review node carries its body, vote flag, timestamp and author, and pageInfo carries the
 * cursors for moving between pages. As in the course query, each nested list is declared above the
 * list that uses it, since object vals initialize in text order. All three arguments of the root
 * field come from variables, so the caller chooses the course, the page size and the starting
 * cursor.
 */
package app.graphql.courses

import app.graphql.BooleanScalarType
import app.graphql.CommentConnectionType
import app.graphql.CommentType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.PageInfoType
import app.graphql.StringScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Compiled selection sets for the paged reviews of a course.
 */
object CourseReviewQueryDefinitions {
    /**
     * This list has the same shape as CourseQueryDefinitions.pageInfoFields but is kept separate.
     * endCursor is the value a caller can pass back as the after variable to ask for the following
     * page.
     */
    val pageInfoFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(name = "endCursor", type = StringScalarType.type).build(),
            CompiledField.Builder(name = "startCursor", type = StringScalarType.type).build(),
            CompiledField
                .Builder(
                    name = "hasPreviousPage",
                    type = BooleanScalarType.type.notNull(),
                ).build(),
            CompiledField
                .Builder(
                    name = "hasNextPage",
                    type = BooleanScalarType.type.notNull(),
                ).build(),
        )

    /**
     * This is the author subselection. avatarUrl sends a sizes argument holding one entry of width
     * 200 and height 200, and it returns a nullable list of non-null strings. avatarImgproxyUrl
     * has the same list type but takes no arguments.
     */
    val userFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(name = "fullNameOrPermalink", type = StringScalarType.type).build(),
            CompiledField
                .Builder(
                    name = "avatarUrl",
                    type = StringScalarType.type.notNull().list(),
                ).arguments(
                    listOf(
                        CompiledArgument
                            .Builder(
                                name = "sizes",
                                value =
                                    listOf(
                                        mapOf("width" to 200, "height" to 200),
                                    ),
                            ).build(),
                    ),
                ).build(),
            CompiledField
                .Builder(
                    name = "avatarImgproxyUrl",
                    type = StringScalarType.type.notNull().list(),
                ).build(),
            CompiledField
                .Builder(
                    name = "id",
                    type = IdScalarType.type,
                ).build(),
        )

    /**
     * These are the per-review fields. createdAt is typed as an Int scalar rather than a string,
     * and voteUp is a nullable Boolean.
     */
    val reviewFields: List<CompiledSelection> =
        listOf(
            CompiledField.Builder(name = "id", type = IdScalarType.type).build(),
            CompiledField.Builder(name = "body", type = StringScalarType.type).build(),
            CompiledField
                .Builder(
                    name = "createdAt",
                    type = IntScalarType.type,
                ).build(),
            CompiledField.Builder(name = "voteUp", type = BooleanScalarType.type).build(),
            CompiledField
                .Builder(
                    name = "user",
                    type = UserType.type,
                ).selections(userFields)
                .build(),
        )

    /**
     * The connection body holds a non-null pageInfo and a nullable list of reviews read through
     * reviewFields. Listing pageInfo first here, unlike in the course query, does not change which
     * fields are requested.
     */
    val courseReviewsConnectionFields: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "pageInfo",
                    type = PageInfoType.type.notNull(),
                ).selections(pageInfoFields)
                .build(),
            CompiledField
                .Builder(
                    name = "nodes",
                    type = CommentType.type.list(),
                ).selections(reviewFields)
                .build(),
        )

    /**
     * This is the root field. Every argument is a CompiledVariable reference, so running it with
     * courseId set and first equal to 10 asks for ten reviews of that course. The page starts
     * after the cursor held in the after variable.
     */
    val courseReviewsQuery: List<CompiledSelection> =
        listOf(
            CompiledField
                .Builder(
                    name = "courseReviews",
                    type = CommentConnectionType.type,
                ).arguments(
                    listOf(
                        CompiledArgument
                            .Builder(
                                name = "after",
                                value = CompiledVariable("after"),
                            ).build(),
                        CompiledArgument
                            .Builder(
                                name = "courseId",
                                value = CompiledVariable("courseId"),
                            ).build(),
                        CompiledArgument
                            .Builder(
                                name = "first",
                                value = CompiledVariable("first"),
                            ).build(),
                    ),
                ).selections(courseReviewsConnectionFields)
                .build(),
        )
}
