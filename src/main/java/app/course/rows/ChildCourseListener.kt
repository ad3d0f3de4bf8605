package app.course.rows

interface ChildCourseListener {

  /**
   * Called when a child course image is tapped, with that row's fields.
   */
  fun onChildCourseClick(
    params: ChildCourseParams
  )
}
