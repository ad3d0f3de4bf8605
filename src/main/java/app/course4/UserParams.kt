/*
 * Identifies a user by two required ids plus an optional country code.
 */
package app.course4

data class UserParams(
    val userId: String,
    val amplitudeUserId: String,
    val countryCode: String? = null
)
