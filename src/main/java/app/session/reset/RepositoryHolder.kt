/*
 * Holds a course repository as one value for passing around.
 */
package app.session.reset

import app.courses.api.CourseRepository

class RepositoryHolder(val repository: CourseRepository)
