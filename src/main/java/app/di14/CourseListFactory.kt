package app.di14

/** The course cache repository's definition, under the name the data module registers it by. */
typealias CourseListFactory = CourseListFactory2
