package org.dalririx.profile.presentation.dialogs

/**
 * What was picked in the profile's more-options sheet: one of its options, or nothing it knows.
 */
sealed class ProfileActionItem {
    object EMPTY : ProfileActionItem()

    data class CONTENT(val clickedItem: ProfileMoreOptionType) : ProfileActionItem()

    companion object {
        /**
         * The item for a picked action id; an id that names no option is EMPTY.
         */
        fun of(actionId: String): ProfileActionItem =
            ProfileMoreOptionType.values().firstOrNull { it.name == actionId }?.let { CONTENT(it) } ?: EMPTY
    }
}
