/*
 * Builds the Apollo compiled selection tree for the user profile query. userProfileFields selects
 * userProfile by the userId variable and nests userFields, which in turn nests coverFields under
 * cover. The lists are object properties initialized in declaration order, so each nested list
 * must be declared above the list that uses it.
 */
package app.user.fields

import app.graphql.AttachmentType
import app.graphql.BooleanScalarType
import app.graphql.IdScalarType
import app.graphql.IntScalarType
import app.graphql.StringScalarType
import app.graphql.UserType
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull

/**
 * Holds only vals, so each list is built once, when the object is first accessed.
 */
object UserProfileFields {

  /**
   * The cover yields only imgproxyUrl, typed as a non-null list of strings whose items may be
   * null.
   */
  val coverFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "imgproxyUrl",
          type = StringScalarType.type.list().notNull()
      ).build()
  )

  /**
   * Holds the scalar fields of a user plus the cover object. Every field except avatarImgproxyUrl
   * is nullable, and avatarImgproxyUrl, like the cover URL, is a non-null list of nullable
   * strings.
   */
  val userFields: List<CompiledSelection> = listOf(
      CompiledField.Builder("id", IdScalarType.type).build(),
      CompiledField.Builder("email", StringScalarType.type).build(),
      CompiledField.Builder("fullNameOrPermalink", StringScalarType.type).build(),
      CompiledField.Builder("permalink", StringScalarType.type).build(),
      CompiledField.Builder("isFollowing", BooleanScalarType.type).build(),
      CompiledField.Builder("proPlus", BooleanScalarType.type).build(),
      CompiledField.Builder("avatarImgproxyUrl", StringScalarType.type.list().notNull()).build(),
      CompiledField.Builder(
          name = "cover",
          type = AttachmentType.type
      ).selections(coverFields).build(),
      CompiledField.Builder("originType", StringScalarType.type).build(),
      CompiledField.Builder("aboutMe", StringScalarType.type).build(),
      CompiledField.Builder("seekingThisJob", StringScalarType.type).build(),
      CompiledField.Builder("birthday", IntScalarType.type).build(),
      CompiledField.Builder("gender", StringScalarType.type).build(),
      CompiledField.Builder("city", StringScalarType.type).build(),
      CompiledField.Builder("countryName", StringScalarType.type).build(),
      CompiledField.Builder("locale", StringScalarType.type).build(),
      CompiledField.Builder("isTeacher", BooleanScalarType.type).build(),
      CompiledField.Builder("isStaff", BooleanScalarType.type).build(),
      CompiledField.Builder("isAdmin", BooleanScalarType.type).build(),
      CompiledField.Builder("purchasedCoursesCount", IntScalarType.type).build(),
      CompiledField.Builder("teachingCoursesCount", IntScalarType.type).build(),
      CompiledField.Builder("publicProjectsCount", IntScalarType.type).build(),
      CompiledField.Builder("publishedTopicsCount", IntScalarType.type).build(),
      CompiledField.Builder("publishedPostsCount", IntScalarType.type).build(),
      CompiledField.Builder("topicsCount", IntScalarType.type).build(),
      CompiledField.Builder("postsCount", IntScalarType.type).build(),
      CompiledField.Builder("followingCount", IntScalarType.type).build(),
      CompiledField.Builder("followersCount", IntScalarType.type).build(),
      CompiledField.Builder("coursesListsCount", IntScalarType.type).build(),
      CompiledField.Builder("proPlusPendingCreditsCount", IntScalarType.type).build()
  )

  /**
   * This is the only root selection. userProfile takes its id argument from the operation variable
   * named userId, so any operation using these selections must declare and supply userId, and the
   * returned user object is read through userFields.
   */
  val userProfileFields: List<CompiledSelection> = listOf(
      CompiledField.Builder(
          name = "userProfile",
          type = UserType.type
      ).arguments(
          listOf(
              CompiledArgument.Builder("id", CompiledVariable("userId")).build()
          )
      ).selections(userFields).build()
  )
}
