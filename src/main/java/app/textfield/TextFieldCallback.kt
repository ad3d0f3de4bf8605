package app.textfield

/** Told when the user asks a text field to select its text. */
interface TextFieldCallback {
    fun select()
}
