package report

/** Reporting a user, project or comment as spam, under the name its callers use. */
typealias ReportUseCase = app.error.ErrorMapper
