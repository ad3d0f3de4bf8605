package data

/** The store of visited courses, under the name the visited-course repository takes it by. */
typealias VisitedCoursePersister<T> = PageStore<T>
