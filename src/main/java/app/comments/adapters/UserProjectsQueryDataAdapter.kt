package app.comments.adapters

/** The data adapter of UserProjects, under the name the query names it by. */
typealias UserProjectsQueryDataAdapter = ProjectsEdgesDataAdapter
