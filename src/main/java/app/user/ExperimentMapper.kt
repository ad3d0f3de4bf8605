package app.user

/**
 * Mapper handed to the experiments repository (feature flags from /api/experiments); the
 * repository takes it as a constructor argument only.
 */
class ExperimentMapper
