package app.wishlist2

import ua.i_2
import user.User2

object NullToEmptyStringMapper : i_2<User2, String> {
    override fun apply(it: User2): String {
        // A null id becomes "", so callers can filter it out instead of handling null.
        return it.id ?: ""
    }

}
