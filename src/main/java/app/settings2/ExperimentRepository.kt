package app.settings2

/**
 * Repository backed by the experiment service.
 *
 * @see [ExperimentRepositoryImpl]
 */
interface ExperimentRepository {

}
