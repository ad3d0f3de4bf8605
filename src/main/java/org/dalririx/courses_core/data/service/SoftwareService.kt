package org.dalririx.courses_core.data.service

import Iu.f_2
import Iu.k_2
import app.course.api.SoftwareResponse
import ra.o_2

interface SoftwareService {
    /**
     * software.v1 is the version pinned for SoftwareResponse; change both together.
     */
    @k_2("X-Dmstk-Accept-Version:software.v1")
    @f_2("/api/software")
    fun getSoftware(): o_2<SoftwareResponse>
}
