package app.system

import app.context.AppContextHolder

/**
 * Holds only the context holder and declares nothing of its own.
 */
class AppAvailabilityChecker(internal val systemApplicationAvailability: AppContextHolder)
