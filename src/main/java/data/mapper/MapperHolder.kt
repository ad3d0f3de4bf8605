package data.mapper

import app.courses.certificates.GetCoursesWithCertificatesQuery
import app.certificates.ItemWrapper
import app.util.unboxOrZero

/**
 * Holds the mapper from codegen certificate models to local ones.
 */
object MapperHolder {

    /**
     * Lets Java reach the mapper as a static field.
     */
    @JvmField
    val mapper = ThumbnailItemsMapper

    /**
     * Maps codegen certificates list to [ItemWrapper] list.
     */
    object ThumbnailItemsMapper :
        (List<GetCoursesWithCertificatesQuery.Edge?>?) -> List<ItemWrapper> {
        override fun invoke(
            items: List<GetCoursesWithCertificatesQuery.Edge?>?
        ): List<ItemWrapper> {
            // A null list maps to an empty list, and each null edge still produces one item.
            return items?.map { edge ->
                ItemWrapper(
                    edge?.node?.id?.toInt().unboxOrZero(),
                    edge?.node?.certificate?.railsRoutes?.certificateDownloadUrl
                )
            }.orEmpty()
        }
    }
}
