package app.holders

/** The text field's validity holder, under the package the form callbacks import it from. */
typealias TextFieldStateHolder = textfield.TextFieldStateHolder
