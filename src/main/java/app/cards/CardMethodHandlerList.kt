/*
 * Holds a list of CardActionHandler instances as one value.
 */
package app.cards

class CardMethodHandlerList constructor(
    val cardMethodHandlers: List<CardActionHandler>
)
