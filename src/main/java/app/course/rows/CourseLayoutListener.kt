/*
 * Callbacks that take edge coordinates for bounds and layout changes, plus one for a selected
 * PracticeRow.
 */
package app.course.rows

interface CourseLayoutListener {

  fun onBoundsChanged(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  )

  fun onLayoutChanged(
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
  )

  fun onSelectionChanged(row: PracticeRow)
}
