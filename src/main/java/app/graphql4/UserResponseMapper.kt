/*
 * Turns a TopicsQuery response into a TopicsPaginatedResponse by passing courseTopics, or null if
 * missing, to CourseMappers.courseDetailMapper, after throwing on any GraphQL error.
 */
package app.graphql4

import com.apollographql.apollo3.api.ApolloResponse
import app.course.models.TopicsPaginatedResponse
import app.posts.TopicsQuery
import app.mapper3.CourseMappers.courseDetailMapper

object UserResponseMapper : Function1<ApolloResponse<*>, TopicsPaginatedResponse> {
    override fun invoke(response: ApolloResponse<*>): TopicsPaginatedResponse {
        val apiResponse = response as ApolloResponse<TopicsQuery.Data>
        if (apiResponse.hasErrors()) throw RuntimeException()
        return courseDetailMapper.invoke(apiResponse.data?.courseTopics)
    }
}
