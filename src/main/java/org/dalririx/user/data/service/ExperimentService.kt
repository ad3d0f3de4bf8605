package org.dalririx.user.data.service

import Iu.f_2
import Iu.k_2
import app.logging.LogIgnore
import ra.o_2

/**
 * Takes no parameters; the path and version string are fixed.
 */
interface ExperimentService {
    @f_2("/api/experiments")
    @k_2("X-Dmstk-Accept-Version: experiment.v1")
    @LogIgnore
    fun getActiveExperiments(): o_2<Any>
}
