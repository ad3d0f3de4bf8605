package app.mapper2

/**
 * The mapper from a pack's courses to the courses of the pack that the packs repository is built
 * with (its one Koin single). The repository maps the answer of its pack courses query itself, so
 * nothing is called on it.
 */
class PackCoursesMappingHelpers
