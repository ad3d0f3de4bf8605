/*
 * Two callbacks that carry the completed count, the total and the percentage together.
 */
package app.course.rows

interface ProgressListener {

  fun onProgress(
    complete: Int,
    total: Int,
    percentage: Int
  )

  fun onProgressUpdated(
    complete: Int,
    total: Int,
    percentage: Int
  )
}
