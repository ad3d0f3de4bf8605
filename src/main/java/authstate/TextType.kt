package authstate

/** State of a social sign-in session, imported here under this name. */
typealias TextType = org.dalririx.signInUp.presentation.customViews.SessionUiState
