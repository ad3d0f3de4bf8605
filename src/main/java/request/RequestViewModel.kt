package request

/** The project screen's model, whose follow requests report a failure as a one-off event. */
typealias RequestViewModel = app.project.viewmodel.ProjectCommentsViewModel
