package textsinks

/** Takes one piece of text, such as the label of a running animation. */
fun interface TextConsumer {
    fun accept(text: String)
}
