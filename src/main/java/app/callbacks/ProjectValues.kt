package app.callbacks

import model.projects.UserCurrentProject
import model.projects.UserCurrentProjectPaginated

/** The user's current projects, under the name the current-project combiner reads them by. */
val UserCurrentProjectPaginated.items: List<UserCurrentProject> get() = projects
