/*
 * Entry source named project_viewer, distinct from the nested EntrySource.PROJECT_VIEWER object.
 */
package courses.access

object PROJECT_VIEWER : EntrySource("project_viewer")
