package conditions

/** The app's small helpers (runIf: run an action only when its condition holds), under the name these callers use. */
typealias Conditions = app.course.mapping.CommonUtils
