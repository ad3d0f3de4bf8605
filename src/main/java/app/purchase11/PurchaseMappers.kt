/*
 * Holds one shared instance of each purchase mapper, created when the object is first accessed.
 */
package app.purchase11

object PurchaseMappers {

    val courseEventMapper = CourseEventMapper()

    val packEventMapper = PackEventMapper()

    val telvaDexEventMapper = TelvaDexEventMapper()

    val courseDomainMapper = CourseDomainMapper()

    val packDomainMapper = PackDomainMapper()
}
