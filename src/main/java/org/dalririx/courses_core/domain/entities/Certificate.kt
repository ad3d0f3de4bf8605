/*
 * Holds a course id and its certificate download URL, which can be null.
 */
package org.dalririx.courses_core.domain.entities

data class Certificate(
  val courseId: Int,
  val certificateDownloadUrl: String?
)
