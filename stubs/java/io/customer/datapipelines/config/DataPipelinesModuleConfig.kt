// Stand-in for customer.io's data-pipelines module settings (io.customer:datapipelines), which no registry serves
// here: the values the app copies onto its Segment configuration.
package io.customer.datapipelines.config

import com.segment.analytics.kotlin.core.platform.policies.FlushPolicy

class DataPipelinesModuleConfig(
    val flushAt: Int,
    val flushInterval: Int,
    val flushPolicies: List<FlushPolicy>,
    val trackApplicationLifecycleEvents: Boolean,
    val apiHost: String,
    val cdnHost: String,
)
