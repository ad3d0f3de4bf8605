package app.system

import app.context.AppContextHolder

/**
 * Holds only the context holder and declares nothing of its own.
 */
class AppAvailabilityChecker(internal val systemApplicationAvailability: AppContextHolder) {
    /** The context holder whose package manager answers which apps can open a file. */
    val contextProvider: AppContextHolder get() = systemApplicationAvailability
}

