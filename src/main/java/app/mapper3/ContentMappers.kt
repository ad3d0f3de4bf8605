/*
 * Groups the three content translation mappers as shared singletons under one object.
 */
package app.mapper3

internal object ContentMappers {
    internal val resourceMapper = ResourceMapper
    internal val itemMapper = ItemMapper
    internal val contentListMapper = ContentListMapper
}
