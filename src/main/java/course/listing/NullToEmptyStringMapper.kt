package course.listing

import ua.i_2

import user.User2

internal object NullToEmptyStringMapper : i_2<User2, String> {

    /**
     * A null id becomes an empty string, which NotBlankPredicate rejects.
     */
    override fun apply(user: User2) = user.id ?: ""
}
