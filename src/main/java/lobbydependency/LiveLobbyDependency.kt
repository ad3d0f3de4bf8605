package lobbydependency

import repository.LiveStreamRepository

/** What the lobby screen reaches through Koin: the live streams' repository. */
class LiveLobbyDependency(val repository: LiveStreamRepository)
