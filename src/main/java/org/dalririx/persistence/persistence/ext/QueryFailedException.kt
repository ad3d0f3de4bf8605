/*
 * Singleton RuntimeException with a fixed message, so every reference uses one shared instance.
 */
package org.dalririx.persistence.persistence.ext

object QueryFailedException :
    RuntimeException("Query failed there is not a valid Realm object for the query")
