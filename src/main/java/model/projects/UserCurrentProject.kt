/*
 * A user's project, where every field except public may be null.
 */
package model.projects

data class UserCurrentProject(
    val id: String?,
    val name: String?,
    val fromCourseTeacher: Boolean?,
    val featured: Boolean?,
    val coverUrl: String?,
    val votes: Int?,
    val comments: Int?,
    val visits: Int?,
    val `public`: Boolean
)
