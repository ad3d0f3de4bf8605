package lesson.ui

/** The listener of the settings list's clickable rows: the settings sheet's own row listener. */
typealias SettingsClickableView = LessonView
