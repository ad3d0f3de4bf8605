package posted

/** The course screens' posted task, imported here under its older package. */
typealias PostedTask = app.tasks.PostedTask
