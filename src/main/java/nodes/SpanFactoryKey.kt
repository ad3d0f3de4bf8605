package nodes

/** The markdown node whose spans the heading span factory makes. */
typealias SpanFactoryKey = org.commonmark.node.Heading
