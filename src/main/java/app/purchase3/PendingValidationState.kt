package app.purchase3

/** A purchase of the course still waits for the backend to validate it: shown as pending. */
typealias PendingValidationState = ShowPendingState
