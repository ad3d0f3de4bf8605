package course.description.render

/** The row factories of the course description list (its description rows), under the name the description dialog uses. */
typealias CourseDescriptionRenderer = adapters.factory.ViewHolderFactory
