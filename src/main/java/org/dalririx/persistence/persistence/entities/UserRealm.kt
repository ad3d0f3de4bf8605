/*
 * Defines a user record that Realm persists, with every field nullable. The empty primary
 * constructor is what Realm uses to create instances. The secondary constructor lets code build a
 * filled-in record in one call, and any field it leaves out stays null.
 */
package org.dalririx.persistence.persistence.entities

import io.realm.RealmObject

/**
 * The class is open and keeps a public no-argument primary constructor because Realm builds its
 * own subclasses and creates instances through that constructor.
 */
open class UserRealm(): RealmObject() {

    /**
     * Every field starts as null, so a null means the value was never set; the Boolean? flags
     * therefore have three states rather than two.
     */
    var id: String? = null
    var email: String? = null
    var fullNameOrPermalink: String? = null
    var pro: Boolean? = null
    var proPlus: Boolean? = null
    var followingCount: Int? = null
    var followersCount: Int? = null
    var publicProjectsCount: Int? = null
    var purchasedCoursesCount: Int? = null
    var city: String? = null
    var countryName: String? = null
    var isTeacher: Boolean? = null
    var isAffiliate: Boolean? = null
    var isAdmin: Boolean? = null
    var isModerator: Boolean? = null
    var isStaff: Boolean? = null
    var isBlogEditor: Boolean? = null
    var isBlogContributor: Boolean? = null
    var isCurator: Boolean? = null
    var s3Avatar: String? = null
    var cover: String? = null
    var occupation: String? = null
    var permalink: String? = null

    /**
     * Every parameter defaults to null, so named arguments can set any subset. Positionally, email
     * comes before id, which is the reverse of the field order, so positional callers must follow
     * this list.
     */
    constructor(
        email: String? = null,
        id: String? = null,
        fullNameOrPermalink: String? = null,
        pro: Boolean? = null,
        proPlus: Boolean? = null,
        followingCount: Int? = null,
        followersCount: Int? = null,
        publicProjectsCount: Int? = null,
        purchasedCoursesCount: Int? = null,
        city: String? = null,
        countryName: String? = null,
        isTeacher: Boolean? = null,
        isAffiliate: Boolean? = null,
        isAdmin: Boolean? = null,
        isModerator: Boolean? = null,
        isStaff: Boolean? = null,
        isBlogEditor: Boolean? = null,
        isBlogContributor: Boolean? = null,
        isCurator: Boolean? = null,
        s3Avatar: String? = null,
        cover: String? = null,
        occupation: String? = null,
        permalink: String? = null
    ) : this() {
        // These assignments run after this() has run, replacing the null initial values with the
        // arguments.
        this.email = email
        this.id = id
        this.fullNameOrPermalink = fullNameOrPermalink
        this.pro = pro
        this.proPlus = proPlus
        this.followingCount = followingCount
        this.followersCount = followersCount
        this.publicProjectsCount = publicProjectsCount
        this.purchasedCoursesCount = purchasedCoursesCount
        this.city = city
        this.countryName = countryName
        this.isTeacher = isTeacher
        this.isAffiliate = isAffiliate
        this.isAdmin = isAdmin
        this.isModerator = isModerator
        this.isStaff = isStaff
        this.isBlogEditor = isBlogEditor
        this.isBlogContributor = isBlogContributor
        this.isCurator = isCurator
        this.s3Avatar = s3Avatar
        this.cover = cover
        this.occupation = occupation
        this.permalink = permalink
    }

}
