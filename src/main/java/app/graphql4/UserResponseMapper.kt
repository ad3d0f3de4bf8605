package app.graphql4

import P3.f_2
import app.course.models.TopicsPaginatedResponse
import app.posts.TopicsQuery
import app.mapper3.courseDetailMapper

object UserResponseMapper : Function1<f_2<*>, TopicsPaginatedResponse> {
    override fun invoke(response: f_2<*>): TopicsPaginatedResponse {
        val apiResponse = response as f_2<TopicsQuery.Data>
        if (apiResponse.a()) throw RuntimeException()
        // Only a true a() throws; a null courseTopics reaches courseDetailMapper as null.
        return courseDetailMapper.invoke(apiResponse.c?.courseTopics)
    }
}
