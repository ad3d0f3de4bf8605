package alerts

/**
 * Holds only the row mapper and declares no methods of its own.
 */
class AlertRowsFactory(
    private val alertResultToRowMapper: AlertResultToRowMapper,
) {
    /** The mapper that gives an alert row its text and tells the time its dates are checked against. */
    val alertMapper: AlertResultToRowMapper get() = alertResultToRowMapper

    companion object
}
