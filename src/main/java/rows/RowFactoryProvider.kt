package rows

import app.paging.PageProvider

/** The rows' name for the view-type to holder-factory lookup: the same type as PageProvider. */
typealias RowFactoryProvider<R> = PageProvider<R>
