/*
 * Exposes the UUIDs of the new-courses and hidden-directory background work.
 */
package app.course.mapper3

import java.util.UUID

interface WorkerIds {
    val newCourses: UUID
    val directoryHiddenWorkId: UUID
}
