package discoverrows

/**
 * The discover row that invites a logged-out user to sign in; it stands in app.rows as
 * DiscoverRow, whose default type is the sign-in one.
 */
typealias SignInRow = app.rows.DiscoverRow
