package user

/** The user's notification, newsletter and sync switches, as the account settings list shows them. */
data class UserSettings(
    val notificationsEnabled: Boolean,
    val emailsEnabled: Boolean,
    val remindersEnabled: Boolean,
    val newsletterEnabled: Boolean,
    val syncEnabled: Boolean,
)
