package org.dalririx.courses_core.domain.entities

import app.content3.PageInfo

// Respuesta paginada de cursos.
data class CoursesPaginatedResponse(
    val courses: List<Course>,  // Lista de cursos obtenidos
    val pageInfo: PageInfo     // Información de la paginación
)
