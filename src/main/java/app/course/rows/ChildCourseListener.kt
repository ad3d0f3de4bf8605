package app.course.rows

interface ChildCourseListener {

  /**
   * Called when a child course image is tapped, with that row's fields.
   */
  fun onChildCourseClick(
    params: ChildCourseParams
  )

  /**
   * Called when a child course row is chosen; it reports the same click as [onChildCourseClick].
   */
  fun onCourseSelected(params: ChildCourseParams) = onChildCourseClick(params)
}
