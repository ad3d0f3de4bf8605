package renderable

import app.paging.Labeled

/** A row of the wishlists screen: a list (courseslist.CoursesListRow) or a loading placeholder. */
typealias ListRenderable = Labeled
