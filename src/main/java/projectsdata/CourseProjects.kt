package projectsdata

/** The user's current projects, under the name the current-project combiner reads them by. */
typealias CourseProjects = model.projects.UserCurrentProjectPaginated
