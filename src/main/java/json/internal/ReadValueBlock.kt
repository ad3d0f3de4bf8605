package json.internal

import kotlinx.serialization.json.JsonElement

/**
 * Reads the next element; objects are read through the recursive scope.
 */
fun ElementTreeReader.readValueBlock(): suspend DeepRecursiveScope<Unit, JsonElement>.(Unit) -> JsonElement = {
    when (lexer.peekByte().toInt()) {
        // The peeked token byte picks the reader. Any token other than these four fails.
        1 -> readBoolean(true)
        0 -> readBoolean(false)
        6 -> readObject()
        8 -> readArray()
        else -> lexer.fail("Can't begin reading element, unexpected token")
    }
}
