package app.course.mapping

/** The unit-completions mapper, under the names DataModule and ProvideCourseListUseCases use. */
typealias ProgressMapper = app.course.mapping2.CourseToUnitCompleteResponseMapper
typealias AdditionalInfoCourseMapper = app.course.mapping2.CourseToUnitCompleteResponseMapper

/** The purchased-courses-with-completion mapper, under its DI names. */
typealias CourseMapper = app.course.mapping2.CoursesByUserIdMapper
typealias SelvoLiaMapper = app.course.mapping2.CoursesByUserIdMapper

/** The course-unit list mapper, bound in DataModule through PlainServiceFactory. */
typealias CoursesRepositoryMapper = app.course.mapping2.UnitsMapper
