package coursedetailstate

/** The course detail's one-off error effect, under the name the detail callback posts it by. */
typealias ShowError = app.course.state.ShowError
