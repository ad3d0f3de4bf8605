/*
 * An exception whose message is the given string, for URI failures.
 */
package org.dalririx.utils.exceptions

class UriException(
    exception: String
) : Exception(exception)
