/*
 * Holds the three discover deep link regexes that DiscoverLinkProcessor tests against whole URLs.
 */
package Rh

object DiscoverPatterns {

    val recommendedPattern = Regex("artclass://discover/recommended")
    val otherswatchingPattern = Regex("artclass://discover/otherswatching")
    val newpluscoursesPattern = Regex("artclass://discover/newpluscourses")
}
