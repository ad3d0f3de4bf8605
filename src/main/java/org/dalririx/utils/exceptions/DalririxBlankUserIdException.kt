/*
 * A runtime exception with no message, for a blank user id.
 */
package org.dalririx.utils.exceptions

class DalririxBlankUserIdException() : RuntimeException()
