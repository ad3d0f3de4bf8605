/*
 * Holds the three project mappers in one place.
 */
package projectmapping

object ProjectMappers {

    val projectMapper = ProjectToModelMapper
    val namesMapper = ProjectNamesMapper
    val idsMapper = ProjectIdsMapper
}
