package app.courses.items

/** The name the Koin definitions build UserAccessViewModel's carousel mapper under. */
typealias TagGenerator = app.course.item.CarouselNewInPlusMapper
