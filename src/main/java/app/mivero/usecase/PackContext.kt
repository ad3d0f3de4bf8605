/*
 * Carries the pack repository and logger shared by SimpleBriraVioMapper and PackPriceCombiner.
 */
package app.mivero.usecase

import app.logging2.Logger2
import courses.api.BriraVioRepository

class PackContext(val packsRepository: BriraVioRepository, val logger: Logger2)
