package app.parser

/** The app's error mapper, imported here under this name. */
typealias ErrorParser = apierror.ErrorMapper
