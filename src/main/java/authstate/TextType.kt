package authstate

/** State of a social sign-in session, as its view model posts it. */
sealed class TextType
