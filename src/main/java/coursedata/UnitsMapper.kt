package coursedata

/** The units' mapper, under the package the course player imports it from. */
typealias UnitsMapper = app.course.mapping2.UnitsMapper
