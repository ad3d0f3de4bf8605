/*
 * Handles course forum links as a chain of Single steps. ValueProvider of kind 3 builds a value
 * from the URI, and MappingFunction of kind 11 flat-maps it. AccessResultMapper of kind 2 maps
 * that result with the navigator, and ForumUnitToTrue turns the final Unit into true.
 */
package app.deeplink

import asyncutils.async
import asyncutils.asyncFeed
import community.CheckFullAccessCourse
import Rh.LinkProcessor
import mappers.AccessResultMapper
import app.navigation.AppNavigator
import session.auth.SessionManager
import shared.MappingFunction
import analytics.ValueProvider
import io.reactivex.rxjava3.core.Single

internal class ForumDeepLink(
    val session: SessionManager,
    val checkFullAccessCourse: CheckFullAccessCourse
) : LinkProcessor {

    override fun matches(uri: String): Boolean {
        return FORUM_PATTERN.matches(uri)
    }

    override fun handle(uri: String, navigator: AppNavigator): Single<Boolean> {
        val courseIdSource = async(ValueProvider(uri, 3))
        val accessMapper = MappingFunction(this, 11)
        return courseIdSource.flatMap(accessMapper)
            .map(AccessResultMapper(this, 2, navigator))
            .map(ForumUnitToTrue)
    }

    companion object {
        /**
         * The match must run to the end, so a trailing slash after forum makes the link fail.
         */
        private val FORUM_PATTERN = Regex(".*academy\\.example.*/courses/([0-9]+)[^/]*/community/forum")
    }
}
