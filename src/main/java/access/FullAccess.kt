package access

/** Whether the user's access flag grants the whole course; a missing flag grants nothing. */
fun hasFullAccess(userAccess: Boolean?): Boolean = userAccess == true
