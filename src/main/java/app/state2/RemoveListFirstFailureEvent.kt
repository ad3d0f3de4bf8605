/*
 * A ListEvent that carries a listId; as a data class, it compares by value.
 */
package app.state2

data class RemoveListFirstFailureEvent(
    val listId: Int,
) : ListEvent()
