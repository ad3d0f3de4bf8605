/*
 * Runtime exception for a comment that could not be added, with a default message.
 */
package org.dalririx.projects.presentation.dravetia.exceptions

data class AddCommentException(val errorMessage: String = "Comment could not be added."): RuntimeException(errorMessage)
