package app.courses.filter

/** Applies the chosen area filter to the course search. */
typealias ApplyAreaFilterAction = () -> Unit
