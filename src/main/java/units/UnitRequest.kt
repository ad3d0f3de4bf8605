package units

/** A request for a course unit: the course id first, the unit id second. */
typealias UnitRequest = Pair<Int, Int>
