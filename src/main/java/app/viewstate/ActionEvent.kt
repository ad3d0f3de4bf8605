package app.viewstate

/** An action the downloads screen is asked to run. */
sealed class ActionEvent
