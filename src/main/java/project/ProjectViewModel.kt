package project

/** The project screen's model, under the name the follow callbacks give it. */
typealias ProjectViewModel = app.project.viewmodel.ProjectCommentsViewModel
