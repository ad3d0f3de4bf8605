package pricing

/** The system info that the pack price requests send (the OS header), under the name the packs definitions use. */
typealias PriceFormatter = app.system.SystemInfo
