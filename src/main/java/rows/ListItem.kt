package rows

/** A row of the row-factory lists, as their view holders bind it. */
typealias ListItem = RowItem
