package org.dalririx.profile.presentation.dialogs

/**
 * The options of the profile's more-options sheet; an option's action id is its name.
 */
enum class ProfileMoreOptionType {
    CODE,
    PLATFORM,
    BECOME_TEACHER,
    STUDENT_APP,
    PLUS_SUSCRIPTION
}
