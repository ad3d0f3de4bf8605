/*
 * Describes one GraphQL query that fetches a single course's detail by numeric id, with up to
 * reviewsLimit reviews, and the immutable value types its response is read into. The query object
 * holds the two variables. serializeVariables writes them under the names the query text declares,
 * document() and name() supply that text, and adapter() returns the reader that turns the response
 * JSON into Data. The response tree runs from Data to Course2 to a list of Node. Each Node holds
 * lists of CourseRef, TeacherSummary, Review (with User), Area2 and Software (with Icon), plus one
 * TeacherDetail. Every type overrides equals, hashCode and toString over all of its fields, so two
 * responses with the same content compare equal.
 */
package app.course3

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.QueryType
import app.graphql.courses.CourseDetailFields
import app.graphql3.CourseHolderAdapter

/**
 * Both variables are non-null Ints, matching the Int! declarations in QUERY_DOCUMENT. They are the
 * only state an instance carries, and equals and hashCode use just these two, so two instances
 * asking for the same course and limit are interchangeable as map or set keys.
 */
class GetCourseDetailQuery(val id: Int, val reviewsLimit: Int) :
    Query<GetCourseDetailQuery.Data> {
    /**
     * Root of the parsed response. course is nullable, so code reading a result has to handle a
     * missing course before it reaches nodes.
     */
    class Data(val course: Course2?) : Query.Data {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            // The is check is also false for null, so equals(null) returns false instead of
            // throwing.
            if (other !is Data) {
                return false
            }
            // Delegates to Course2.equals, so equality is decided by walking the whole response
            // tree down to the leaf types.
            if (this.course != other.course) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Kotlin's hashCode on a nullable value returns 0 for null, so a Data with no course
            // hashes to 0 instead of throwing.
            return this.course.hashCode()
        }

        override fun toString(): String {
            return ("Data(course=" + this.course) + ")"
        }
    }

    /**
     * Holds the nodes list of the aliased course field. The list keeps the order in which the
     * response listed the nodes, and that order takes part in equality.
     */
    class Course2(val nodes: List<Node>?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Course2) {
                return false
            }
            // List equality compares element by element with Node.equals, so two lists holding the
            // same nodes in a different order are not equal.
            if (this.nodes != other.nodes) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return this.nodes.hashCode()
        }

        override fun toString(): String {
            // The printed label is Course, not the class name, so log lines read
            // Course(nodes=[...]).
            return StringBuilder("Course(nodes=").append(this.nodes).append(")").toString()
        }
    }

    /**
     * One course record. Each constructor parameter mirrors a field selected under nodes in
     * QUERY_DOCUMENT, in the same order. Every one is nullable, so consumers must handle null for
     * each. Adding a field means changing the query text and all three overrides below together.
     */
    class Node(
        val id: String?,
        val title: String?,
        val purchasedByUser: Boolean?,
        val aasmState: String?,
        val isBasic: Boolean?,
        val specialization: Boolean?,
        val courseLessonsCount: Int?,
        val availableAudioLanguages: List<String>?,
        val startsAt: Int?,
        val overallVideoDuration: Int?,
        val url: String?,
        val votesUpRate: Double?,
        val votesUpCount: Int?,
        val purchasesCount: Int?,
        val language: String?,
        val courses: List<CourseRef>?,
        val teacherRole: String?,
        val teacher: TeacherDetail?,
        val teachers: List<TeacherSummary>?,
        val isTopSales: Boolean?,
        val highlighted: Boolean?,
        val courseResourcesCount: Int?,
        val courseTasksCount: Int?,
        val reviews: List<Review>?,
        val reviewsCount: Int?,
        val availableSubtitleLanguages: List<String>?,
        val availableForPurchaseByUser: Boolean?,
        val educationalLevel: String?,
        val areas: List<Area2>?,
        val softwares: List<Software>?,
        val shortDescription: String?,
        val descriptionHtml: String?,
        val descriptionMd: String?,
        val prerequisitesMd: String?
    ) {
        /**
         * Compares the fields one by one in declaration order and returns false at the first
         * difference. Nested lists and objects defer to their own equals, so the cost grows with
         * the number of reviews, teachers and other list entries.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Node) {
                return false
            }
            if (this.id != other.id) {
                return false
            }
            if (this.title != other.title) {
                return false
            }
            if (this.purchasedByUser != other.purchasedByUser) {
                return false
            }
            if (this.aasmState != other.aasmState) {
                return false
            }
            if (this.isBasic != other.isBasic) {
                return false
            }
            if (this.specialization != other.specialization) {
                return false
            }
            if (this.courseLessonsCount != other.courseLessonsCount) {
                return false
            }
            if (this.availableAudioLanguages != other.availableAudioLanguages) {
                return false
            }
            if (this.startsAt != other.startsAt) {
                return false
            }
            if (this.overallVideoDuration != other.overallVideoDuration) {
                return false
            }
            if (this.url != other.url) {
                return false
            }
            // Boxed comparison (equals), not IEEE 754 floating-point equality
            if (this.votesUpRate as Any? != other.votesUpRate) {
                // Under Double.equals, two NaN rates count as equal while 0.0 and -0.0 differ, so
                // this branch returns false for 0.0 against -0.0.
                return false
            }
            if (this.votesUpCount != other.votesUpCount) {
                return false
            }
            if (this.purchasesCount != other.purchasesCount) {
                return false
            }
            if (this.language != other.language) {
                return false
            }
            // courses carries only CourseRef ids, compared in list order.
            if (this.courses != other.courses) {
                return false
            }
            if (this.teacherRole != other.teacherRole) {
                return false
            }
            if (this.teacher != other.teacher) {
                return false
            }
            if (this.teachers != other.teachers) {
                return false
            }
            if (this.isTopSales != other.isTopSales) {
                return false
            }
            if (this.highlighted != other.highlighted) {
                return false
            }
            if (this.courseResourcesCount != other.courseResourcesCount) {
                return false
            }
            if (this.courseTasksCount != other.courseTasksCount) {
                return false
            }
            // The reviews list is capped by the reviewsLimit variable. The same course fetched
            // with two different limits can therefore give Nodes that differ only here.
            if (this.reviews != other.reviews) {
                return false
            }
            if (this.reviewsCount != other.reviewsCount) {
                return false
            }
            if (this.availableSubtitleLanguages != other.availableSubtitleLanguages) {
                return false
            }
            if (this.availableForPurchaseByUser != other.availableForPurchaseByUser) {
                return false
            }
            if (this.educationalLevel != other.educationalLevel) {
                return false
            }
            if (this.areas != other.areas) {
                return false
            }
            if (this.softwares != other.softwares) {
                return false
            }
            if (this.shortDescription != other.shortDescription) {
                return false
            }
            if (this.descriptionHtml != other.descriptionHtml) {
                return false
            }
            if (this.descriptionMd != other.descriptionMd) {
                return false
            }
            if (this.prerequisitesMd != other.prerequisitesMd) {
                return false
            }
            return true
        }

        /**
         * Folds every field with the multiply-by-31 step. Int arithmetic wraps silently on
         * overflow, and a null field adds 0. It covers the same 34 fields as equals, so equal
         * Nodes always hash alike.
         */
        override fun hashCode(): Int {
            var result: Int = this.id.hashCode()
            result = ((31 * result) + this.title.hashCode())
            result = ((31 * result) + this.purchasedByUser.hashCode())
            result = ((31 * result) + this.aasmState.hashCode())
            result = ((31 * result) + this.isBasic.hashCode())
            result = ((31 * result) + this.specialization.hashCode())
            result = ((31 * result) + this.courseLessonsCount.hashCode())
            result = ((31 * result) + this.availableAudioLanguages.hashCode())
            result = ((31 * result) + this.startsAt.hashCode())
            result = ((31 * result) + this.overallVideoDuration.hashCode())
            result = ((31 * result) + this.url.hashCode())
            // Double.hashCode agrees with the boxed equality used in equals, so two NaN rates
            // produce the same hash.
            result = ((31 * result) + this.votesUpRate.hashCode())
            result = ((31 * result) + this.votesUpCount.hashCode())
            result = ((31 * result) + this.purchasesCount.hashCode())
            result = ((31 * result) + this.language.hashCode())
            result = ((31 * result) + this.courses.hashCode())
            result = ((31 * result) + this.teacherRole.hashCode())
            result = ((31 * result) + this.teacher.hashCode())
            result = ((31 * result) + this.teachers.hashCode())
            result = ((31 * result) + this.isTopSales.hashCode())
            result = ((31 * result) + this.highlighted.hashCode())
            result = ((31 * result) + this.courseResourcesCount.hashCode())
            result = ((31 * result) + this.courseTasksCount.hashCode())
            result = ((31 * result) + this.reviews.hashCode())
            result = ((31 * result) + this.reviewsCount.hashCode())
            result = ((31 * result) + this.availableSubtitleLanguages.hashCode())
            result = ((31 * result) + this.availableForPurchaseByUser.hashCode())
            result = ((31 * result) + this.educationalLevel.hashCode())
            result = ((31 * result) + this.areas.hashCode())
            result = ((31 * result) + this.softwares.hashCode())
            result = ((31 * result) + this.shortDescription.hashCode())
            result = ((31 * result) + this.descriptionHtml.hashCode())
            result = ((31 * result) + this.descriptionMd.hashCode())
            result = ((31 * result) + this.prerequisitesMd.hashCode())
            return result
        }

        /**
         * Prints every field, including descriptionHtml and descriptionMd in full, so the string
         * can be very long for a course with a large description.
         */
        override fun toString(): String {
            return StringBuilder("Node(id=")
                .append(this.id).append(", title=").append(this.title)
                .append(", purchasedByUser=").append(this.purchasedByUser)
                .append(", aasmState=").append(this.aasmState)
                .append(", isBasic=").append(this.isBasic)
                .append(", specialization=").append(this.specialization)
                .append(", courseLessonsCount=").append(this.courseLessonsCount)
                .append(", availableAudioLanguages=").append(this.availableAudioLanguages)
                .append(", startsAt=").append(this.startsAt)
                .append(", overallVideoDuration=").append(this.overallVideoDuration)
                .append(", url=").append(this.url)
                .append(", votesUpRate=").append(this.votesUpRate)
                .append(", votesUpCount=").append(this.votesUpCount)
                .append(", purchasesCount=").append(this.purchasesCount)
                .append(", language=").append(this.language)
                .append(", courses=").append(this.courses)
                .append(", teacherRole=").append(this.teacherRole)
                .append(", teacher=").append(this.teacher)
                .append(", teachers=").append(this.teachers)
                .append(", isTopSales=").append(this.isTopSales)
                .append(", highlighted=").append(this.highlighted)
                .append(", courseResourcesCount=").append(this.courseResourcesCount)
                .append(", courseTasksCount=").append(this.courseTasksCount)
                .append(", reviews=").append(this.reviews)
                .append(", reviewsCount=").append(this.reviewsCount)
                .append(", availableSubtitleLanguages=").append(this.availableSubtitleLanguages)
                .append(", availableForPurchaseByUser=")
                .append(this.availableForPurchaseByUser)
                .append(", educationalLevel=").append(this.educationalLevel)
                .append(", areas=").append(this.areas)
                .append(", softwares=").append(this.softwares)
                .append(", shortDescription=").append(this.shortDescription)
                .append(", descriptionHtml=").append(this.descriptionHtml)
                .append(", descriptionMd=").append(this.descriptionMd)
                .append(", prerequisitesMd=").append(this.prerequisitesMd).append(")")
                .toString()
        }
    }

    /**
     * Only the id of a related course is selected in the query, so this type carries nothing else.
     */
    class CourseRef(val id: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is CourseRef) {
                return false
            }
            if (this.id != other.id) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return this.id.hashCode()
        }

        override fun toString(): String {
            // The printed label is Course1, which is what appears in Node's toString output for
            // the courses list.
            return StringBuilder("Course1(id=").append(this.id).append(")").toString()
        }
    }

    /**
     * The single teacher object selected on each node. Its fields follow the teacher selection in
     * the query text, and avatarImgproxyUrl comes back as a list of strings, not a single URL.
     */
    class TeacherDetail(
        val confirmedAt: Int?,
        val aboutMe: String?,
        val fullNameOrPermalink: String?,
        val avatarImgproxyUrl: List<String>?,
        val id: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TeacherDetail) {
                return false
            }
            if (this.confirmedAt != other.confirmedAt) {
                return false
            }
            if (this.aboutMe != other.aboutMe) {
                return false
            }
            if (this.fullNameOrPermalink != other.fullNameOrPermalink) {
                return false
            }
            if (this.avatarImgproxyUrl != other.avatarImgproxyUrl) {
                return false
            }
            if (this.id != other.id) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Example: with all five fields null each step adds 0, so the hash is 0. With only id
            // set to "a" the last step gives 31 * 0 + 97 = 97.
            var result: Int = this.confirmedAt.hashCode()
            result = ((31 * result) + this.aboutMe.hashCode())
            result = ((31 * result) + this.fullNameOrPermalink.hashCode())
            result = ((31 * result) + this.avatarImgproxyUrl.hashCode())
            result = ((31 * result) + this.id.hashCode())
            return result
        }

        override fun toString(): String {
            // The printed label is Teacher.
            return StringBuilder("Teacher(confirmedAt=").append(this.confirmedAt)
                .append(", aboutMe=").append(this.aboutMe)
                .append(", fullNameOrPermalink=").append(this.fullNameOrPermalink)
                .append(", avatarImgproxyUrl=").append(this.avatarImgproxyUrl).append(", id=")
                .append(this.id)
                .append(")")
                .toString()
        }
    }

    /**
     * One entry of the node's teachers list. Unlike TeacherDetail it also selects avatarUrl and
     * descriptionMd, but not confirmedAt, so the two teacher types cannot be swapped.
     */
    class TeacherSummary(
        val id: String?,
        val avatarUrl: List<String>?,
        val avatarImgproxyUrl: List<String>?,
        val fullNameOrPermalink: String?,
        val aboutMe: String?,
        val descriptionMd: String?
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is TeacherSummary) {
                return false
            }
            if (this.id != other.id) {
                return false
            }
            if (this.avatarUrl != other.avatarUrl) {
                return false
            }
            if (this.avatarImgproxyUrl != other.avatarImgproxyUrl) {
                return false
            }
            if (this.fullNameOrPermalink != other.fullNameOrPermalink) {
                return false
            }
            if (this.aboutMe != other.aboutMe) {
                return false
            }
            if (this.descriptionMd != other.descriptionMd) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result: Int = this.id.hashCode()
            result = ((31 * result) + this.avatarUrl.hashCode())
            result = ((31 * result) + this.avatarImgproxyUrl.hashCode())
            result = ((31 * result) + this.fullNameOrPermalink.hashCode())
            result = ((31 * result) + this.aboutMe.hashCode())
            result = ((31 * result) + this.descriptionMd.hashCode())
            return result
        }

        override fun toString(): String {
            // The printed label is Teacher1.
            return StringBuilder("Teacher1(id=").append(this.id)
                .append(", avatarUrl=").append(this.avatarUrl).append(", avatarImgproxyUrl=")
                .append(this.avatarImgproxyUrl).append(", fullNameOrPermalink=")
                .append(this.fullNameOrPermalink).append(", aboutMe=").append(this.aboutMe).append(", descriptionMd=")
                .append(this.descriptionMd)
                .append(")")
                .toString()
        }
    }

    /**
     * One review. How many of these a Node holds is capped through reviews(limit: $reviewsLimit)
     * in the query text.
     */
    class Review(val body: String?, val createdAt: Int?, val voteUp: Boolean?, val user: User?) {

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Review) {
                return false
            }
            if (this.body != other.body) {
                return false
            }
            if (this.createdAt != other.createdAt) {
                return false
            }
            if (this.voteUp != other.voteUp) {
                return false
            }
            // Delegates to User.equals, so two reviews with the same body, time, vote and an equal
            // user compare equal even when they are different objects.
            if (this.user != other.user) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result: Int = this.body.hashCode()
            result = ((31 * result) + this.createdAt.hashCode())
            result = ((31 * result) + this.voteUp.hashCode())
            result = ((31 * result) + this.user.hashCode())
            return result
        }

        override fun toString(): String {
            // String concatenation renders each null field as the text null.
            return "Review(body=" + this.body + ", createdAt=" + this.createdAt + ", voteUp=" + this.voteUp + ", user=" + this.user + ")"
        }
    }

    /**
     * Reviewer attached to a review. In the query, its avatarUrl is requested with a 100 by 100
     * size argument, while the teachers' avatarUrl carries no argument.
     */
    class User(
        val fullNameOrPermalink: String?,
        val avatarUrl: List<String>?,
        val avatarImgproxyUrl: List<String>?,
        val id: String?
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is User) {
                return false
            }
            if (this.fullNameOrPermalink != other.fullNameOrPermalink) {
                return false
            }
            if (this.avatarUrl != other.avatarUrl) {
                return false
            }
            if (this.avatarImgproxyUrl != other.avatarImgproxyUrl) {
                return false
            }
            if (this.id != other.id) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            var result: Int = this.fullNameOrPermalink.hashCode()
            result = ((31 * result) + this.avatarUrl.hashCode())
            result = ((31 * result) + this.avatarImgproxyUrl.hashCode())
            result = ((31 * result) + this.id.hashCode())
            return result
        }

        override fun toString(): String {
            return (((("User(fullNameOrPermalink=" + this.fullNameOrPermalink) + ", avatarUrl=" + this.avatarUrl) + ", avatarImgproxyUrl=" + this.avatarImgproxyUrl) + ", id=" + this.id) + ")"
        }
    }

    /**
     * Only the area id is selected. The printed label is Area.
     */
    class Area2(val id: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Area2) {
                return false
            }
            if (this.id != other.id) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return this.id.hashCode()
        }

        override fun toString(): String {
            return StringBuilder("Area(id=").append(this.id).append(")").toString()
        }
    }

    /**
     * Pairs a software name with an optional Icon. The icon is a nested object because the query
     * selects only its s100x100 field.
     */
    class Software(val icon: Icon?, val name: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Software) {
                return false
            }
            if (this.icon != other.icon) {
                return false
            }
            if (this.name != other.name) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            // Example: with icon null and name "a", the hash is 31 * 0 + 97 = 97.
            var result: Int = this.icon.hashCode()
            result = ((31 * result) + this.name.hashCode())
            return result
        }

        override fun toString(): String {
            return "Software(icon=" + this.icon + ", name=" + this.name + ")"
        }
    }

    /**
     * Wraps the single s100x100 string. A null value hashes to 0 and prints as null.
     */
    class Icon(val s100x100: String?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is Icon) {
                return false
            }
            if (this.s100x100 != other.s100x100) {
                return false
            }
            return true
        }

        override fun hashCode(): Int {
            return this.s100x100.hashCode()
        }

        override fun toString(): String {
            return StringBuilder("Icon(s100x100=").append(this.s100x100).append(")").toString()
        }
    }

    /**
     * Gives Apollo the query's root selection: a field named data of QueryType.type with the
     * selections from CourseDetailFields.courseListFields. Apollo reads this tree, not the query
     * text, when it needs the selection set, so both have to describe the same shape.
     */
    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", QueryType.type)
            .selections(CourseDetailFields.courseListFields).build()
    }

    /**
     * Wraps CourseHolderAdapter with obj(false), so it is read and written as a JSON object
     * without buffering. The result is the reader for the whole Data tree.
     */
    override fun adapter(): Adapter<Data> {
        return CourseHolderAdapter.obj(false)
    }

    /**
     * Writes only name and value pairs, so the enclosing JSON object has to be opened and closed
     * by the caller. The names must match $id and $reviewsLimit in QUERY_DOCUMENT, because a
     * required Int! variable left unbound makes a GraphQL server reject the request.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("id")
        // One IntAdapter serves both values, since both variables are Int!. Example: id 42 and
        // reviewsLimit 5 write "id":42 and "reviewsLimit":5, in that order.
        val adapter: Adapter<Int> = IntAdapter
        adapter.toJson(writer, customScalarAdapters, this.id)
        writer.name("reviewsLimit")
        adapter.toJson(writer, customScalarAdapters, this.reviewsLimit)
    }

    /**
     * A fixed operation identifier that Apollo can send in place of the query text. It belongs to
     * this exact QUERY_DOCUMENT, so editing the text without it leaves the two out of step.
     */
    override fun id(): String {
        return "17b7c280ecba1a2e8635f97f2477730423f6627d3010a0701631bd1474771cac"
    }

    override fun document(): String {
        return QUERY_DOCUMENT
    }

    /**
     * Matches the operation name declared at the start of QUERY_DOCUMENT.
     */
    override fun name(): String {
        return "GetCourseDetail"
    }

    /**
     * Only the two variables count, so two queries for the same course with different reviewsLimit
     * values are distinct.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetCourseDetailQuery) {
            return false
        }
        if (this.id != other.id) {
            return false
        }
        if (this.reviewsLimit != other.reviewsLimit) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Integer.valueOf(n).hashCode() is n itself, so id 5 and reviewsLimit 3 hash to 5 * 31 + 3
        // = 158.
        var result: Int = Integer.valueOf(this.id).hashCode()
        result = ((31 * result) + Integer.valueOf(this.reviewsLimit).hashCode())
        return result
    }

    override fun toString(): String {
        return StringBuilder("GetCourseDetailQuery(id=").append(this.id)
            .append(", reviewsLimit=").append(this.reviewsLimit).append(")")
            .toString()
    }

    /**
     * Holds the query text shared by every instance, returned by document().
     */
    companion object {
        /**
         * A getter that returns the same literal each time. The dollar signs are escaped so Kotlin
         * keeps $id and $reviewsLimit as GraphQL variable references instead of string templates.
         * The field courses(id: $id) is aliased to course, which is why Data names its property
         * course, and the nodes selection lists Node's properties in constructor order.
         */
        val QUERY_DOCUMENT: String
            get() = "query GetCourseDetail(\$id: Int!, \$reviewsLimit: Int!) { course: courses(id: \$id) { nodes { id title purchasedByUser aasmState isBasic specialization courseLessonsCount availableAudioLanguages startsAt overallVideoDuration url votesUpRate votesUpCount purchasesCount language courses { id } teacherRole teacher { confirmedAt aboutMe fullNameOrPermalink avatarImgproxyUrl id } teachers { id avatarUrl avatarImgproxyUrl fullNameOrPermalink aboutMe descriptionMd } isTopSales highlighted courseResourcesCount courseTasksCount reviews(limit: \$reviewsLimit) { body createdAt voteUp user { fullNameOrPermalink avatarUrl(sizes: [{ width: 100 height: 100 } ]) avatarImgproxyUrl id } } reviewsCount availableSubtitleLanguages availableForPurchaseByUser educationalLevel areas { id } softwares { icon { s100x100 } name } shortDescription descriptionHtml descriptionMd prerequisitesMd } } }"
    }
}
