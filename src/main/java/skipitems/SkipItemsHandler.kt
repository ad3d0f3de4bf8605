package skipitems

/**
 * The player view's handler for skipping forward and back; the view itself seeks through the
 * player's own 10 s increments, so nothing here is called yet.
 */
class SkipItemsHandler
