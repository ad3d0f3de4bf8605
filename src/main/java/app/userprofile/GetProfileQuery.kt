package app.userprofile

import P3.K_2
import P3.P_2
import P3.c_2
import P3.p_2
import P3.y_2
import T3.e_2
import app.graphql.QueryType
import app.graphql.adapter4.UserProfileAdapter
import app.user.fields.UserProfileFields

data class GetProfileQuery(
    val userId: Int,
) : P_2<GetProfileQuery.Data> {

    override fun name(): String {
        // Matches the operation name in OPERATION_DOCUMENT, so rename both together.
        return "getProfile"
    }
    override fun c(): String {
        return "2d64f5de45dcabc4d21531941e15cd9e040a7287c604e436404ca313aa7df977"
    }

    override fun d(): String {
        return OPERATION_DOCUMENT
    }

    override fun e(writer: e_2, customScalarAdapters: y_2) {
        // The key must match the $userId variable declared in OPERATION_DOCUMENT, and it is
        // written before its value.
        writer.V0("userId")
        c_2.b.b(writer, customScalarAdapters, userId)
    }

    override fun b(): K_2<Data> {
        return c_2.b(UserProfileAdapter, false)
    }

    override fun a(): p_2 {
        val builder = p_2.a_2("data", QueryType.type)
        builder.b(UserProfileFields.userProfileFields)
        return builder.a()
    }

    /**
     * Holds only imgproxyUrl, the single field selected under cover.
     */
    data class Cover(
        val imgproxyUrl: List<String>?,
    )

    /**
     * Every property is nullable, and each one mirrors a field selected in OPERATION_DOCUMENT, so
     * adding or removing one means editing the query text too.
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
    ) : P_2.a_2

    companion object {
        /**
         * $userId is declared Int!, which matches the non-null userId property, so a value is
         * always sent.
         */
        val OPERATION_DOCUMENT: String
            get() = "query getProfile(\$userId: Int!) { userProfile(id: \$userId) { id email fullNameOrPermalink permalink isFollowing proPlus avatarImgproxyUrl cover { imgproxyUrl } originType aboutMe seekingThisJob birthday gender city countryName locale isTeacher isStaff isAdmin purchasedCoursesCount teachingCoursesCount publicProjectsCount publishedTopicsCount publishedPostsCount topicsCount postsCount followingCount followersCount coursesListsCount proPlusPendingCreditsCount } }"
    }
}
