package tasks

/** The screens' deferred task, imported here under its older package. */
typealias ActivityTask = app.tasks.ActivityTask
