/*
 * Builds the Apollo compiled selections for the projects linked to one course. miveRoProjects
 * takes the courseId variable and a first of 30, and each of its edges holds a node whose fields
 * come from courseFields. The child lists for cover, user and content items sit above their
 * parents because the object initialises its properties top to bottom, and each parent reads its
 * children at that point.
 */
package app.graphql.courses

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import app.graphql.AttachmentType
import app.graphql.ContentItemType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.ProjectConnectionType
import app.graphql.ProjectEdgeType
import app.graphql.ProjectType
import app.graphql.StringScalarType
import app.graphql.UserType

object MiveRoQuery {

    /**
     * imgproxyUrl is a nullable list of non-null strings, the same shape as the cover selections
     * in CourseDetailQuery.
     */
    val coverFields: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    "imgproxyUrl",
                    StringScalarType.type.notNull().list()
            ).build()
    )


    /**
     * The owner of a project is requested with id, permalink and avatarImgproxyUrl; no avatar size
     * argument is passed here.
     */
    val userFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("permalink", StringScalarType.type).build(),
            CompiledField.Builder(
                    "avatarImgproxyUrl",
                    StringScalarType.type.notNull().list()
            ).build()
    )


    /**
     * Each content item reports an Int itemType next to its url and s3ImageMainColor; none of the
     * four fields is marked notNull().
     */
    val contentItemFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("itemType", IntScalarType.type).build(),
            CompiledField.Builder("url", StringScalarType.type).build(),
            CompiledField.Builder("s3ImageMainColor", StringScalarType.type).build()
    )


    /**
     * Selected on each ProjectType node. contentItems is a nullable list whose entries are
     * non-null, while cover and user are single nullable objects.
     */
    val courseFields: List<CompiledSelection> = listOf(
            CompiledField.Builder("id", IdScalarType.type).build(),
            CompiledField.Builder("name", StringScalarType.type).build(),
            CompiledField.Builder(
                    "cover",
                    AttachmentType.type
            ).apply { selections(coverFields) }.build(),
            CompiledField.Builder(
                    "user",
                    UserType.type
            ).apply { selections(userFields) }.build(),
            CompiledField.Builder(
                    "contentItems",
                    ContentItemType.type.notNull().list()
            ).apply { selections(contentItemFields) }.build()
    )


    /**
     * The nesting runs miveRoProjects, then edges, then node, then courseFields. Renaming
     * any level changes the path a response reader has to follow.
     */
    val nodeList: List<CompiledSelection> = listOf(
            CompiledField.Builder("node",
                    ProjectType.type
            )
                    .apply { selections(courseFields) }
                    .build()
    )


    /**
     * edges uses ProjectEdgeType.type.list() without notNull(), so both an edge entry and its node
     * may be null in a response.
     */
    val edgeList: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    "edges",
                    ProjectEdgeType.type.list()
            ).apply { selections(nodeList) }.build()
    )


    val miveRoProjectsSelection: List<CompiledSelection> = listOf(
            CompiledField.Builder(
                    "miveRoProjects",
                    ProjectConnectionType.type
            )
                    .apply {
                        // Passes courseId from CompiledVariable("courseId") and a fixed first of 30. Under the
                        // usual connection convention this asks for at most 30 projects per
                        // request.
                        arguments(listOf(
                                CompiledArgument.Builder("courseId", CompiledVariable("courseId")).build(),
                                CompiledArgument.Builder("first", 30).build()
                        ))
                    }
                    .apply { selections(edgeList) }.build()
    )
}
