package app.categories

/**
This is the base class for categories landing
 */
sealed class ElveMexBaseState
