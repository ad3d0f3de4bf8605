/*
 * View model that exposes an EventsTrackerWrapper as tracker and hands the network-changes use
 * case to DisposableViewModel. It adds no behavior of its own.
 */
package app.downloads.viewmodel

import app.tracking8.EventsTrackerWrapper
import app.viewmodel.DisposableViewModel
import connectivity.HasNetworkChangesUseCase

class TrackedNetworkViewModel(val tracker: EventsTrackerWrapper,
                              networkChanges: HasNetworkChangesUseCase):
        DisposableViewModel(networkChanges)
