package softwaremapping

/** Turns the software list of a course's answer into the software shown; the mapping itself is the callback's. */
object SoftwareMapper
