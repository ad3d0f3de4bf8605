package tracking

/**
 * Where on a project's page the user acted: the placements the project trackers report, under the name the project
 * screen imports them by.
 */
typealias InteractionZone = app.course4.BannerPlacement
