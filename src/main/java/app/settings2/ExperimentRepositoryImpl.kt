/*
 * Implements the experiment repository contract and exposes the experiment service as a property.
 */
package app.settings2

import app.user.ExperimentMapper
import org.dalririx.user.data.service.ExperimentService

class ExperimentRepositoryImpl(
    val experimentService: ExperimentService,
    experimentMapper: ExperimentMapper
) : ExperimentRepository {

}
