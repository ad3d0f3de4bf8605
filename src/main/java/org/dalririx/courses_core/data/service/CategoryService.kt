package org.dalririx.courses_core.data.service

import Iu.f_2
import Iu.k_2
import app.course.api.CategoryResponse
import ra.o_2

interface CategoryService {
    /**
     * category.v1 is the version pinned for CategoryResponse; change both together.
     */
    @k_2("X-Dmstk-Accept-Version:category.v1")
    @f_2("/api/categories")
    fun getCategories(): o_2<CategoryResponse>
}
