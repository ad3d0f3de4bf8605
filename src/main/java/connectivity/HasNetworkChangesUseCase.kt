package connectivity

/** The network-state source handed to view models. */
typealias HasNetworkChangesUseCase = NetworkMonitor
