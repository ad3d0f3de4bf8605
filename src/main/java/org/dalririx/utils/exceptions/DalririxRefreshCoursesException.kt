/*
 * A single shared runtime exception for a failed refresh of courses.
 */
package org.dalririx.utils.exceptions

object DalririxRefreshCoursesException : RuntimeException("Refresh courses failed")
