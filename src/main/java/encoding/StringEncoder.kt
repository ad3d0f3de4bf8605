package encoding

/** Turns a text into its encoded form, such as the Base64 of a purchase's JSON. */
interface StringEncoder {
    fun encode(value: String): String
}
