package app.graphql.courses

import P3.n_2
import P3.p_2
import P3.r_2
import P3.v_2
import P3.x_2
import app.graphql.AttachmentType
import app.graphql.ContentItemType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.ProjectConnectionType
import app.graphql.ProjectEdgeType
import app.graphql.ProjectType
import app.graphql.StringScalarType
import app.graphql.UserType

/**
 * Object properties are initialized top to bottom, so each list must be declared after every list
 * it nests. A list declared later would still be null when it is read here.
 */
object MiveRoQuery {

    val coverFields: List<v_2> = listOf(
            p_2.a_2(
                    "imgproxyUrl",
                    r_2.a(r_2.b(StringScalarType.type))
            ).a()
    )


    val userFields: List<v_2> = listOf(
            p_2.a_2("id", IdScalarType.type).a(),
            p_2.a_2("permalink", StringScalarType.type).a(),
            p_2.a_2(
                    "avatarImgproxyUrl",
                    r_2.a(r_2.b(StringScalarType.type))
            ).a()
    )


    val contentItemFields: List<v_2> = listOf(
            p_2.a_2("id", IdScalarType.type).a(),
            p_2.a_2("itemType", IntScalarType.type).a(),
            p_2.a_2("url", StringScalarType.type).a(),
            p_2.a_2("s3ImageMainColor", StringScalarType.type).a()
    )


    val courseFields: List<v_2> = listOf(
            p_2.a_2("id", IdScalarType.type).a(),
            p_2.a_2("name", StringScalarType.type).a(),
            p_2.a_2(
                    "cover",
                    AttachmentType.type
            ).apply { f = coverFields }.a(),
            p_2.a_2(
                    "user",
                    UserType.type
            ).apply { f = userFields }.a(),
            p_2.a_2(
                    "contentItems",
                    r_2.a(r_2.b(ContentItemType.type))
            ).apply { f = contentItemFields }.a()
    )


    /**
     * The nesting runs miveRoProjects, then edges, then node, then courseFields. Renaming
     * any level changes the path a response reader has to follow.
     */
    val nodeList: List<v_2> = listOf(
            p_2.a_2("node",
                    ProjectType.type
            )
                    .apply { f = courseFields }
                    .a()
    )


    val edgeList: List<v_2> = listOf(
            p_2.a_2(
                    "edges",
                    r_2.a(ProjectEdgeType.type)
            ).apply { f = nodeList }.a()
    )


    val miveRoProjectsSelection: List<v_2> = listOf(
            p_2.a_2(
                    "miveRoProjects",
                    ProjectConnectionType.type
            )
                    .apply {
                        // Passes courseId from x_2("courseId") and a fixed first of 30. Under the
                        // usual connection convention this asks for at most 30 projects per
                        // request.
                        e = listOf(
                                n_2.a_2("courseId", x_2("courseId")).a(),
                                n_2.a_2("first", 30).a()
                        )
                    }
                    .apply { f = edgeList }.a()
    )
}
