package Rh

/**
 * The patterns are built once here and reused on every match call.
 */
object DiscoverPatterns {

    val recommendedPattern = rb.i_2("artclass://discover/recommended")
    val otherswatchingPattern = rb.i_2("artclass://discover/otherswatching")
    val newpluscoursesPattern = rb.i_2("artclass://discover/newpluscourses")
}
