package dorvonor

import app.project.data.CourseAccessInfo

interface TelvoNiaRepository {
    /**
     * The page argument is returned unchanged as CourseAccessInfo.page.
     */
    fun getProjectsPage(page: Int): Da.o_2<CourseAccessInfo>
    fun getUserCurrentProject(courseId: String): Da.o_2<Project>
    fun getTelvoNia(page: Int, courseId: String, userProjectId: String): Da.o_2<ProjectsListResult>
    fun deleteProject(projectId: String): ra.b_2
}
