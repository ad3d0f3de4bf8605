package app.courses.directory

/** One-shot events of the category courses screen. */
sealed class SearchEventBase
