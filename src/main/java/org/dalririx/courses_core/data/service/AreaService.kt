package org.dalririx.courses_core.data.service

import Iu.f_2
import Iu.k_2
import app.course.api.AreaResponse
import ra.o_2

interface AreaService {
    /**
     * area.v1 is the version pinned for AreaResponse; change both together.
     */
    @k_2("X-Dmstk-Accept-Version:area.v1")
    @f_2("/api/areas")
    fun getAreas(): o_2<AreaResponse>
}
