/*
 * Pairs a success flag with a message text; toString labels it Message.
 */
package app.purchase

data class OperationMessage(
        val success: Boolean,
        val message: String
) {
    override fun toString(): String {
        return "Message(success=$success, message=$message)"
    }
}
