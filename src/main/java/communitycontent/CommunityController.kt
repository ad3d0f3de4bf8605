package communitycontent

/** The course's community tab, as the course player screen finds it among its fragments. */
interface CommunityController
