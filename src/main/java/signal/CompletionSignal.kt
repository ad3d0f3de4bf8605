package signal

/** The cancellation handle of a scheduled task, under the name the dispatch callbacks import it by. */
typealias CompletionSignal = signals.CompletionSignal
