package mappers

/** The pack courses mapper of the packs repository, under the name the packs definitions use. */
typealias LessonMappingHelpers = app.mapper2.PackCoursesMappingHelpers
