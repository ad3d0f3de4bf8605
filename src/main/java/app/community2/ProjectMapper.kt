package app.community2

import P3.f_2
import app.comment.GetProjectQuery
import comments.model.Project
import courses.courseMapper

object ProjectMapper : (f_2<GetProjectQuery.Data>) -> Project {
    override fun invoke(response: f_2<GetProjectQuery.Data>): Project {
        return if (response.a()) {
            throw RuntimeException("Projects could not be retrieved from Apollo - GetProjectQuery")
        } else {
            // Passes null to courseMapper when response.c or its project is null.
            courseMapper.invoke(response.c?.project)
        }
    }
}
