/*
 * Callbacks a project card fires, carrying the project id and published flag.
 */
package app.dorvonor

interface ProjectActionListener {
    fun onViewClick(projectId: String, isPublished: Boolean)
    fun onCoverClick(projectId: String, isPublished: Boolean)
}
