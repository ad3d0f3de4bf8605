/*
 * Describes a GraphQL query that loads one user's profile by integer id for the Apollo Kotlin
 * runtime. The runtime reads name, id and document to send the operation and calls
 * serializeVariables to write its single variable. It then decodes the reply through the adapter
 * into Data, whose nested types mirror the document's selection set. rootField gives the same
 * selections as a compiled field tree.
 */
package app.userprofile

import com.apollographql.apollo3.api.ObjectAdapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.graphql.adapter4.UserProfileAdapter
import app.user.fields.UserProfileFields

data class GetProfileQuery(
    val userId: Int,
) : Query<GetProfileQuery.Data> {

    override fun name(): String {
        return "getProfile"
    }
    /**
     * Fixed identifier for the operation; it is not computed from OPERATION_DOCUMENT, so editing
     * the document leaves this value unchanged.
     */
    override fun id(): String {
        return "2d64f5de45dcabc4d21531941e15cd9e040a7287c604e436404ca313aa7df977"
    }

    override fun document(): String {
        return OPERATION_DOCUMENT
    }

    /**
     * Writes only the name and value pair; the name must match the $userId variable declared in
     * the document.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        writer.name("userId")
        IntAdapter.toJson(writer, customScalarAdapters, userId)
    }

    /**
     * Wraps the response adapter with obj(false), which does not buffer the object before reading.
     */
    override fun adapter(): ObjectAdapter<Data> {
        return UserProfileAdapter.obj(false)
    }

    /**
     * The root field is named data and typed as the query root; its selections come from
     * UserProfileFields and must cover the same fields as the document.
     */
    override fun rootField(): CompiledField {
        val builder = CompiledField.Builder("data", QueryType.type)
        builder.selections(UserProfileFields.userProfileFields)
        return builder.build()
    }

    data class Cover(
        val imgproxyUrl: List<String>?,
    )

    /**
     * Each property is nullable and matches by name a field selected in OPERATION_DOCUMENT.
     */
    data class UserProfile(
        val id: String?,
        val email: String?,
        val fullNameOrPermalink: String?,
        val permalink: String?,
        val isFollowing: Boolean?,
        val proPlus: Boolean?,
        val avatarImgproxyUrl: List<String>?,
        val cover: Cover?,
        val originType: String?,
        val aboutMe: String?,
        val seekingThisJob: String?,
        val birthday: Int?,
        val gender: String?,
        val city: String?,
        val countryName: String?,
        val locale: String?,
        val isTeacher: Boolean?,
        val isStaff: Boolean?,
        val isAdmin: Boolean?,
        val purchasedCoursesCount: Int?,
        val teachingCoursesCount: Int?,
        val publicProjectsCount: Int?,
        val publishedTopicsCount: Int?,
        val publishedPostsCount: Int?,
        val topicsCount: Int?,
        val postsCount: Int?,
        val followingCount: Int?,
        val followersCount: Int?,
        val coursesListsCount: Int?,
        val proPlusPendingCreditsCount: Int?,
    )

    data class Data(
        val userProfile: UserProfile?,
    ) : Query.Data

    companion object {
        /**
         * The variable is declared Int!, matching the non-null userId property.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getProfile(\$userId: Int!) { userProfile(id: \$userId) { id email fullNameOrPermalink permalink isFollowing proPlus avatarImgproxyUrl cover { imgproxyUrl } originType aboutMe seekingThisJob birthday gender city countryName locale isTeacher isStaff isAdmin purchasedCoursesCount teachingCoursesCount publicProjectsCount publishedTopicsCount publishedPostsCount topicsCount postsCount followingCount followersCount coursesListsCount proPlusPendingCreditsCount } }"
    }
}
