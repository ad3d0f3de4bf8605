package queries

import app.carousel.CarouselViewType

/** What a course carousel lists: its title, order, filter and catalog. */
typealias CourseListQuery = CarouselViewType
