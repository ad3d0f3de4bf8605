package app.resources.providers

/** Marks an Int parameter that holds the id of a label. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER)
annotation class LabelId
