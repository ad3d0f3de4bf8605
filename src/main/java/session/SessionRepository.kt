package session

/** The repository of the video items' asset lists, under the name the social module binds it by. */
typealias SessionRepository = listdata.ListDataRepository
