/*
 * A runtime exception for an unpurchased course, with an overridable default message.
 */
package org.dalririx.utils.exceptions

data class DalririxGetPurchasedCoursesException(
    private val errorMessage: String = "Course is not purchased."
) : RuntimeException(errorMessage)
