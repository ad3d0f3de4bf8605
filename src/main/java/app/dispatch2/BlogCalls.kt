package app.dispatch2

import app.blog.BlogCoursesViewState
import app.blog.BlogViewState
import app.paging.Labeled

/** The blog post's items, under the name its state callback reads. */
internal val BlogViewState.blogItems: List<Labeled>
    get() = items

/** The blog post's courses, shown as the slides of its courses list. */
internal val BlogCoursesViewState.slides: List<Labeled>
    get() = items
