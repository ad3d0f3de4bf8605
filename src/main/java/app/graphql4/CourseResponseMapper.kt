package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.course.models.CommentsPaginatedResponse
import app.mapper3.commentMapper
import app.posts.CommentsQuery

object CourseResponseMapper : Function1<ApolloResponse<*>, CommentsPaginatedResponse> {
    override fun invoke(response: ApolloResponse<*>): CommentsPaginatedResponse {
        // Unchecked cast: at runtime only ApolloResponse is verified, never the CommentsQuery.Data type
        // argument.
        val api = response as ApolloResponse<CommentsQuery.Data>
        // Only a true a() throws; null data or comments reach commentMapper as null.
        if (api.hasErrors()) throw RuntimeException()
        return commentMapper.invoke(api.data?.comments)
    }
}
