/*
 * Vote identified only by a nullable id, defaulting to null.
 */
package app.content3

data class Vote(val id: String? = null)
