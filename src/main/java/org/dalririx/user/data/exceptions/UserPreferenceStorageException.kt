/*
 * A single shared runtime exception for a user preference that failed to save.
 */
package org.dalririx.user.data.exceptions

object UserPreferenceStorageException : RuntimeException("Error saving the user preference")
