/*
 * Maps a Project to a ProjectRow, replacing a null id or cover URL with an empty string.
 */
package app.content2

import app.profile.labels.ProjectRow
import comments.model.Project

val mapper: (Project) -> ProjectRow = { project ->
    ProjectRow(
            projectId = project.id ?: "",
            coverUrl = project.coverUrl ?: ""
    )
}
