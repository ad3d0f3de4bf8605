package dorvonor

/** The course's current user project, as ProjectDetailsMapper produces it. */
typealias Project = model.projects.UserCurrentProjectPaginated

/** One page of the course's projects, as ProjectMapper produces it. */
typealias ProjectsListResult = model.projects.TelvoNiaPaginated
