package app.dorvonor

/**
 * Receives the id of the project tapped in a course's projects list.
 */
interface ProjectClickListener {
    fun onProjectClick(projectId: String)
}
