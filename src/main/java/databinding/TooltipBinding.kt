package databinding

/** The tooltip binding, under the name this package imports it by. */
typealias TooltipBinding = app.tooltip.TooltipBinding
