/*
 * Holds a project's id and the public id of its cover image.
 */
package model.projects

data class CourseProject(
    val id: String,
    val coverPublicId: String
)
