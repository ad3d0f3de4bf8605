package wishlist.presentation

import app.wishlist.EmptyState

/** The empty wishlist, under the name the detail view model posts it by. */
internal val EmptyState.EMPTY: EmptyState get() = this
