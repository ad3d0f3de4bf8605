package app.course.mapper3

import app.course.mapping2.UserTaskMappers
import app.courses4.GetUserTaskQuery
import com.apollographql.apollo3.api.ApolloResponse
import org.dalririx.courses_core.domain.entities.User
import org.dalririx.courses_core.domain.entities.UserTaskResponse

object UserTaskResponseMapper : (ApolloResponse<GetUserTaskQuery.Data>) -> UserTaskResponse {
    /** Callers write the mapper as a constructor call: it is this one instance. */
    operator fun invoke(): UserTaskResponseMapper = this

    /**
     * Builds the task author and their posts from one response. Any error throws first.
     */
    override fun invoke(response: ApolloResponse<GetUserTaskQuery.Data>): UserTaskResponse {
        if (response.hasErrors()) {
            throw RuntimeException(response.errors?.first().toString())
        }

        val topic = response.data?.topic
        val posts = response.data?.posts

        val userTaskMapper = UserTaskMappers.userTaskMapper

        // The user is always built, with empty fields when the topic has no user
        val userData = topic?.user
        val user = User(
                image = userData?.avatarImgproxyUrl?.firstOrNull(),
                name = userData?.fullNameOrPermalink,
                isProPlus = userData?.proPlus,
                isTeacher = userData?.isTeacher,
                id = userData?.id
        )

        return UserTaskResponse(
                user = user,
                taskPosts = userTaskMapper(posts?.edges)
        )
    }

}
