package rows

import app.paging.Labeled

/** The rows' name for a list row: the same type as app.paging.Labeled. */
typealias RowItem = Labeled
