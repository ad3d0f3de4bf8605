/*
 * Shares the topic-related mappers and the practice number pattern used when mapping topics.
 */
package app.mapper3

internal object TopicMappers {
    internal val latestPostMapper = LatestPostMapper
    internal val userMapper = UserMapper
    internal val topicMapper = TopicMapper
    internal val versionPattern = "((\\d+)\\.)?(\\d+\\.\\d+)".toRegex()
}
