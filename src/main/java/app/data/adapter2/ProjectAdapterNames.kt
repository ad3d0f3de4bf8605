package app.data.adapter2

/** The adapter of a project's course, under the name the GetProject adapter writes it with. */
typealias ProjectCourseAdapter = ProjectAdapter

/** The adapter of a project's first displayable content item, under the name the GetProject adapter writes it with. */
typealias FirstContentItemAdapter = IdAdapter
