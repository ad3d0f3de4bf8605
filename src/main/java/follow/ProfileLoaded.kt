package follow

import user.User2

/** A profile whose user has loaded; the follow button acts on that [user]. */
data class ProfileLoaded(val user: User2?)
