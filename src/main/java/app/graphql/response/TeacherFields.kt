package app.graphql.response

import app.graphql.AttachmentType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.UserType
import fieldutil.buildRequest
import graphqlapi.Field2
import graphqlapi.list
import graphqlapi.nonNull

internal object TeacherFields {
    /**
     * imgproxyUrl is a list of non-null strings, not a single URL. The list itself may be null.
     */
    val imgproxyUrlSelections = listOf(
        Field2.Builder("imgproxyUrl", StringScalarType.type.nonNull().list()).build()
    )

    /**
     * avatarImgproxyUrl has the same list shape as the cover's imgproxyUrl.
     */
    val teacherUserSelections = listOf(
        Field2.Builder("confirmedAt", IntScalarType.type).build(),
        "aboutMe".buildRequest(StringScalarType.type),
        "fullNameOrPermalink".buildRequest(StringScalarType.type),
        Field2.Builder("avatarImgproxyUrl", StringScalarType.type.nonNull().list()).build(),
        Field2.Builder("id", IdScalarType.type).build()
    )

    val teacherSelections = listOf(
        "teacherDescriptionMd".buildRequest(StringScalarType.type),
        "teacherRole".buildRequest(StringScalarType.type),
        Field2.Builder("teacherCover", AttachmentType.type).apply { selections = imgproxyUrlSelections }.build(),
        "teacherRole".buildRequest(StringScalarType.type),
        Field2.Builder("teacher", UserType.type).apply { selections = teacherUserSelections }.build()
    )

}
