package tokens

/** A piece of a message's text, as the quoting of a reply takes it. */
fun interface TextToken {
    fun text(): String
}
