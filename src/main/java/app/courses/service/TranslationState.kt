package app.courses.service

/** A translation request has ended, successfully or not. */
object TranslationState
