/*
 * Holds a fixed list of six CustomHeadingStyle entries numbered 1 to 6, each with a second
 * integer; only entry 4 passes a third argument, true.
 */
package app.decorations

import app.markdown.style.CustomHeadingStyle

object SortOptionsList {
    val sortOptions: List<CustomHeadingStyle> =
        listOf(
            CustomHeadingStyle(1, 2131952062),
            CustomHeadingStyle(2, 2131952063),
            CustomHeadingStyle(3, 2131952064),
            CustomHeadingStyle(4, 2131952065, true),
            CustomHeadingStyle(5, 2131952066),
            CustomHeadingStyle(6, 2131952067)
        )
}
