package app.paging

/** The paging state of a course page, as the filtered-course mapper names it. */
typealias PageInfo = app.content3.PageInfo
