package app.mivero.aggregator

/**
 * Joins the parts of a course landing (course, user data, recommended courses, projects, pack)
 * into one result; MiveRoInteractor takes it when it is built.
 */
class MiveRoAggregator
