package pagination

/** Events of a paged session; only [Exhausted] is acted on: the app starts over. */
sealed class PaginationEvent {
    /** Nothing more can be loaded in this session. */
    object Exhausted : PaginationEvent()
}
