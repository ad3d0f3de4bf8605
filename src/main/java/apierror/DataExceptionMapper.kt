package apierror

/** The app's error mapper, under the name the banner manager takes it by. */
typealias DataExceptionMapper = ErrorMapper
