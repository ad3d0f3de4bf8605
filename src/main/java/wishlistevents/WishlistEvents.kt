package wishlistevents

import app.listevents.AdditionEventCompanion
import app.listevents.AlreadyInListEventCompanion
import app.listevents.CourseEvent
import app.listevents.ListEventCompanion

/** A toast of the add-to-wishlist dialog. */
typealias ToastsEvent = CourseEvent

/** A course was added to a list. */
typealias AdditionEvent = AdditionEventCompanion

/** The first course a user saves: the dialog explains where saved courses go. */
typealias AlreadyInListEvent = AlreadyInListEventCompanion

/** The user's lists could not be loaded: the dialog offers to try again. */
typealias WishlistsLoadError = ListEventCompanion
