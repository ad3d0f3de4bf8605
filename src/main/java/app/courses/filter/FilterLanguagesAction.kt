package app.courses.filter

/** Applies the chosen language filter to the course search. */
typealias FilterLanguagesAction = () -> Unit
