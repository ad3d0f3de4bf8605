/*
 * Describes a course's teacher fields: description, role, a teacherCover attachment reduced to its
 * imgproxyUrl list, and the teacher user with confirmedAt, aboutMe, fullNameOrPermalink, avatar
 * URLs and id. The two smaller lists are declared first because teacherSelections reads them while
 * the object initializes.
 */
package app.graphql.response

import app.graphql.AttachmentType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.UserType
import fieldutil.buildRequest
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

internal object TeacherFields {
    val imgproxyUrlSelections = listOf(
        CompiledField.Builder("imgproxyUrl", StringScalarType.type.notNull().list()).build()
    )

    /**
     * confirmedAt is typed as Int, and avatarImgproxyUrl is a nullable list of non-null strings.
     */
    val teacherUserSelections = listOf(
        CompiledField.Builder("confirmedAt", IntScalarType.type).build(),
        "aboutMe".buildRequest(StringScalarType.type),
        "fullNameOrPermalink".buildRequest(StringScalarType.type),
        CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.notNull().list()).build(),
        CompiledField.Builder("id", IdScalarType.type).build()
    )

    val teacherSelections = listOf(
        "teacherDescriptionMd".buildRequest(StringScalarType.type),
        "teacherRole".buildRequest(StringScalarType.type),
        CompiledField.Builder("teacherCover", AttachmentType.type).apply { selections(imgproxyUrlSelections) }.build(),
        "teacherRole".buildRequest(StringScalarType.type),
        CompiledField.Builder("teacher", UserType.type).apply { selections(teacherUserSelections) }.build()
    )

}
