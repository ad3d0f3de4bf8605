/*
 * Maps the twenty-four model classes of one Realm schema to their generated proxy classes and
 * answers the runtime's per-class requests for them. Most requests go through an if-else chain
 * that tests the classes in one fixed order and ends by throwing for a class outside the schema.
 * createColumnInfo and getExpectedObjectSchemaInfoMap describe the stored schema and the expected
 * schema. newInstance, copyOrUpdate and createDetachedCopy move objects between managed and
 * unmanaged form, either inline or through static methods of the proxies. copyOrUpdate and
 * newInstance fill BaseRealm's object context just before they construct a proxy and clear it just
 * after, and that order must be kept.
 */
package io.realm;

import io.realm.annotations.RealmModule;
import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dalririx.persistence.persistence.entities.AudioAssetRealm;
import org.dalririx.persistence.persistence.entities.AudioDownloadStackRealm;
import org.dalririx.persistence.persistence.entities.CategoryRealm;
import org.dalririx.persistence.persistence.entities.CourseRealm;
import org.dalririx.persistence.persistence.entities.CourseResourceFileRealm;
import org.dalririx.persistence.persistence.entities.CourseResourceRealm;
import org.dalririx.persistence.persistence.entities.CoverRealm;
import org.dalririx.persistence.persistence.entities.LessonDownloadRealm;
import org.dalririx.persistence.persistence.entities.NewCourseRealm;
import org.dalririx.persistence.persistence.entities.OpenTransactionRealm;
import org.dalririx.persistence.persistence.entities.PendingTransactionRealm;
import org.dalririx.persistence.persistence.entities.SelvoLiaRealm;
import org.dalririx.persistence.persistence.entities.StateRealm;
import org.dalririx.persistence.persistence.entities.TeacherRealm;
import org.dalririx.persistence.persistence.entities.TitleRealm;
import org.dalririx.persistence.persistence.entities.VideoAssetRealm;
import org.dalririx.persistence.persistence.entities.VideoDownloadStackRealm;
import org.dalririx.persistence.persistence.entities.VideoItemProgressRealm;
import org.dalririx.persistence.persistence.entities.VideoItemRealm;
import org.dalririx.persistence.persistence.entities.VideoSubtitleRealm;
import org.dalririx.persistence.persistence.entities.VisitedCourseRealm;
import org.dalririx.persistence.persistence.entities.VisitedLessonRealm;
import org.dalririx.persistence.persistence.entities.VisitedSelvoLiaRealm;
import org.dalririx.persistence.persistence.entities.VttDownloadStackRealm;

/**
 * Routes each Realm operation on a model class to that class's generated proxy, or carries it out
 * inline for some classes. The class declares no instance fields. All shared data sits in the
 * static MODEL_CLASSES set and in the static members of the proxies, so the result of any method
 * depends only on its arguments and that static state.
 */
@RealmModule
class DefaultRealmModuleMediator extends RealmProxyMediator {
    /**
     * The fixed set of model classes this mediator serves. It is filled once in the static block
     * below and returned as is by getModelClasses. A class added to the if-else chains but not
     * here, or the reverse, would leave this set and the dispatch methods describing different
     * schemas, so an addition must touch both.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 24 matches the 24 adds below. HashSet rounds it up to a 32-slot table
        // with a resize threshold of 32 × 0.75 = 24. A resize happens only once the size goes
        // above 24, so filling the set never rehashes.
        final Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(24);
        modelClasses.add(VttDownloadStackRealm.class);
        modelClasses.add(VisitedSelvoLiaRealm.class);
        modelClasses.add(VisitedLessonRealm.class);
        modelClasses.add(VisitedCourseRealm.class);
        modelClasses.add(VideoSubtitleRealm.class);
        modelClasses.add(VideoItemRealm.class);
        modelClasses.add(VideoItemProgressRealm.class);
        modelClasses.add(VideoDownloadStackRealm.class);
        modelClasses.add(VideoAssetRealm.class);
        modelClasses.add(TitleRealm.class);
        modelClasses.add(TeacherRealm.class);
        modelClasses.add(StateRealm.class);
        modelClasses.add(SelvoLiaRealm.class);
        modelClasses.add(PendingTransactionRealm.class);
        modelClasses.add(OpenTransactionRealm.class);
        modelClasses.add(NewCourseRealm.class);
        modelClasses.add(LessonDownloadRealm.class);
        modelClasses.add(CoverRealm.class);
        modelClasses.add(CourseResourceRealm.class);
        modelClasses.add(CourseResourceFileRealm.class);
        modelClasses.add(CourseRealm.class);
        modelClasses.add(CategoryRealm.class);
        modelClasses.add(AudioDownloadStackRealm.class);
        modelClasses.add(AudioAssetRealm.class);
        // Wrapping the set in an unmodifiable view means a caller of getModelClasses that tries
        // add or remove gets UnsupportedOperationException instead of changing the class list for
        // every other caller. The backing HashSet is reachable only from this block.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Takes no arguments and sets nothing. Every method below works only from its parameters, the
     * static MODEL_CLASSES and the static members of the proxy classes.
     */
    public DefaultRealmModuleMediator() {
    }

    /**
     * Builds the column-key table for one model class by looking up each field in the schema read
     * from the Realm file, so the keys returned match that file. Each branch sizes the ColumnInfo
     * with the field count and asks schemaInfo for the class's object schema by its simple name,
     * the same string getSimpleClassNameImpl returns. It then records one key per field.
     * copyOrUpdate later reads these keys back through realm.getSchema().getColumnInfo and casts
     * them to the same nested ColumnInfo type.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Null is rejected here with a descriptive NullPointerException. Without this check, the
        // first clazz.equals call below would still throw one, but with no message.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }

        if (clazz.equals(VttDownloadStackRealm.class)) {
            // reading the static schema field initializes the proxy class
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VttDownloadStackRealmRealmProxy.expectedObjectSchemaInfo;
            // The first argument, 4, equals the number of addColumnDetails calls that follow.
            // Every branch keeps this match: 2 for VisitedSelvoLiaRealm, 9 for VideoItemRealm, 17
            // for LessonDownloadRealm. Adding a field therefore means raising this count as well.
            org_dalririx_persistence_persistence_entities_VttDownloadStackRealmRealmProxy.VttDownloadStackRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_VttDownloadStackRealmRealmProxy.VttDownloadStackRealmColumnInfo(4, true);
            // The object schema comes from the schemaInfo argument, which describes the opened
            // file, and is found by the simple class name. A mistyped string here would look up a
            // different class or an absent one.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VttDownloadStackRealm");
            // The Java field name and the stored column name are passed as the same string, so
            // every field in this file maps to a column of identical name. The key returned is
            // kept in the matching ColKey field, where the builders in copyOrUpdate later read it.
            columnInfo.downloadIdColKey = columnInfo.addColumnDetails("downloadId", "downloadId", objectSchemaInfo);
            columnInfo.sessionIdColKey = columnInfo.addColumnDetails("sessionId", "sessionId", objectSchemaInfo);
            columnInfo.localeColKey = columnInfo.addColumnDetails("locale", "locale", objectSchemaInfo);
            columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(VisitedSelvoLiaRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy.expectedObjectSchemaInfo;
            // Two keys, id and courseId. id is the column copyOrUpdate searches when this class is
            // updated.
            org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy.VisitedSelvoLiaRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy.VisitedSelvoLiaRealmColumnInfo(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VisitedSelvoLiaRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.courseIdColKey = columnInfo.addColumnDetails("courseId", "courseId", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(VisitedLessonRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy.expectedObjectSchemaInfo;
            // Three keys. copyOrUpdate looks rows up by id; courseId and lessonId are plain
            // integer columns that get overwritten on update.
            org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy.VisitedLessonRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy.VisitedLessonRealmColumnInfo(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VisitedLessonRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.courseIdColKey = columnInfo.addColumnDetails("courseId", "courseId", objectSchemaInfo);
            columnInfo.lessonIdColKey = columnInfo.addColumnDetails("lessonId", "lessonId", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(VisitedCourseRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy.expectedObjectSchemaInfo;
            // Three keys, with courseId listed first. For this class, courseId rather than an id
            // column is the key that copyOrUpdate searches.
            org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy.VisitedCourseRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy.VisitedCourseRealmColumnInfo(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VisitedCourseRealm");
            columnInfo.courseIdColKey = columnInfo.addColumnDetails("courseId", "courseId", objectSchemaInfo);
            columnInfo.categoryIdColKey = columnInfo.addColumnDetails("categoryId", "categoryId", objectSchemaInfo);
            columnInfo.timeStampColKey = columnInfo.addColumnDetails("timeStamp", "timeStamp", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(VideoSubtitleRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VideoSubtitleRealmRealmProxy.expectedObjectSchemaInfo;
            // Four keys, none of them an id column. This class is copied and detached by its
            // proxy, so no key lookup for it appears in this file.
            org_dalririx_persistence_persistence_entities_VideoSubtitleRealmRealmProxy.VideoSubtitleRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_VideoSubtitleRealmRealmProxy.VideoSubtitleRealmColumnInfo(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VideoSubtitleRealm");
            columnInfo.urlColKey = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.downloadPathColKey = columnInfo.addColumnDetails("downloadPath", "downloadPath", objectSchemaInfo);
            columnInfo.localeColKey = columnInfo.addColumnDetails("locale", "locale", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(VideoItemRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VideoItemRealmRealmProxy.expectedObjectSchemaInfo;
            // Nine keys are registered here. copyOrUpdate and createDetachedCopy both hand
            // VideoItemRealm to its proxy, and LessonDownloadRealm's videoItem field is also
            // detached through that same proxy.
            org_dalririx_persistence_persistence_entities_VideoItemRealmRealmProxy.VideoItemRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_VideoItemRealmRealmProxy.VideoItemRealmColumnInfo(9, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VideoItemRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.durationColKey = columnInfo.addColumnDetails("duration", "duration", objectSchemaInfo);
            columnInfo.vttsColKey = columnInfo.addColumnDetails("vtts", "vtts", objectSchemaInfo);
            columnInfo.videoAssetsColKey = columnInfo.addColumnDetails("videoAssets", "videoAssets", objectSchemaInfo);
            columnInfo.audioAssetsColKey = columnInfo.addColumnDetails("audioAssets", "audioAssets", objectSchemaInfo);
            columnInfo.thumbnailUrlColKey = columnInfo.addColumnDetails("thumbnailUrl", "thumbnailUrl", objectSchemaInfo);
            columnInfo.m3u8UrlColKey = columnInfo.addColumnDetails("m3u8Url", "m3u8Url", objectSchemaInfo);
            columnInfo.videoItemProgressColKey = columnInfo.addColumnDetails("videoItemProgress", "videoItemProgress", objectSchemaInfo);
            columnInfo.audioSelectedIdColKey = columnInfo.addColumnDetails("audioSelectedId", "audioSelectedId", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(VideoItemProgressRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VideoItemProgressRealmRealmProxy.expectedObjectSchemaInfo;
            // Five keys. The field name state also occurs in LessonDownloadRealm, but each key is
            // looked up in its own class's object schema.
            org_dalririx_persistence_persistence_entities_VideoItemProgressRealmRealmProxy.VideoItemProgressRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_VideoItemProgressRealmRealmProxy.VideoItemProgressRealmColumnInfo(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VideoItemProgressRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.progressColKey = columnInfo.addColumnDetails("progress", "progress", objectSchemaInfo);
            columnInfo.percentProgressColKey = columnInfo.addColumnDetails("percentProgress", "percentProgress", objectSchemaInfo);
            columnInfo.trackedAtColKey = columnInfo.addColumnDetails("trackedAt", "trackedAt", objectSchemaInfo);
            columnInfo.stateColKey = columnInfo.addColumnDetails("state", "state", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(VideoDownloadStackRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VideoDownloadStackRealmRealmProxy.expectedObjectSchemaInfo;
            // Two keys, downloadId and sessionId. LessonDownloadRealm's videoDownloadStack field
            // is detached through this class's proxy.
            org_dalririx_persistence_persistence_entities_VideoDownloadStackRealmRealmProxy.VideoDownloadStackRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_VideoDownloadStackRealmRealmProxy.VideoDownloadStackRealmColumnInfo(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VideoDownloadStackRealm");
            columnInfo.downloadIdColKey = columnInfo.addColumnDetails("downloadId", "downloadId", objectSchemaInfo);
            columnInfo.sessionIdColKey = columnInfo.addColumnDetails("sessionId", "sessionId", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(VideoAssetRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VideoAssetRealmRealmProxy.expectedObjectSchemaInfo;
            org_dalririx_persistence_persistence_entities_VideoAssetRealmRealmProxy.VideoAssetRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_VideoAssetRealmRealmProxy.VideoAssetRealmColumnInfo(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("VideoAssetRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.urlColKey = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            columnInfo.downloadPathColKey = columnInfo.addColumnDetails("downloadPath", "downloadPath", objectSchemaInfo);
            columnInfo.widthColKey = columnInfo.addColumnDetails("width", "width", objectSchemaInfo);
            columnInfo.heightColKey = columnInfo.addColumnDetails("height", "height", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(TitleRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_TitleRealmRealmProxy.expectedObjectSchemaInfo;
            // TitleRealm holds an id plus one column per two-letter code, nine in all. Each code
            // is used unchanged as both the field name and the column name.
            org_dalririx_persistence_persistence_entities_TitleRealmRealmProxy.TitleRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_TitleRealmRealmProxy.TitleRealmColumnInfo(9, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TitleRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.esColKey = columnInfo.addColumnDetails("es", "es", objectSchemaInfo);
            columnInfo.enColKey = columnInfo.addColumnDetails("en", "en", objectSchemaInfo);
            columnInfo.ptColKey = columnInfo.addColumnDetails("pt", "pt", objectSchemaInfo);
            columnInfo.deColKey = columnInfo.addColumnDetails("de", "de", objectSchemaInfo);
            columnInfo.frColKey = columnInfo.addColumnDetails("fr", "fr", objectSchemaInfo);
            columnInfo.itColKey = columnInfo.addColumnDetails("it", "it", objectSchemaInfo);
            columnInfo.plColKey = columnInfo.addColumnDetails("pl", "pl", objectSchemaInfo);
            columnInfo.nlColKey = columnInfo.addColumnDetails("nl", "nl", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(TeacherRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_TeacherRealmRealmProxy.expectedObjectSchemaInfo;
            // Three keys. CourseRealm's teacher field is detached through this class's proxy.
            org_dalririx_persistence_persistence_entities_TeacherRealmRealmProxy.TeacherRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_TeacherRealmRealmProxy.TeacherRealmColumnInfo(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TeacherRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.fullNameOrPermalinkColKey = columnInfo.addColumnDetails("fullNameOrPermalink", "fullNameOrPermalink", objectSchemaInfo);
            columnInfo.avatarColKey = columnInfo.addColumnDetails("avatar", "avatar", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(StateRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_StateRealmRealmProxy.expectedObjectSchemaInfo;
            org_dalririx_persistence_persistence_entities_StateRealmRealmProxy.StateRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_StateRealmRealmProxy.StateRealmColumnInfo(1, true);
            // With a single column, the schema lookup is folded into the addColumnDetails call,
            // which gives the same result as the two-step form used by larger branches.
            // StateRealm, SelvoLiaRealm and NewCourseRealm are the one-column classes.
            columnInfo.currentColKey = columnInfo.addColumnDetails("current", "current", schemaInfo.getObjectSchemaInfo("StateRealm"));
            return columnInfo;
        } else if (clazz.equals(SelvoLiaRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy.expectedObjectSchemaInfo;
            org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy.SelvoLiaRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy.SelvoLiaRealmColumnInfo(1, true);
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", schemaInfo.getObjectSchemaInfo("SelvoLiaRealm"));
            return columnInfo;
        } else if (clazz.equals(PendingTransactionRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy.expectedObjectSchemaInfo;
            // Fourteen keys, matching the fourteen builder calls copyOrUpdate makes for this class
            // and the fourteen setters in createDetachedCopy. transactionToken, registered first,
            // is the column copyOrUpdate searches when update is requested.
            org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy.PendingTransactionRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy.PendingTransactionRealmColumnInfo(14, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PendingTransactionRealm");
            columnInfo.transactionTokenColKey = columnInfo.addColumnDetails("transactionToken", "transactionToken", objectSchemaInfo);
            columnInfo.transactionIdColKey = columnInfo.addColumnDetails("transactionId", "transactionId", objectSchemaInfo);
            columnInfo.itemIdColKey = columnInfo.addColumnDetails("itemId", "itemId", objectSchemaInfo);
            columnInfo.itemTypeColKey = columnInfo.addColumnDetails("itemType", "itemType", objectSchemaInfo);
            columnInfo.timestampColKey = columnInfo.addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            columnInfo.tierIdColKey = columnInfo.addColumnDetails("tierId", "tierId", objectSchemaInfo);
            columnInfo.currencyCodeColKey = columnInfo.addColumnDetails("currencyCode", "currencyCode", objectSchemaInfo);
            columnInfo.currencyAmountColKey = columnInfo.addColumnDetails("currencyAmount", "currencyAmount", objectSchemaInfo);
            columnInfo.paymentMethodColKey = columnInfo.addColumnDetails("paymentMethod", "paymentMethod", objectSchemaInfo);
            columnInfo.priceUSAColKey = columnInfo.addColumnDetails("priceUSA", "priceUSA", objectSchemaInfo);
            columnInfo.salePriceUSAColKey = columnInfo.addColumnDetails("salePriceUSA", "salePriceUSA", objectSchemaInfo);
            columnInfo.userIdColKey = columnInfo.addColumnDetails("userId", "userId", objectSchemaInfo);
            columnInfo.validationStatusColKey = columnInfo.addColumnDetails("validationStatus", "validationStatus", objectSchemaInfo);
            columnInfo.extrasColKey = columnInfo.addColumnDetails("extras", "extras", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(OpenTransactionRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy.expectedObjectSchemaInfo;
            // Two string keys, tierId first. tierId is the column copyOrUpdate matches on when
            // updating this class.
            org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy.OpenTransactionRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy.OpenTransactionRealmColumnInfo(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OpenTransactionRealm");
            columnInfo.tierIdColKey = columnInfo.addColumnDetails("tierId", "tierId", objectSchemaInfo);
            columnInfo.orderIdColKey = columnInfo.addColumnDetails("orderId", "orderId", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(NewCourseRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy.expectedObjectSchemaInfo;
            org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy.NewCourseRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy.NewCourseRealmColumnInfo(1, true);
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", schemaInfo.getObjectSchemaInfo("NewCourseRealm"));
            return columnInfo;
        } else if (clazz.equals(LessonDownloadRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_LessonDownloadRealmRealmProxy.expectedObjectSchemaInfo;
            // Seventeen keys. createDetachedCopy shows that state, videoItem and
            // videoDownloadStack each hold one linked object, while vttStackList and
            // audioStackList hold lists. They are detached through the StateRealm, VideoItemRealm,
            // VideoDownloadStackRealm, VttDownloadStackRealm and AudioDownloadStackRealm proxies.
            org_dalririx_persistence_persistence_entities_LessonDownloadRealmRealmProxy.LessonDownloadRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_LessonDownloadRealmRealmProxy.LessonDownloadRealmColumnInfo(17, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("LessonDownloadRealm");
            columnInfo.lessonIdColKey = columnInfo.addColumnDetails("lessonId", "lessonId", objectSchemaInfo);
            columnInfo.sizeDownloadColKey = columnInfo.addColumnDetails("sizeDownload", "sizeDownload", objectSchemaInfo);
            columnInfo.stateColKey = columnInfo.addColumnDetails("state", "state", objectSchemaInfo);
            columnInfo.courseIdColKey = columnInfo.addColumnDetails("courseId", "courseId", objectSchemaInfo);
            columnInfo.categoryIdColKey = columnInfo.addColumnDetails("categoryId", "categoryId", objectSchemaInfo);
            columnInfo.courseTitleColKey = columnInfo.addColumnDetails("courseTitle", "courseTitle", objectSchemaInfo);
            columnInfo.lessonTitleColKey = columnInfo.addColumnDetails("lessonTitle", "lessonTitle", objectSchemaInfo);
            columnInfo.lessonBodyColKey = columnInfo.addColumnDetails("lessonBody", "lessonBody", objectSchemaInfo);
            columnInfo.courseCoverColKey = columnInfo.addColumnDetails("courseCover", "courseCover", objectSchemaInfo);
            columnInfo.isBasicColKey = columnInfo.addColumnDetails("isBasic", "isBasic", objectSchemaInfo);
            columnInfo.isFinalProjectColKey = columnInfo.addColumnDetails("isFinalProject", "isFinalProject", objectSchemaInfo);
            columnInfo.unitTitleColKey = columnInfo.addColumnDetails("unitTitle", "unitTitle", objectSchemaInfo);
            columnInfo.unitNumberColKey = columnInfo.addColumnDetails("unitNumber", "unitNumber", objectSchemaInfo);
            columnInfo.videoItemColKey = columnInfo.addColumnDetails("videoItem", "videoItem", objectSchemaInfo);
            columnInfo.videoDownloadStackColKey = columnInfo.addColumnDetails("videoDownloadStack", "videoDownloadStack", objectSchemaInfo);
            columnInfo.vttStackListColKey = columnInfo.addColumnDetails("vttStackList", "vttStackList", objectSchemaInfo);
            columnInfo.audioStackListColKey = columnInfo.addColumnDetails("audioStackList", "audioStackList", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CoverRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_CoverRealmRealmProxy.expectedObjectSchemaInfo;
            // Three keys. CourseRealm's cover field is detached through this class's proxy.
            org_dalririx_persistence_persistence_entities_CoverRealmRealmProxy.CoverRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_CoverRealmRealmProxy.CoverRealmColumnInfo(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CoverRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.coverUrlColKey = columnInfo.addColumnDetails("coverUrl", "coverUrl", objectSchemaInfo);
            columnInfo.loggedHomeCoverUrlColKey = columnInfo.addColumnDetails("loggedHomeCoverUrl", "loggedHomeCoverUrl", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CourseResourceRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy.expectedObjectSchemaInfo;
            // Three keys. The id column is the one copyOrUpdate searches on update.
            org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy.CourseResourceRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy.CourseResourceRealmColumnInfo(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CourseResourceRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.titleColKey = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.bodyColKey = columnInfo.addColumnDetails("body", "body", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CourseResourceFileRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy.expectedObjectSchemaInfo;
            // Four keys: those of CourseResourceRealm plus url, each looked up in this class's own
            // object schema.
            org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy.CourseResourceFileRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy.CourseResourceFileRealmColumnInfo(4, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CourseResourceFileRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.titleColKey = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.bodyColKey = columnInfo.addColumnDetails("body", "body", objectSchemaInfo);
            columnInfo.urlColKey = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CourseRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_CourseRealmRealmProxy.expectedObjectSchemaInfo;
            // Fourteen keys. Judging by how createDetachedCopy copies them,
            // availableAudioLanguages and software are value lists, categories is a list of
            // CategoryRealm, and title, cover and teacher are single links.
            org_dalririx_persistence_persistence_entities_CourseRealmRealmProxy.CourseRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_CourseRealmRealmProxy.CourseRealmColumnInfo(14, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CourseRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.titleColKey = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.aasmStateColKey = columnInfo.addColumnDetails("aasmState", "aasmState", objectSchemaInfo);
            columnInfo.availableAudioLanguagesColKey = columnInfo.addColumnDetails("availableAudioLanguages", "availableAudioLanguages", objectSchemaInfo);
            columnInfo.softwareColKey = columnInfo.addColumnDetails("software", "software", objectSchemaInfo);
            columnInfo.mainCategoryColKey = columnInfo.addColumnDetails("mainCategory", "mainCategory", objectSchemaInfo);
            columnInfo.categoriesColKey = columnInfo.addColumnDetails("categories", "categories", objectSchemaInfo);
            columnInfo.directoryHiddenColKey = columnInfo.addColumnDetails("directoryHidden", "directoryHidden", objectSchemaInfo);
            columnInfo.coverColKey = columnInfo.addColumnDetails("cover", "cover", objectSchemaInfo);
            columnInfo.teacherColKey = columnInfo.addColumnDetails("teacher", "teacher", objectSchemaInfo);
            columnInfo.colorPlaceHolderColKey = columnInfo.addColumnDetails("colorPlaceHolder", "colorPlaceHolder", objectSchemaInfo);
            columnInfo.nonPurchaseableColKey = columnInfo.addColumnDetails("nonPurchaseable", "nonPurchaseable", objectSchemaInfo);
            columnInfo.specializationColKey = columnInfo.addColumnDetails("specialization", "specialization", objectSchemaInfo);
            columnInfo.guidedProjectColKey = columnInfo.addColumnDetails("guidedProject", "guidedProject", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(CategoryRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_CategoryRealmRealmProxy.expectedObjectSchemaInfo;
            // Eight columns. CategoryRealm is both a top-level class here and the element type of
            // CourseRealm's categories list.
            org_dalririx_persistence_persistence_entities_CategoryRealmRealmProxy.CategoryRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_CategoryRealmRealmProxy.CategoryRealmColumnInfo(8, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CategoryRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.titleColKey = columnInfo.addColumnDetails("title", "title", objectSchemaInfo);
            columnInfo.imageUrlColKey = columnInfo.addColumnDetails("imageUrl", "imageUrl", objectSchemaInfo);
            columnInfo.authorFullNameColKey = columnInfo.addColumnDetails("authorFullName", "authorFullName", objectSchemaInfo);
            columnInfo.authorPermalinkColKey = columnInfo.addColumnDetails("authorPermalink", "authorPermalink", objectSchemaInfo);
            columnInfo.landingCoverColKey = columnInfo.addColumnDetails("landingCover", "landingCover", objectSchemaInfo);
            columnInfo.landingDescriptionColKey = columnInfo.addColumnDetails("landingDescription", "landingDescription", objectSchemaInfo);
            columnInfo.landingVideoCoverUrlColKey = columnInfo.addColumnDetails("landingVideoCoverUrl", "landingVideoCoverUrl", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(AudioDownloadStackRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_AudioDownloadStackRealmRealmProxy.expectedObjectSchemaInfo;
            // Three keys. Objects of this class are the elements of LessonDownloadRealm's
            // audioStackList.
            org_dalririx_persistence_persistence_entities_AudioDownloadStackRealmRealmProxy.AudioDownloadStackRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_AudioDownloadStackRealmRealmProxy.AudioDownloadStackRealmColumnInfo(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AudioDownloadStackRealm");
            columnInfo.downloadIdColKey = columnInfo.addColumnDetails("downloadId", "downloadId", objectSchemaInfo);
            columnInfo.localeColKey = columnInfo.addColumnDetails("locale", "locale", objectSchemaInfo);
            columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            return columnInfo;
        } else if (clazz.equals(AudioAssetRealm.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_AudioAssetRealmRealmProxy.expectedObjectSchemaInfo;
            // Six keys. The url, downloadPath and locale names also appear in VideoSubtitleRealm,
            // but each class's keys are looked up separately in its own object schema.
            org_dalririx_persistence_persistence_entities_AudioAssetRealmRealmProxy.AudioAssetRealmColumnInfo columnInfo = new org_dalririx_persistence_persistence_entities_AudioAssetRealmRealmProxy.AudioAssetRealmColumnInfo(6, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("AudioAssetRealm");
            columnInfo.idColKey = columnInfo.addColumnDetails("id", "id", objectSchemaInfo);
            columnInfo.urlColKey = columnInfo.addColumnDetails("url", "url", objectSchemaInfo);
            columnInfo.downloadPathColKey = columnInfo.addColumnDetails("downloadPath", "downloadPath", objectSchemaInfo);
            columnInfo.localeColKey = columnInfo.addColumnDetails("locale", "locale", objectSchemaInfo);
            columnInfo.nameColKey = columnInfo.addColumnDetails("name", "name", objectSchemaInfo);
            columnInfo.originalColKey = columnInfo.addColumnDetails("original", "original", objectSchemaInfo);
            return columnInfo;
        } else {
            // Reached for any class outside the 24 above. This includes a proxy class passed in
            // directly instead of its model class, because every test uses exact equals rather
            // than isAssignableFrom.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns the name under which a model class is stored, which for each of the 24 classes is
     * its simple Java name. getClazzImpl maps the same strings back, so
     * getClazzImpl(getSimpleClassNameImpl(c)) returns c for each of them.
     */
    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // There is no null guard, so a null clazz fails with a NullPointerException from this
        // first equals call. Because the tests use exact equals, a proxy class must be resolved to
        // its model class before calling.
        if (clazz.equals(VttDownloadStackRealm.class)) {
            return "VttDownloadStackRealm";
        } else if (clazz.equals(VisitedSelvoLiaRealm.class)) {
            return "VisitedSelvoLiaRealm";
        } else if (clazz.equals(VisitedLessonRealm.class)) {
            return "VisitedLessonRealm";
        } else if (clazz.equals(VisitedCourseRealm.class)) {
            return "VisitedCourseRealm";
        } else if (clazz.equals(VideoSubtitleRealm.class)) {
            return "VideoSubtitleRealm";
        } else if (clazz.equals(VideoItemRealm.class)) {
            return "VideoItemRealm";
        } else if (clazz.equals(VideoItemProgressRealm.class)) {
            return "VideoItemProgressRealm";
        } else if (clazz.equals(VideoDownloadStackRealm.class)) {
            return "VideoDownloadStackRealm";
        } else if (clazz.equals(VideoAssetRealm.class)) {
            return "VideoAssetRealm";
        } else if (clazz.equals(TitleRealm.class)) {
            return "TitleRealm";
        } else if (clazz.equals(TeacherRealm.class)) {
            return "TeacherRealm";
        } else if (clazz.equals(StateRealm.class)) {
            return "StateRealm";
        } else if (clazz.equals(SelvoLiaRealm.class)) {
            return "SelvoLiaRealm";
        } else if (clazz.equals(PendingTransactionRealm.class)) {
            return "PendingTransactionRealm";
        } else if (clazz.equals(OpenTransactionRealm.class)) {
            return "OpenTransactionRealm";
        } else if (clazz.equals(NewCourseRealm.class)) {
            return "NewCourseRealm";
        } else if (clazz.equals(LessonDownloadRealm.class)) {
            return "LessonDownloadRealm";
        } else if (clazz.equals(CoverRealm.class)) {
            return "CoverRealm";
        } else if (clazz.equals(CourseResourceRealm.class)) {
            return "CourseResourceRealm";
        } else if (clazz.equals(CourseResourceFileRealm.class)) {
            return "CourseResourceFileRealm";
        } else if (clazz.equals(CourseRealm.class)) {
            return "CourseRealm";
        } else if (clazz.equals(CategoryRealm.class)) {
            return "CategoryRealm";
        } else if (clazz.equals(AudioDownloadStackRealm.class)) {
            return "AudioDownloadStackRealm";
        } else if (clazz.equals(AudioAssetRealm.class)) {
            return "AudioAssetRealm";
        } else {
            // Unknown classes, proxy classes included, end here, as they do in createColumnInfo.
            throw getMissingProxyClassException(clazz);
        }
    }

    // StateRealm is the only model class without a primary key
    @Override
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // isAssignableFrom also accepts subclasses. A proxy class, which extends its model class
        // as the getSuperclass calls elsewhere rely on, therefore gets the same answer as the
        // model. A class not listed here yields false rather than an exception, unlike the
        // chain-based methods. Example: CourseRealm's proxy class gives true; a class outside the
        // schema gives false.
        return VttDownloadStackRealm.class.isAssignableFrom(clazz)
                || VisitedSelvoLiaRealm.class.isAssignableFrom(clazz)
                || VisitedLessonRealm.class.isAssignableFrom(clazz) || VisitedCourseRealm.class.isAssignableFrom(clazz)
                || VideoSubtitleRealm.class.isAssignableFrom(clazz) || VideoItemRealm.class.isAssignableFrom(clazz)
                || VideoItemProgressRealm.class.isAssignableFrom(clazz)
                || VideoDownloadStackRealm.class.isAssignableFrom(clazz) || VideoAssetRealm.class.isAssignableFrom(clazz)
                || TitleRealm.class.isAssignableFrom(clazz) || TeacherRealm.class.isAssignableFrom(clazz)
                || SelvoLiaRealm.class.isAssignableFrom(clazz) || PendingTransactionRealm.class.isAssignableFrom(clazz)
                || OpenTransactionRealm.class.isAssignableFrom(clazz) || NewCourseRealm.class.isAssignableFrom(clazz)
                || LessonDownloadRealm.class.isAssignableFrom(clazz) || CoverRealm.class.isAssignableFrom(clazz)
                || CourseResourceRealm.class.isAssignableFrom(clazz) || CourseResourceFileRealm.class.isAssignableFrom(clazz)
                || CourseRealm.class.isAssignableFrom(clazz) || CategoryRealm.class.isAssignableFrom(clazz)
                || AudioDownloadStackRealm.class.isAssignableFrom(clazz) || AudioAssetRealm.class.isAssignableFrom(clazz);
    }

    /**
     * Builds a new map on every call, pairing each of the 24 model classes with the schema its
     * proxy declares in its static expectedObjectSchemaInfo field. Because each call gets its own
     * map, a caller may modify it without affecting later calls. StateRealm is included like the
     * rest, since the map covers schema shape, not keys.
     */
    @Override
    public final HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        // Same sizing as MODEL_CLASSES: a capacity of 24 becomes a 32-slot table with threshold
        // 24, so the 24 puts below fit without a rehash.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> map = new HashMap<>(24);
        map.put(VttDownloadStackRealm.class, org_dalririx_persistence_persistence_entities_VttDownloadStackRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(VisitedSelvoLiaRealm.class, org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(VisitedLessonRealm.class, org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(VisitedCourseRealm.class, org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(VideoSubtitleRealm.class, org_dalririx_persistence_persistence_entities_VideoSubtitleRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(VideoItemRealm.class, org_dalririx_persistence_persistence_entities_VideoItemRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(VideoItemProgressRealm.class, org_dalririx_persistence_persistence_entities_VideoItemProgressRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(VideoDownloadStackRealm.class, org_dalririx_persistence_persistence_entities_VideoDownloadStackRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(VideoAssetRealm.class, org_dalririx_persistence_persistence_entities_VideoAssetRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(TitleRealm.class, org_dalririx_persistence_persistence_entities_TitleRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(TeacherRealm.class, org_dalririx_persistence_persistence_entities_TeacherRealmRealmProxy.expectedObjectSchemaInfo);
        // StateRealm's expected schema is listed like all the others, even though
        // hasPrimaryKeyImpl answers false for it.
        map.put(StateRealm.class, org_dalririx_persistence_persistence_entities_StateRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(SelvoLiaRealm.class, org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(PendingTransactionRealm.class, org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(OpenTransactionRealm.class, org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(NewCourseRealm.class, org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(LessonDownloadRealm.class, org_dalririx_persistence_persistence_entities_LessonDownloadRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(CoverRealm.class, org_dalririx_persistence_persistence_entities_CoverRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(CourseResourceRealm.class, org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(CourseResourceFileRealm.class, org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(CourseRealm.class, org_dalririx_persistence_persistence_entities_CourseRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(CategoryRealm.class, org_dalririx_persistence_persistence_entities_CategoryRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(AudioDownloadStackRealm.class, org_dalririx_persistence_persistence_entities_AudioDownloadStackRealmRealmProxy.expectedObjectSchemaInfo);
        map.put(AudioAssetRealm.class, org_dalririx_persistence_persistence_entities_AudioAssetRealmRealmProxy.expectedObjectSchemaInfo);
        return map;
    }

    /**
     * The inverse of getSimpleClassNameImpl. It turns a stored class name back into its model
     * class by exact, case-sensitive comparison, so a lower-case or fully qualified name is not
     * found.
     */
    @Override
    public final Class<? extends RealmModel> getClazzImpl(String className) {
        // An empty name is treated like null and raises NullPointerException, not the
        // RealmException used for names that are merely unknown. A caller that catches only
        // RealmException will not see either of these two cases.
        if (className == null || className.isEmpty()) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }

        if (className.equals("VttDownloadStackRealm")) {
            return VttDownloadStackRealm.class;
        } else if (className.equals("VisitedSelvoLiaRealm")) {
            return VisitedSelvoLiaRealm.class;
        } else if (className.equals("VisitedLessonRealm")) {
            return VisitedLessonRealm.class;
        } else if (className.equals("VisitedCourseRealm")) {
            return VisitedCourseRealm.class;
        } else if (className.equals("VideoSubtitleRealm")) {
            return VideoSubtitleRealm.class;
        } else if (className.equals("VideoItemRealm")) {
            return VideoItemRealm.class;
        } else if (className.equals("VideoItemProgressRealm")) {
            return VideoItemProgressRealm.class;
        } else if (className.equals("VideoDownloadStackRealm")) {
            return VideoDownloadStackRealm.class;
        } else if (className.equals("VideoAssetRealm")) {
            return VideoAssetRealm.class;
        } else if (className.equals("TitleRealm")) {
            return TitleRealm.class;
        } else if (className.equals("TeacherRealm")) {
            return TeacherRealm.class;
        } else if (className.equals("StateRealm")) {
            return StateRealm.class;
        } else if (className.equals("SelvoLiaRealm")) {
            return SelvoLiaRealm.class;
        } else if (className.equals("PendingTransactionRealm")) {
            return PendingTransactionRealm.class;
        } else if (className.equals("OpenTransactionRealm")) {
            return OpenTransactionRealm.class;
        } else if (className.equals("NewCourseRealm")) {
            return NewCourseRealm.class;
        } else if (className.equals("LessonDownloadRealm")) {
            return LessonDownloadRealm.class;
        } else if (className.equals("CoverRealm")) {
            return CoverRealm.class;
        } else if (className.equals("CourseResourceRealm")) {
            return CourseResourceRealm.class;
        } else if (className.equals("CourseResourceFileRealm")) {
            return CourseResourceFileRealm.class;
        } else if (className.equals("CourseRealm")) {
            return CourseRealm.class;
        } else if (className.equals("CategoryRealm")) {
            return CategoryRealm.class;
        } else if (className.equals("AudioDownloadStackRealm")) {
            return AudioDownloadStackRealm.class;
        } else if (className.equals("AudioAssetRealm")) {
            return AudioAssetRealm.class;
        } else {
            // Any non-empty name not in the list lands here. That includes names of real Java
            // classes that are not among the 24 model classes, such as a proxy class name.
            throw new RealmException("'" + className + "' is not part of the schema for this Realm.");
        }
    }

    /**
     * Returns the same unmodifiable instance on every call, so no copy is made and identity
     * comparisons between calls hold.
     */
    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Turns obj into an object managed by realm. A live object already in this realm file comes
     * back unchanged, and one already copied in this operation comes from cache. Otherwise a row
     * is created, or, when update is true and a row with the same primary key exists, that row is
     * overwritten. Some classes go to their proxy's static copyOrUpdate; the others are expanded
     * inline below with the same steps. cache must be shared across nested calls so that one
     * source object yields one managed copy.
     */
    @SuppressWarnings("cast")
    @Override
    public final <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, HashMap<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This cast is correct because obj is either
        // generated by RealmProxy or the original type extending directly from RealmObject
        @SuppressWarnings("unchecked") final Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        // Classes whose branch calls a static copyOrUpdate on their proxy keep this logic in the
        // proxy class. The classes expanded inline in this method hold only scalar columns. Each
        // of their builders adds exactly the columns counted in createColumnInfo: 2 for
        // VisitedSelvoLiaRealm, 3 for VisitedLessonRealm, 14 for PendingTransactionRealm,
        // and so on.
        if (clazz.equals(VttDownloadStackRealm.class)) {
            // Delegation passes the column info read from this realm's schema, together with the
            // caller's update flag, cache and flags, so the proxy works against the same cache the
            // caller supplied.
            return clazz.cast(org_dalririx_persistence_persistence_entities_VttDownloadStackRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_VttDownloadStackRealmRealmProxy.VttDownloadStackRealmColumnInfo) realm.getSchema().getColumnInfo(VttDownloadStackRealm.class), (VttDownloadStackRealm) obj, update, cache, flags));
        } else if (clazz.equals(VisitedSelvoLiaRealm.class)) {
            // The cast relies on the schema handing back the VisitedSelvoLiaRealmColumnInfo type
            // that createColumnInfo produces for this class.
            org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy.VisitedSelvoLiaRealmColumnInfo columnInfo = (org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy.VisitedSelvoLiaRealmColumnInfo) realm.getSchema().getColumnInfo(VisitedSelvoLiaRealm.class);
            VisitedSelvoLiaRealm object = (VisitedSelvoLiaRealm) obj;
            // reading the static schema field initializes the proxy class
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy.expectedObjectSchemaInfo;
            // Only live managed objects are checked here. An unmanaged object is not a
            // RealmObjectProxy, and a frozen proxy skips this block and is copied like unmanaged
            // data, even when it comes from this same file.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    // An object owned by a Realm on another thread is refused before anything is
                    // read from it, so the target realm is left untouched.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // The same thread and the same file path mean obj already lives here, so it is
                    // returned as is and update is ignored: no column is rewritten. A proxy from a
                    // different file on this thread continues below and is copied in.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(object);
                    }
                }
            }
            // The context object is fetched here but is filled only on the update path, where an
            // existing row must be wrapped in a proxy.
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // A source object already copied earlier in the same operation maps to its managed
            // copy, which is returned without touching the table again. This keeps one managed
            // object per source object when several references point to it.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (VisitedSelvoLiaRealm) cachedRealmObject;
            } else {
                org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy realmObjectCopy;
                // When update is requested, the row is first looked up by primary key. For
                // VisitedSelvoLiaRealm that key is the long id column.
                if (update) {
                    Table table = realm.getSchema().getTable(VisitedSelvoLiaRealm.class);
                    long pkColumnKey = columnInfo.idColKey;
                    long primaryKeyValue = object.realmGet$id();
                    long objKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, primaryKeyValue);
                    // No row has this key, so the flag is turned off locally and the code below
                    // creates a new row instead. For example, update=true with id 5 on a table
                    // holding no id 5 inserts a row with id 5.
                    if (objKey == -1L) {
                        realmObjectCopy = null;
                        update = false;
                    } else {
                        try {
                            // The context is filled with this realm, the found row and the column
                            // info immediately before the proxy is constructed, which ties the new
                            // proxy to that row. The finally clause empties the context even if
                            // construction throws, so a later construction cannot pick up this
                            // row.
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                            realmObjectCopy = new org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy();
                            // The mapping is stored as soon as the proxy exists, before any column
                            // is written, so the result for this source is fixed from this point
                            // on.
                            cache.put(object, realmObjectCopy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    realmObjectCopy = null;
                }
                // This is still true only when a matching row was found. Every column is written,
                // the key included, so the values in obj replace the stored ones as a whole rather
                // than field by field.
                if (update) {
                    Table table = realm.getSchema().getTable(VisitedSelvoLiaRealm.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                    builder.addInteger(columnInfo.courseIdColKey, object.realmGet$courseId());
                    // Applies the builder's values to the stored object with the same primary key.
                    // The proxy built above already points at that row, and it is what the caller
                    // receives.
                    builder.updateExistingTopLevelObject();
                    object = realmObjectCopy;
                } else {
                    // The cache is checked again right before inserting, so any copy recorded for
                    // this source is returned instead of building a second row.
                    RealmObjectProxy cachedCopy = cache.get(object);
                    if (cachedCopy != null) {
                        object = (VisitedSelvoLiaRealm) cachedCopy;
                    } else {
                        Table table = realm.getSchema().getTable(VisitedSelvoLiaRealm.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                        builder.addInteger(columnInfo.courseIdColKey, object.realmGet$courseId());
                        // Inserts one row carrying both collected values and returns it as an
                        // UncheckedRow, not yet wrapped in a proxy.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        // Same set-construct-clear order as the update path, this time with the
                        // column info fetched again from the schema, so the managed copy is bound
                        // to the row just created.
                        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(VisitedSelvoLiaRealm.class), false, Collections.<String>emptyList());
                        org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy managedCopy = new org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy();
                        // Emptied straight after the constructor so the new row does not remain in
                        // the shared context.
                        newObjectContext.clear();
                        // Recorded so that later references to the same source object in this
                        // operation resolve to this new row.
                        cache.put(object, managedCopy);
                        object = managedCopy;
                    }
                }
            }
            // clazz.cast checks the result against the resolved model class, and the proxy passes
            // that check because it is a subclass of that class.
            return clazz.cast(object);
        } else if (clazz.equals(VisitedLessonRealm.class)) {
            org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy.VisitedLessonRealmColumnInfo columnInfo = (org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy.VisitedLessonRealmColumnInfo) realm.getSchema().getColumnInfo(VisitedLessonRealm.class);
            // From here this branch repeats the VisitedSelvoLiaRealm steps with its own proxy and
            // column info types. Only the key lookup and the written columns differ.
            VisitedLessonRealm object = (VisitedLessonRealm) obj;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy.expectedObjectSchemaInfo;
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (VisitedLessonRealm) cachedRealmObject;
            } else {
                org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy realmObjectCopy;
                if (update) {
                    Table table = realm.getSchema().getTable(VisitedLessonRealm.class);
                    long pkColumnKey = columnInfo.idColKey;
                    // VisitedLessonRealm also keys on its long id. courseId and lessonId are
                    // ordinary columns that are overwritten on update.
                    long primaryKeyValue = object.realmGet$id();
                    long objKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, primaryKeyValue);
                    if (objKey == -1L) {
                        realmObjectCopy = null;
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                            realmObjectCopy = new org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy();
                            cache.put(object, realmObjectCopy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    realmObjectCopy = null;
                }
                if (update) {
                    Table table = realm.getSchema().getTable(VisitedLessonRealm.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                    builder.addInteger(columnInfo.courseIdColKey, object.realmGet$courseId());
                    // Three values are written, the key first. The update path and the insert path
                    // add the same columns in the same order, so both lists must be kept in step
                    // when a field is added.
                    builder.addInteger(columnInfo.lessonIdColKey, object.realmGet$lessonId());
                    builder.updateExistingTopLevelObject();
                    object = realmObjectCopy;
                } else {
                    RealmObjectProxy cachedCopy = cache.get(object);
                    if (cachedCopy != null) {
                        object = (VisitedLessonRealm) cachedCopy;
                    } else {
                        Table table = realm.getSchema().getTable(VisitedLessonRealm.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                        builder.addInteger(columnInfo.courseIdColKey, object.realmGet$courseId());
                        builder.addInteger(columnInfo.lessonIdColKey, object.realmGet$lessonId());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(VisitedLessonRealm.class), false, Collections.<String>emptyList());
                        org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy managedCopy = new org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy();
                        newObjectContext.clear();
                        cache.put(object, managedCopy);
                        object = managedCopy;
                    }
                }
            }
            return clazz.cast(object);
        } else if (clazz.equals(VisitedCourseRealm.class)) {
            org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy.VisitedCourseRealmColumnInfo columnInfo = (org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy.VisitedCourseRealmColumnInfo) realm.getSchema().getColumnInfo(VisitedCourseRealm.class);
            // The ownership check and cache handling are the same as in the branches above. What
            // is specific to this class is the courseId key.
            VisitedCourseRealm object = (VisitedCourseRealm) obj;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy.expectedObjectSchemaInfo;
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (VisitedCourseRealm) cachedRealmObject;
            } else {
                org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy realmObjectCopy;
                if (update) {
                    Table table = realm.getSchema().getTable(VisitedCourseRealm.class);
                    // VisitedCourseRealm's key is courseId, not an id column. Example: update=true
                    // with courseId 12 and an existing row 12 rewrites that row's categoryId and
                    // timeStamp; with no row 12, a new row is inserted with all three values.
                    long pkColumnKey = columnInfo.courseIdColKey;
                    long primaryKeyValue = object.realmGet$courseId();
                    long objKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, primaryKeyValue);
                    if (objKey == -1L) {
                        realmObjectCopy = null;
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                            realmObjectCopy = new org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy();
                            cache.put(object, realmObjectCopy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    realmObjectCopy = null;
                }
                if (update) {
                    Table table = realm.getSchema().getTable(VisitedCourseRealm.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.courseIdColKey, object.realmGet$courseId());
                    builder.addInteger(columnInfo.categoryIdColKey, object.realmGet$categoryId());
                    // timeStamp goes through addDate. It is the only date column among the classes
                    // expanded inline in this method.
                    builder.addDate(columnInfo.timeStampColKey, object.realmGet$timeStamp());
                    builder.updateExistingTopLevelObject();
                    object = realmObjectCopy;
                } else {
                    RealmObjectProxy cachedCopy = cache.get(object);
                    if (cachedCopy != null) {
                        object = (VisitedCourseRealm) cachedCopy;
                    } else {
                        Table table = realm.getSchema().getTable(VisitedCourseRealm.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.courseIdColKey, object.realmGet$courseId());
                        builder.addInteger(columnInfo.categoryIdColKey, object.realmGet$categoryId());
                        builder.addDate(columnInfo.timeStampColKey, object.realmGet$timeStamp());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(VisitedCourseRealm.class), false, Collections.<String>emptyList());
                        org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy managedCopy = new org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy();
                        newObjectContext.clear();
                        cache.put(object, managedCopy);
                        object = managedCopy;
                    }
                }
            }
            return clazz.cast(object);
        } else if (clazz.equals(VideoSubtitleRealm.class)) {
            // VideoSubtitleRealm, like the other delegated classes, is copied entirely by its
            // proxy. This branch only supplies the typed column info, cast to the proxy's nested
            // ColumnInfo type.
            return clazz.cast(org_dalririx_persistence_persistence_entities_VideoSubtitleRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_VideoSubtitleRealmRealmProxy.VideoSubtitleRealmColumnInfo) realm.getSchema().getColumnInfo(VideoSubtitleRealm.class), (VideoSubtitleRealm) obj, update, cache, flags));
        } else if (clazz.equals(VideoItemRealm.class)) {
            // VideoItemRealm is delegated the same way, so its nine registered columns are handled
            // entirely on the proxy side.
            return clazz.cast(org_dalririx_persistence_persistence_entities_VideoItemRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_VideoItemRealmRealmProxy.VideoItemRealmColumnInfo) realm.getSchema().getColumnInfo(VideoItemRealm.class), (VideoItemRealm) obj, update, cache, flags));
        } else if (clazz.equals(VideoItemProgressRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_VideoItemProgressRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_VideoItemProgressRealmRealmProxy.VideoItemProgressRealmColumnInfo) realm.getSchema().getColumnInfo(VideoItemProgressRealm.class), (VideoItemProgressRealm) obj, update, cache, flags));
        } else if (clazz.equals(VideoDownloadStackRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_VideoDownloadStackRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_VideoDownloadStackRealmRealmProxy.VideoDownloadStackRealmColumnInfo) realm.getSchema().getColumnInfo(VideoDownloadStackRealm.class), (VideoDownloadStackRealm) obj, update, cache, flags));
        } else if (clazz.equals(VideoAssetRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_VideoAssetRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_VideoAssetRealmRealmProxy.VideoAssetRealmColumnInfo) realm.getSchema().getColumnInfo(VideoAssetRealm.class), (VideoAssetRealm) obj, update, cache, flags));
        } else if (clazz.equals(TitleRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_TitleRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_TitleRealmRealmProxy.TitleRealmColumnInfo) realm.getSchema().getColumnInfo(TitleRealm.class), (TitleRealm) obj, update, cache, flags));
        } else if (clazz.equals(TeacherRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_TeacherRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_TeacherRealmRealmProxy.TeacherRealmColumnInfo) realm.getSchema().getColumnInfo(TeacherRealm.class), (TeacherRealm) obj, update, cache, flags));
        } else if (clazz.equals(StateRealm.class)) {
            // This call passes no update flag, because StateRealm's proxy copyOrUpdate takes none.
            // hasPrimaryKeyImpl reports no key for this class, so there is no stored row to match
            // against.
            return clazz.cast(org_dalririx_persistence_persistence_entities_StateRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_StateRealmRealmProxy.StateRealmColumnInfo) realm.getSchema().getColumnInfo(StateRealm.class), (StateRealm) obj, cache, flags));
        } else if (clazz.equals(SelvoLiaRealm.class)) {
            org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy.SelvoLiaRealmColumnInfo columnInfo = (org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy.SelvoLiaRealmColumnInfo) realm.getSchema().getColumnInfo(SelvoLiaRealm.class);
            SelvoLiaRealm object = (SelvoLiaRealm) obj;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy.expectedObjectSchemaInfo;
            // Same ownership test as the first inline branch: another thread throws, and the same
            // file returns obj unchanged.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (SelvoLiaRealm) cachedRealmObject;
            } else {
                org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy realmObjectCopy;
                if (update) {
                    Table table = realm.getSchema().getTable(SelvoLiaRealm.class);
                    long pkColumnKey = columnInfo.idColKey;
                    // SelvoLiaRealm's key is a boxed Number and may be null, so the lookup splits
                    // on null instead of unboxing, which would throw NullPointerException.
                    Number primaryKeyValue = object.realmGet$id();
                    long objKey;
                    if (primaryKeyValue == null) {
                        // A null key is searched with nativeFindFirstNull; a non-null key is
                        // searched by its longValue.
                        objKey = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
                    } else {
                        objKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, primaryKeyValue.longValue());
                    }
                    if (objKey == -1L) {
                        realmObjectCopy = null;
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                            realmObjectCopy = new org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy();
                            cache.put(object, realmObjectCopy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    realmObjectCopy = null;
                }
                if (update) {
                    Table table = realm.getSchema().getTable(SelvoLiaRealm.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // SelvoLiaRealm has only its key column. An update therefore rewrites the key
                    // with the same value and changes nothing else; its effect is to return the
                    // proxy for the existing row.
                    builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                    builder.updateExistingTopLevelObject();
                    object = realmObjectCopy;
                } else {
                    RealmObjectProxy cachedCopy = cache.get(object);
                    if (cachedCopy != null) {
                        object = (SelvoLiaRealm) cachedCopy;
                    } else {
                        Table table = realm.getSchema().getTable(SelvoLiaRealm.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(SelvoLiaRealm.class), false, Collections.<String>emptyList());
                        org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy managedCopy = new org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy();
                        newObjectContext.clear();
                        cache.put(object, managedCopy);
                        object = managedCopy;
                    }
                }
            }
            return clazz.cast(object);
        } else if (clazz.equals(PendingTransactionRealm.class)) {
            org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy.PendingTransactionRealmColumnInfo columnInfo = (org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy.PendingTransactionRealmColumnInfo) realm.getSchema().getColumnInfo(PendingTransactionRealm.class);
            PendingTransactionRealm object = (PendingTransactionRealm) obj;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy.expectedObjectSchemaInfo;
            // The steps before the copy are unchanged. What differs for this class is the string
            // key lookup below.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (PendingTransactionRealm) cachedRealmObject;
            } else {
                org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy realmObjectCopy;
                if (update) {
                    Table table = realm.getSchema().getTable(PendingTransactionRealm.class);
                    // PendingTransactionRealm is keyed by the string transactionToken, found with
                    // findFirstString instead of the native integer search used by the numeric-key
                    // classes. As before, -1 means no row was found.
                    long objKey = table.findFirstString(columnInfo.transactionTokenColKey, object.realmGet$transactionToken());
                    if (objKey == -1L) {
                        realmObjectCopy = null;
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                            realmObjectCopy = new org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy();
                            cache.put(object, realmObjectCopy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    realmObjectCopy = null;
                }
                if (update) {
                    Table table = realm.getSchema().getTable(PendingTransactionRealm.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // Fourteen values are written: nine strings, one integer, three doubles and
                    // one boolean, each through the builder method for its column type. The insert
                    // path below repeats exactly this list.
                    builder.addString(columnInfo.transactionTokenColKey, object.realmGet$transactionToken());
                    builder.addString(columnInfo.transactionIdColKey, object.realmGet$transactionId());
                    builder.addString(columnInfo.itemIdColKey, object.realmGet$itemId());
                    builder.addString(columnInfo.itemTypeColKey, object.realmGet$itemType());
                    builder.addInteger(columnInfo.timestampColKey, object.realmGet$timestamp());
                    builder.addString(columnInfo.tierIdColKey, object.realmGet$tierId());
                    builder.addString(columnInfo.currencyCodeColKey, object.realmGet$currencyCode());
                    builder.addDouble(columnInfo.currencyAmountColKey, object.realmGet$currencyAmount());
                    builder.addString(columnInfo.paymentMethodColKey, object.realmGet$paymentMethod());
                    builder.addDouble(columnInfo.priceUSAColKey, object.realmGet$priceUSA());
                    builder.addDouble(columnInfo.salePriceUSAColKey, object.realmGet$salePriceUSA());
                    builder.addString(columnInfo.userIdColKey, object.realmGet$userId());
                    builder.addBoolean(columnInfo.validationStatusColKey, object.realmGet$validationStatus());
                    builder.addString(columnInfo.extrasColKey, object.realmGet$extras());
                    builder.updateExistingTopLevelObject();
                    object = realmObjectCopy;
                } else {
                    RealmObjectProxy cachedCopy = cache.get(object);
                    if (cachedCopy != null) {
                        object = (PendingTransactionRealm) cachedCopy;
                    } else {
                        Table table = realm.getSchema().getTable(PendingTransactionRealm.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.transactionTokenColKey, object.realmGet$transactionToken());
                        builder.addString(columnInfo.transactionIdColKey, object.realmGet$transactionId());
                        builder.addString(columnInfo.itemIdColKey, object.realmGet$itemId());
                        builder.addString(columnInfo.itemTypeColKey, object.realmGet$itemType());
                        builder.addInteger(columnInfo.timestampColKey, object.realmGet$timestamp());
                        builder.addString(columnInfo.tierIdColKey, object.realmGet$tierId());
                        builder.addString(columnInfo.currencyCodeColKey, object.realmGet$currencyCode());
                        builder.addDouble(columnInfo.currencyAmountColKey, object.realmGet$currencyAmount());
                        builder.addString(columnInfo.paymentMethodColKey, object.realmGet$paymentMethod());
                        builder.addDouble(columnInfo.priceUSAColKey, object.realmGet$priceUSA());
                        builder.addDouble(columnInfo.salePriceUSAColKey, object.realmGet$salePriceUSA());
                        builder.addString(columnInfo.userIdColKey, object.realmGet$userId());
                        builder.addBoolean(columnInfo.validationStatusColKey, object.realmGet$validationStatus());
                        builder.addString(columnInfo.extrasColKey, object.realmGet$extras());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(PendingTransactionRealm.class), false, Collections.<String>emptyList());
                        org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy managedCopy = new org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy();
                        newObjectContext.clear();
                        cache.put(object, managedCopy);
                        object = managedCopy;
                    }
                }
            }
            return clazz.cast(object);
        } else if (clazz.equals(OpenTransactionRealm.class)) {
            org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy.OpenTransactionRealmColumnInfo columnInfo = (org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy.OpenTransactionRealmColumnInfo) realm.getSchema().getColumnInfo(OpenTransactionRealm.class);
            OpenTransactionRealm object = (OpenTransactionRealm) obj;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy.expectedObjectSchemaInfo;
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (OpenTransactionRealm) cachedRealmObject;
            } else {
                org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy realmObjectCopy;
                if (update) {
                    Table table = realm.getSchema().getTable(OpenTransactionRealm.class);
                    // OpenTransactionRealm is looked up by tierId, a string. Example: update=true
                    // for tierId "t1" with a stored "t1" row replaces that row's orderId; with no
                    // such row, a new row holding both values is inserted.
                    long objKey = table.findFirstString(columnInfo.tierIdColKey, object.realmGet$tierId());
                    if (objKey == -1L) {
                        realmObjectCopy = null;
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                            realmObjectCopy = new org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy();
                            cache.put(object, realmObjectCopy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    realmObjectCopy = null;
                }
                if (update) {
                    Table table = realm.getSchema().getTable(OpenTransactionRealm.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.tierIdColKey, object.realmGet$tierId());
                    builder.addString(columnInfo.orderIdColKey, object.realmGet$orderId());
                    builder.updateExistingTopLevelObject();
                    object = realmObjectCopy;
                } else {
                    RealmObjectProxy cachedCopy = cache.get(object);
                    if (cachedCopy != null) {
                        object = (OpenTransactionRealm) cachedCopy;
                    } else {
                        Table table = realm.getSchema().getTable(OpenTransactionRealm.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.tierIdColKey, object.realmGet$tierId());
                        builder.addString(columnInfo.orderIdColKey, object.realmGet$orderId());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(OpenTransactionRealm.class), false, Collections.<String>emptyList());
                        org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy managedCopy = new org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy();
                        newObjectContext.clear();
                        cache.put(object, managedCopy);
                        object = managedCopy;
                    }
                }
            }
            return clazz.cast(object);
        } else if (clazz.equals(NewCourseRealm.class)) {
            org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy.NewCourseRealmColumnInfo columnInfo = (org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy.NewCourseRealmColumnInfo) realm.getSchema().getColumnInfo(NewCourseRealm.class);
            NewCourseRealm object = (NewCourseRealm) obj;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy.expectedObjectSchemaInfo;
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (NewCourseRealm) cachedRealmObject;
            } else {
                org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy realmObjectCopy;
                if (update) {
                    Table table = realm.getSchema().getTable(NewCourseRealm.class);
                    // NewCourseRealm follows the same nullable-key lookup as SelvoLiaRealm:
                    // a null id matches the single row stored with a null id, if there is one.
                    long pkColumnKey = columnInfo.idColKey;
                    // The key is read as a boxed Number, so a null id reaches the null search
                    // below instead of being unboxed.
                    Number primaryKeyValue = object.realmGet$id();
                    long objKey;
                    if (primaryKeyValue == null) {
                        objKey = Table.nativeFindFirstNull(table.getNativePtr(), pkColumnKey);
                    } else {
                        objKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, primaryKeyValue.longValue());
                    }
                    if (objKey == -1L) {
                        realmObjectCopy = null;
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                            realmObjectCopy = new org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy();
                            cache.put(object, realmObjectCopy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    realmObjectCopy = null;
                }
                if (update) {
                    Table table = realm.getSchema().getTable(NewCourseRealm.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // As with SelvoLiaRealm, the key is the only column, so an update only
                    // confirms the row and returns its proxy.
                    builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                    builder.updateExistingTopLevelObject();
                    object = realmObjectCopy;
                } else {
                    RealmObjectProxy cachedCopy = cache.get(object);
                    if (cachedCopy != null) {
                        object = (NewCourseRealm) cachedCopy;
                    } else {
                        Table table = realm.getSchema().getTable(NewCourseRealm.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(NewCourseRealm.class), false, Collections.<String>emptyList());
                        org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy managedCopy = new org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy();
                        newObjectContext.clear();
                        cache.put(object, managedCopy);
                        object = managedCopy;
                    }
                }
            }
            return clazz.cast(object);
        } else if (clazz.equals(LessonDownloadRealm.class)) {
            // LessonDownloadRealm is delegated here, yet createDetachedCopy expands it inline. The
            // copy into the realm and the detached copy out of it are handled independently.
            return clazz.cast(org_dalririx_persistence_persistence_entities_LessonDownloadRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_LessonDownloadRealmRealmProxy.LessonDownloadRealmColumnInfo) realm.getSchema().getColumnInfo(LessonDownloadRealm.class), (LessonDownloadRealm) obj, update, cache, flags));
        } else if (clazz.equals(CoverRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_CoverRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_CoverRealmRealmProxy.CoverRealmColumnInfo) realm.getSchema().getColumnInfo(CoverRealm.class), (CoverRealm) obj, update, cache, flags));
        } else if (clazz.equals(CourseResourceRealm.class)) {
            org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy.CourseResourceRealmColumnInfo columnInfo = (org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy.CourseResourceRealmColumnInfo) realm.getSchema().getColumnInfo(CourseResourceRealm.class);
            CourseResourceRealm object = (CourseResourceRealm) obj;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy.expectedObjectSchemaInfo;
            // Same ownership and cache handling as the other inline branches. Only the key lookup
            // and the three written columns are specific to this class.
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (CourseResourceRealm) cachedRealmObject;
            } else {
                org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy realmObjectCopy;
                if (update) {
                    Table table = realm.getSchema().getTable(CourseResourceRealm.class);
                    long pkColumnKey = columnInfo.idColKey;
                    long primaryKeyValue = object.realmGet$id();
                    // CourseResourceRealm keys on a primitive long id, so unlike SelvoLiaRealm
                    // there is no null case to search for.
                    long objKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, primaryKeyValue);
                    if (objKey == -1L) {
                        realmObjectCopy = null;
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                            realmObjectCopy = new org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy();
                            cache.put(object, realmObjectCopy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    realmObjectCopy = null;
                }
                if (update) {
                    Table table = realm.getSchema().getTable(CourseResourceRealm.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                    builder.addString(columnInfo.titleColKey, object.realmGet$title());
                    builder.addString(columnInfo.bodyColKey, object.realmGet$body());
                    builder.updateExistingTopLevelObject();
                    object = realmObjectCopy;
                } else {
                    RealmObjectProxy cachedCopy = cache.get(object);
                    if (cachedCopy != null) {
                        object = (CourseResourceRealm) cachedCopy;
                    } else {
                        Table table = realm.getSchema().getTable(CourseResourceRealm.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                        builder.addString(columnInfo.titleColKey, object.realmGet$title());
                        builder.addString(columnInfo.bodyColKey, object.realmGet$body());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(CourseResourceRealm.class), false, Collections.<String>emptyList());
                        org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy managedCopy = new org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy();
                        newObjectContext.clear();
                        cache.put(object, managedCopy);
                        object = managedCopy;
                    }
                }
            }
            return clazz.cast(object);
        } else if (clazz.equals(CourseResourceFileRealm.class)) {
            org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy.CourseResourceFileRealmColumnInfo columnInfo = (org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy.CourseResourceFileRealmColumnInfo) realm.getSchema().getColumnInfo(CourseResourceFileRealm.class);
            CourseResourceFileRealm object = (CourseResourceFileRealm) obj;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy.expectedObjectSchemaInfo;
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(object);
                    }
                }
            }
            BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                object = (CourseResourceFileRealm) cachedRealmObject;
            } else {
                org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy realmObjectCopy;
                if (update) {
                    Table table = realm.getSchema().getTable(CourseResourceFileRealm.class);
                    long pkColumnKey = columnInfo.idColKey;
                    long primaryKeyValue = object.realmGet$id();
                    // Same shape as CourseResourceRealm plus a url column, which is written in
                    // both the update path and the insert path.
                    long objKey = Table.nativeFindFirstInt(table.getNativePtr(), pkColumnKey, primaryKeyValue);
                    if (objKey == -1L) {
                        realmObjectCopy = null;
                        update = false;
                    } else {
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                            realmObjectCopy = new org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy();
                            cache.put(object, realmObjectCopy);
                        } finally {
                            objectContext.clear();
                        }
                    }
                } else {
                    realmObjectCopy = null;
                }
                if (update) {
                    Table table = realm.getSchema().getTable(CourseResourceFileRealm.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                    builder.addString(columnInfo.titleColKey, object.realmGet$title());
                    builder.addString(columnInfo.bodyColKey, object.realmGet$body());
                    builder.addString(columnInfo.urlColKey, object.realmGet$url());
                    builder.updateExistingTopLevelObject();
                    object = realmObjectCopy;
                } else {
                    RealmObjectProxy cachedCopy = cache.get(object);
                    if (cachedCopy != null) {
                        object = (CourseResourceFileRealm) cachedCopy;
                    } else {
                        Table table = realm.getSchema().getTable(CourseResourceFileRealm.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addInteger(columnInfo.idColKey, object.realmGet$id());
                        builder.addString(columnInfo.titleColKey, object.realmGet$title());
                        builder.addString(columnInfo.bodyColKey, object.realmGet$body());
                        builder.addString(columnInfo.urlColKey, object.realmGet$url());
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext newObjectContext = BaseRealm.objectContext.get();
                        newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(CourseResourceFileRealm.class), false, Collections.<String>emptyList());
                        org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy managedCopy = new org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy();
                        newObjectContext.clear();
                        cache.put(object, managedCopy);
                        object = managedCopy;
                    }
                }
            }
            return clazz.cast(object);
        } else if (clazz.equals(CourseRealm.class)) {
            // CourseRealm's copy, including its lists and its title, cover and teacher links, is
            // left entirely to the proxy.
            return clazz.cast(org_dalririx_persistence_persistence_entities_CourseRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_CourseRealmRealmProxy.CourseRealmColumnInfo) realm.getSchema().getColumnInfo(CourseRealm.class), (CourseRealm) obj, update, cache, flags));
        } else if (clazz.equals(CategoryRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_CategoryRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_CategoryRealmRealmProxy.CategoryRealmColumnInfo) realm.getSchema().getColumnInfo(CategoryRealm.class), (CategoryRealm) obj, update, cache, flags));
        } else if (clazz.equals(AudioDownloadStackRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_AudioDownloadStackRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_AudioDownloadStackRealmRealmProxy.AudioDownloadStackRealmColumnInfo) realm.getSchema().getColumnInfo(AudioDownloadStackRealm.class), (AudioDownloadStackRealm) obj, update, cache, flags));
        } else if (clazz.equals(AudioAssetRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_AudioAssetRealmRealmProxy.copyOrUpdate(realm, (org_dalririx_persistence_persistence_entities_AudioAssetRealmRealmProxy.AudioAssetRealmColumnInfo) realm.getSchema().getColumnInfo(AudioAssetRealm.class), (AudioAssetRealm) obj, update, cache, flags));
        } else {
            // Reached by any class not matched above. An obj whose class extends a model class but
            // is not a RealmObjectProxy resolves to that subclass and ends here too.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Produces an unmanaged copy of a managed object. Top-level calls use depth 0, and every
     * linked object or list element is detached at depth 1. cache maps each source to a CacheData
     * holding the copy and the smallest depth it was filled at, so a source met again is served
     * from the cache. Some classes are detached by their proxies; the rest, LessonDownloadRealm
     * and CourseRealm among them, are expanded inline and still use the proxies for their linked
     * objects.
     */
    @Override
    public final <E extends RealmModel> E createDetachedCopy(E realmObject, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // The model class is taken as the superclass, which assumes realmObject is a managed
        // proxy. An unmanaged instance would resolve to its own parent class and reach
        // getMissingProxyClassException at the end.
        @SuppressWarnings("unchecked") Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(VttDownloadStackRealm.class)) {
            // Depth 0 marks this as the top-level object of the copy. The proxy receives the
            // caller's cache, so repeated calls with one map share copies.
            return clazz.cast(org_dalririx_persistence_persistence_entities_VttDownloadStackRealmRealmProxy.createDetachedCopy((VttDownloadStackRealm) realmObject, 0, cache));
        } else if (clazz.equals(VisitedSelvoLiaRealm.class)) {
            VisitedSelvoLiaRealm object = (VisitedSelvoLiaRealm) realmObject;
            // reading the static schema field initializes the proxy class
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy.expectedObjectSchemaInfo;
            // The cache entry records the copy and the smallest depth at which it was filled. A
            // source met again at depth 0 or below is returned as the existing copy.
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            VisitedSelvoLiaRealm unmanagedCopy;
            if (cachedObject == null) {
                unmanagedCopy = new VisitedSelvoLiaRealm();
                // The entry is stored before any field is copied, so a reference back to this
                // source reached during the copy would find this copy instead of starting another.
                cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedCopy));
                Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                unmanagedCopy.realmSet$id(object.realmGet$id());
                unmanagedCopy.realmSet$courseId(object.realmGet$courseId());
            } else {
                // minDepth <= 0 means the copy was already filled at top level, so it is returned
                // unchanged.
                if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (VisitedSelvoLiaRealm) cachedObject.object;
                } else {
                    unmanagedCopy = (VisitedSelvoLiaRealm) cachedObject.object;
                    // An entry left at a greater depth, for example 1 from a nested call, is
                    // promoted to 0 and its fields are copied again, so the same unmanaged
                    // instance now holds top-level values.
                    cachedObject.minDepth = 0;
                    Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                    unmanagedCopy.realmSet$id(object.realmGet$id());
                    unmanagedCopy.realmSet$courseId(object.realmGet$courseId());
                }
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(VisitedLessonRealm.class)) {
            VisitedLessonRealm object = (VisitedLessonRealm) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            VisitedLessonRealm unmanagedCopy;
            if (cachedObject == null) {
                unmanagedCopy = new VisitedLessonRealm();
                cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedCopy));
            } else {
                if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (VisitedLessonRealm) cachedObject.object;
                    // This branch returns early for an entry filled at depth 0 and lets both the
                    // new-entry case and the promoted-entry case fall through to the shared field
                    // copy below. VisitedSelvoLiaRealm's branch gets the same result by repeating
                    // the copy in each case.
                    return clazz.cast(unmanagedCopy);
                }
                unmanagedCopy = (VisitedLessonRealm) cachedObject.object;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            unmanagedCopy.realmSet$id(object.realmGet$id());
            unmanagedCopy.realmSet$courseId(object.realmGet$courseId());
            unmanagedCopy.realmSet$lessonId(object.realmGet$lessonId());
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(VisitedCourseRealm.class)) {
            VisitedCourseRealm object = (VisitedCourseRealm) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            VisitedCourseRealm unmanagedCopy;
            if (cachedObject == null) {
                unmanagedCopy = new VisitedCourseRealm();
                cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedCopy));
            } else {
                if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (VisitedCourseRealm) cachedObject.object;
                    return clazz.cast(unmanagedCopy);
                }
                unmanagedCopy = (VisitedCourseRealm) cachedObject.object;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            unmanagedCopy.realmSet$courseId(object.realmGet$courseId());
            unmanagedCopy.realmSet$categoryId(object.realmGet$categoryId());
            unmanagedCopy.realmSet$timeStamp(object.realmGet$timeStamp());
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(VideoSubtitleRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_VideoSubtitleRealmRealmProxy.createDetachedCopy((VideoSubtitleRealm) realmObject, 0, cache));
        } else if (clazz.equals(VideoItemRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_VideoItemRealmRealmProxy.createDetachedCopy((VideoItemRealm) realmObject, 0, cache));
        } else if (clazz.equals(VideoItemProgressRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_VideoItemProgressRealmRealmProxy.createDetachedCopy((VideoItemProgressRealm) realmObject, 0, cache));
        } else if (clazz.equals(VideoDownloadStackRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_VideoDownloadStackRealmRealmProxy.createDetachedCopy((VideoDownloadStackRealm) realmObject, 0, cache));
        } else if (clazz.equals(VideoAssetRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_VideoAssetRealmRealmProxy.createDetachedCopy((VideoAssetRealm) realmObject, 0, cache));
        } else if (clazz.equals(TitleRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_TitleRealmRealmProxy.createDetachedCopy((TitleRealm) realmObject, 0, cache));
        } else if (clazz.equals(TeacherRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_TeacherRealmRealmProxy.createDetachedCopy((TeacherRealm) realmObject, 0, cache));
        } else if (clazz.equals(StateRealm.class)) {
            // StateRealm is detached by its proxy at depth 0 here, and at depth 1 when it is
            // reached through LessonDownloadRealm's state field.
            return clazz.cast(org_dalririx_persistence_persistence_entities_StateRealmRealmProxy.createDetachedCopy((StateRealm) realmObject, 0, cache));
        } else if (clazz.equals(SelvoLiaRealm.class)) {
            SelvoLiaRealm object = (SelvoLiaRealm) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            SelvoLiaRealm unmanagedCopy;
            if (cachedObject == null) {
                unmanagedCopy = new SelvoLiaRealm();
                cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedCopy));
                Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The key is copied as the boxed value, null included, so a null id in the file
                // stays null in the copy.
                unmanagedCopy.realmSet$id(object.realmGet$id());
            } else {
                if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (SelvoLiaRealm) cachedObject.object;
                } else {
                    unmanagedCopy = (SelvoLiaRealm) cachedObject.object;
                    cachedObject.minDepth = 0;
                    Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                    unmanagedCopy.realmSet$id(object.realmGet$id());
                }
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(PendingTransactionRealm.class)) {
            PendingTransactionRealm object = (PendingTransactionRealm) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            PendingTransactionRealm unmanagedCopy;
            if (cachedObject == null) {
                unmanagedCopy = new PendingTransactionRealm();
                cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedCopy));
            } else {
                if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (PendingTransactionRealm) cachedObject.object;
                    return clazz.cast(unmanagedCopy);
                }
                unmanagedCopy = (PendingTransactionRealm) cachedObject.object;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // All fourteen fields are copied in the column order used by createColumnInfo and
            // copyOrUpdate. None goes through a proxy, so nothing recurses.
            unmanagedCopy.realmSet$transactionToken(object.realmGet$transactionToken());
            unmanagedCopy.realmSet$transactionId(object.realmGet$transactionId());
            unmanagedCopy.realmSet$itemId(object.realmGet$itemId());
            unmanagedCopy.realmSet$itemType(object.realmGet$itemType());
            unmanagedCopy.realmSet$timestamp(object.realmGet$timestamp());
            unmanagedCopy.realmSet$tierId(object.realmGet$tierId());
            unmanagedCopy.realmSet$currencyCode(object.realmGet$currencyCode());
            unmanagedCopy.realmSet$currencyAmount(object.realmGet$currencyAmount());
            unmanagedCopy.realmSet$paymentMethod(object.realmGet$paymentMethod());
            unmanagedCopy.realmSet$priceUSA(object.realmGet$priceUSA());
            unmanagedCopy.realmSet$salePriceUSA(object.realmGet$salePriceUSA());
            unmanagedCopy.realmSet$userId(object.realmGet$userId());
            unmanagedCopy.realmSet$validationStatus(object.realmGet$validationStatus());
            unmanagedCopy.realmSet$extras(object.realmGet$extras());
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(OpenTransactionRealm.class)) {
            OpenTransactionRealm object = (OpenTransactionRealm) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            OpenTransactionRealm unmanagedCopy;
            if (cachedObject == null) {
                unmanagedCopy = new OpenTransactionRealm();
                cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedCopy));
                Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // Both string fields, tierId and orderId, are copied directly. This branch repeats
                // them in the new-entry case and the promoted-entry case rather than falling
                // through.
                unmanagedCopy.realmSet$tierId(object.realmGet$tierId());
                unmanagedCopy.realmSet$orderId(object.realmGet$orderId());
            } else {
                if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (OpenTransactionRealm) cachedObject.object;
                } else {
                    unmanagedCopy = (OpenTransactionRealm) cachedObject.object;
                    cachedObject.minDepth = 0;
                    Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                    unmanagedCopy.realmSet$tierId(object.realmGet$tierId());
                    unmanagedCopy.realmSet$orderId(object.realmGet$orderId());
                }
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(NewCourseRealm.class)) {
            NewCourseRealm object = (NewCourseRealm) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            NewCourseRealm unmanagedCopy;
            if (cachedObject == null) {
                unmanagedCopy = new NewCourseRealm();
                cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedCopy));
                Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                // The nullable id is copied as the boxed Number, so null survives the copy.
                unmanagedCopy.realmSet$id(object.realmGet$id());
            } else {
                if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (NewCourseRealm) cachedObject.object;
                } else {
                    unmanagedCopy = (NewCourseRealm) cachedObject.object;
                    cachedObject.minDepth = 0;
                    Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
                    unmanagedCopy.realmSet$id(object.realmGet$id());
                }
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(LessonDownloadRealm.class)) {
            // LessonDownloadRealm mixes scalar fields with three single links and two lists. The
            // scalars are copied here, and every linked object goes through its own proxy at depth
            // 1.
            LessonDownloadRealm object = (LessonDownloadRealm) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_LessonDownloadRealmRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            LessonDownloadRealm unmanagedCopy;
            if (cachedObject == null) {
                unmanagedCopy = new LessonDownloadRealm();
                cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedCopy));
            } else {
                // A LessonDownloadRealm already filled at depth 0 returns here before any link is
                // followed, so its links are not detached a second time.
                if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (LessonDownloadRealm) cachedObject.object;
                    return clazz.cast(unmanagedCopy);
                }
                unmanagedCopy = (LessonDownloadRealm) cachedObject.object;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            unmanagedCopy.realmSet$lessonId(object.realmGet$lessonId());
            unmanagedCopy.realmSet$sizeDownload(object.realmGet$sizeDownload());
            // Depth 1 marks state as reached through a link. The same cache is passed down, so one
            // map covers the whole copy.
            unmanagedCopy.realmSet$state(org_dalririx_persistence_persistence_entities_StateRealmRealmProxy.createDetachedCopy(object.realmGet$state(), 1, cache));
            unmanagedCopy.realmSet$courseId(object.realmGet$courseId());
            unmanagedCopy.realmSet$categoryId(object.realmGet$categoryId());
            unmanagedCopy.realmSet$courseTitle(object.realmGet$courseTitle());
            unmanagedCopy.realmSet$lessonTitle(object.realmGet$lessonTitle());
            unmanagedCopy.realmSet$lessonBody(object.realmGet$lessonBody());
            unmanagedCopy.realmSet$courseCover(object.realmGet$courseCover());
            unmanagedCopy.realmSet$isBasic(object.realmGet$isBasic());
            unmanagedCopy.realmSet$isFinalProject(object.realmGet$isFinalProject());
            unmanagedCopy.realmSet$unitTitle(object.realmGet$unitTitle());
            unmanagedCopy.realmSet$unitNumber(object.realmGet$unitNumber());
            unmanagedCopy.realmSet$videoItem(org_dalririx_persistence_persistence_entities_VideoItemRealmRealmProxy.createDetachedCopy(object.realmGet$videoItem(), 1, cache));
            unmanagedCopy.realmSet$videoDownloadStack(org_dalririx_persistence_persistence_entities_VideoDownloadStackRealmRealmProxy.createDetachedCopy(object.realmGet$videoDownloadStack(), 1, cache));
            // Lists are rebuilt rather than shared. A new unmanaged RealmList is attached to the
            // copy first and then filled with one detached element per managed element, in the
            // same order.
            RealmList<VttDownloadStackRealm> managedVttStackList = object.realmGet$vttStackList();
            RealmList<VttDownloadStackRealm> unmanagedVttStackList = new RealmList<>();
            unmanagedCopy.realmSet$vttStackList(unmanagedVttStackList);
            // The size is read once. With 3 managed entries, the loop makes 3 calls at depth 1 and
            // adds their results at positions 0, 1 and 2.
            int vttStackListSize = managedVttStackList.size();
            for (int i = 0; i < vttStackListSize; i++) {
                unmanagedVttStackList.add(org_dalririx_persistence_persistence_entities_VttDownloadStackRealmRealmProxy.createDetachedCopy(managedVttStackList.get(i), 1, cache));
            }
            // audioStackList follows the same pattern with AudioDownloadStackRealm elements. An
            // empty managed list yields an empty, non-null unmanaged list.
            RealmList<AudioDownloadStackRealm> managedAudioStackList = object.realmGet$audioStackList();
            RealmList<AudioDownloadStackRealm> unmanagedAudioStackList = new RealmList<>();
            unmanagedCopy.realmSet$audioStackList(unmanagedAudioStackList);
            int audioStackListSize = managedAudioStackList.size();
            for (int i = 0; i < audioStackListSize; i++) {
                unmanagedAudioStackList.add(org_dalririx_persistence_persistence_entities_AudioDownloadStackRealmRealmProxy.createDetachedCopy(managedAudioStackList.get(i), 1, cache));
            }
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(CoverRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_CoverRealmRealmProxy.createDetachedCopy((CoverRealm) realmObject, 0, cache));
        } else if (clazz.equals(CourseResourceRealm.class)) {
            CourseResourceRealm object = (CourseResourceRealm) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            CourseResourceRealm unmanagedCopy;
            if (cachedObject == null) {
                unmanagedCopy = new CourseResourceRealm();
                cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedCopy));
            } else {
                if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (CourseResourceRealm) cachedObject.object;
                    return clazz.cast(unmanagedCopy);
                }
                unmanagedCopy = (CourseResourceRealm) cachedObject.object;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            unmanagedCopy.realmSet$id(object.realmGet$id());
            unmanagedCopy.realmSet$title(object.realmGet$title());
            unmanagedCopy.realmSet$body(object.realmGet$body());
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(CourseResourceFileRealm.class)) {
            CourseResourceFileRealm object = (CourseResourceFileRealm) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            CourseResourceFileRealm unmanagedCopy;
            if (cachedObject == null) {
                unmanagedCopy = new CourseResourceFileRealm();
                cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedCopy));
            } else {
                if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (CourseResourceFileRealm) cachedObject.object;
                    return clazz.cast(unmanagedCopy);
                }
                unmanagedCopy = (CourseResourceFileRealm) cachedObject.object;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            unmanagedCopy.realmSet$id(object.realmGet$id());
            unmanagedCopy.realmSet$title(object.realmGet$title());
            unmanagedCopy.realmSet$body(object.realmGet$body());
            unmanagedCopy.realmSet$url(object.realmGet$url());
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(CourseRealm.class)) {
            CourseRealm object = (CourseRealm) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = org_dalririx_persistence_persistence_entities_CourseRealmRealmProxy.expectedObjectSchemaInfo;
            RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(object);
            CourseRealm unmanagedCopy;
            if (cachedObject == null) {
                unmanagedCopy = new CourseRealm();
                cache.put(object, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedCopy));
            } else {
                // A course already filled at top level is returned without detaching its title,
                // categories, cover or teacher again.
                if (cachedObject.minDepth <= 0) {
                    unmanagedCopy = (CourseRealm) cachedObject.object;
                    return clazz.cast(unmanagedCopy);
                }
                unmanagedCopy = (CourseRealm) cachedObject.object;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            unmanagedCopy.realmSet$id(object.realmGet$id());
            // title goes to TitleRealm's proxy at depth 1, in the same way as cover and teacher
            // below.
            unmanagedCopy.realmSet$title(org_dalririx_persistence_persistence_entities_TitleRealmRealmProxy.createDetachedCopy(object.realmGet$title(), 1, cache));
            unmanagedCopy.realmSet$aasmState(object.realmGet$aasmState());
            // availableAudioLanguages and software hold plain values, so a fresh RealmList is set
            // and filled by addAll from the managed list, with no per-element detaching. An empty
            // source gives an empty list.
            unmanagedCopy.realmSet$availableAudioLanguages(new RealmList<>());
            unmanagedCopy.realmGet$availableAudioLanguages().addAll(object.realmGet$availableAudioLanguages());
            unmanagedCopy.realmSet$software(new RealmList<>());
            unmanagedCopy.realmGet$software().addAll(object.realmGet$software());
            // mainCategory is assigned directly, as the scalar fields are, and is not passed
            // through CategoryRealm's proxy. categories, just below, is the list that holds
            // CategoryRealm objects.
            unmanagedCopy.realmSet$mainCategory(object.realmGet$mainCategory());
            RealmList<CategoryRealm> managedCategories = object.realmGet$categories();
            RealmList<CategoryRealm> unmanagedCategories = new RealmList<>();
            unmanagedCopy.realmSet$categories(unmanagedCategories);
            // Each category is detached at depth 1 and added in order. With 2 managed categories,
            // the copy's list gets exactly 2 entries.
            int categoriesSize = managedCategories.size();
            for (int i = 0; i < categoriesSize; i++) {
                unmanagedCategories.add(org_dalririx_persistence_persistence_entities_CategoryRealmRealmProxy.createDetachedCopy(managedCategories.get(i), 1, cache));
            }
            unmanagedCopy.realmSet$directoryHidden(object.realmGet$directoryHidden());
            unmanagedCopy.realmSet$cover(org_dalririx_persistence_persistence_entities_CoverRealmRealmProxy.createDetachedCopy(object.realmGet$cover(), 1, cache));
            unmanagedCopy.realmSet$teacher(org_dalririx_persistence_persistence_entities_TeacherRealmRealmProxy.createDetachedCopy(object.realmGet$teacher(), 1, cache));
            unmanagedCopy.realmSet$colorPlaceHolder(object.realmGet$colorPlaceHolder());
            unmanagedCopy.realmSet$nonPurchaseable(object.realmGet$nonPurchaseable());
            unmanagedCopy.realmSet$specialization(object.realmGet$specialization());
            unmanagedCopy.realmSet$guidedProject(object.realmGet$guidedProject());
            return clazz.cast(unmanagedCopy);
        } else if (clazz.equals(CategoryRealm.class)) {
            // At top level, CategoryRealm goes through its proxy at depth 0, while CourseRealm's
            // categories reach the same proxy at depth 1.
            return clazz.cast(org_dalririx_persistence_persistence_entities_CategoryRealmRealmProxy.createDetachedCopy((CategoryRealm) realmObject, 0, cache));
        } else if (clazz.equals(AudioDownloadStackRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_AudioDownloadStackRealmRealmProxy.createDetachedCopy((AudioDownloadStackRealm) realmObject, 0, cache));
        } else if (clazz.equals(AudioAssetRealm.class)) {
            return clazz.cast(org_dalririx_persistence_persistence_entities_AudioAssetRealmRealmProxy.createDetachedCopy((AudioAssetRealm) realmObject, 0, cache));
        } else {
            // Unknown classes end here, as do unmanaged instances whose superclass is not one of
            // the 24 model classes.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Each of the 24 classes answers false, so none is stored as an embedded object. Only a class
     * outside the schema produces an exception instead of an answer.
     */
    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(VttDownloadStackRealm.class)) {
            return false;
        } else if (clazz.equals(VisitedSelvoLiaRealm.class)) {
            return false;
        } else if (clazz.equals(VisitedLessonRealm.class)) {
            return false;
        } else if (clazz.equals(VisitedCourseRealm.class)) {
            return false;
        } else if (clazz.equals(VideoSubtitleRealm.class)) {
            return false;
        } else if (clazz.equals(VideoItemRealm.class)) {
            return false;
        } else if (clazz.equals(VideoItemProgressRealm.class)) {
            return false;
        } else if (clazz.equals(VideoDownloadStackRealm.class)) {
            return false;
        } else if (clazz.equals(VideoAssetRealm.class)) {
            return false;
        } else if (clazz.equals(TitleRealm.class)) {
            return false;
        } else if (clazz.equals(TeacherRealm.class)) {
            return false;
        } else if (clazz.equals(StateRealm.class)) {
            return false;
        } else if (clazz.equals(SelvoLiaRealm.class)) {
            return false;
        } else if (clazz.equals(PendingTransactionRealm.class)) {
            return false;
        } else if (clazz.equals(OpenTransactionRealm.class)) {
            return false;
        } else if (clazz.equals(NewCourseRealm.class)) {
            return false;
        } else if (clazz.equals(LessonDownloadRealm.class)) {
            return false;
        } else if (clazz.equals(CoverRealm.class)) {
            return false;
        } else if (clazz.equals(CourseResourceRealm.class)) {
            return false;
        } else if (clazz.equals(CourseResourceFileRealm.class)) {
            return false;
        } else if (clazz.equals(CourseRealm.class)) {
            return false;
        } else if (clazz.equals(CategoryRealm.class)) {
            return false;
        } else if (clazz.equals(AudioDownloadStackRealm.class)) {
            return false;
        } else if (clazz.equals(AudioAssetRealm.class)) {
            return false;
        } else {
            // As in the other chains, a proxy class passed in directly is not matched by equals
            // and lands here.
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Wraps an existing row in a new proxy of the requested class. The realm, row, column info,
     * default-value flag and excluded field names are placed in BaseRealm's object context first
     * and removed in the finally block, so they are in place while the proxy is constructed and
     * gone afterwards.
     */
    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, BaseRealm baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            // The context is filled before the null check, which is why the check sits inside the
            // try: the finally clause still clears the context when NullPointerException is
            // thrown.
            objectContext.set(baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }

            // clazz must be the model class itself. clazz.cast then accepts the new proxy because
            // it is a subclass of that class.
            if (clazz.equals(VttDownloadStackRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_VttDownloadStackRealmRealmProxy());
            } else if (clazz.equals(VisitedSelvoLiaRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_VisitedSelvoLiaRealmRealmProxy());
            } else if (clazz.equals(VisitedLessonRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_VisitedLessonRealmRealmProxy());
            } else if (clazz.equals(VisitedCourseRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_VisitedCourseRealmRealmProxy());
            } else if (clazz.equals(VideoSubtitleRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_VideoSubtitleRealmRealmProxy());
            } else if (clazz.equals(VideoItemRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_VideoItemRealmRealmProxy());
            } else if (clazz.equals(VideoItemProgressRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_VideoItemProgressRealmRealmProxy());
            } else if (clazz.equals(VideoDownloadStackRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_VideoDownloadStackRealmRealmProxy());
            } else if (clazz.equals(VideoAssetRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_VideoAssetRealmRealmProxy());
            } else if (clazz.equals(TitleRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_TitleRealmRealmProxy());
            } else if (clazz.equals(TeacherRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_TeacherRealmRealmProxy());
            } else if (clazz.equals(StateRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_StateRealmRealmProxy());
            } else if (clazz.equals(SelvoLiaRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_SelvoLiaRealmRealmProxy());
            } else if (clazz.equals(PendingTransactionRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_PendingTransactionRealmRealmProxy());
            } else if (clazz.equals(OpenTransactionRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_OpenTransactionRealmRealmProxy());
            } else if (clazz.equals(NewCourseRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_NewCourseRealmRealmProxy());
            } else if (clazz.equals(LessonDownloadRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_LessonDownloadRealmRealmProxy());
            } else if (clazz.equals(CoverRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_CoverRealmRealmProxy());
            } else if (clazz.equals(CourseResourceRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_CourseResourceRealmRealmProxy());
            } else if (clazz.equals(CourseResourceFileRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_CourseResourceFileRealmRealmProxy());
            } else if (clazz.equals(CourseRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_CourseRealmRealmProxy());
            } else if (clazz.equals(CategoryRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_CategoryRealmRealmProxy());
            } else if (clazz.equals(AudioDownloadStackRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_AudioDownloadStackRealmRealmProxy());
            } else if (clazz.equals(AudioAssetRealm.class)) {
                return clazz.cast(new org_dalririx_persistence_persistence_entities_AudioAssetRealmRealmProxy());
            } else {
                // An unknown class still leaves through finally, so the context is cleared on this
                // path too.
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            objectContext.clear();
        }
    }

    /**
     * A constant: the answer never varies with input or state.
     */
    @Override
    public final boolean transformerApplied() {
        return true;
    }

    /**
     * isEmbedded is false for every model class, so this method never updates anything. A known
     * parent class gets the not-embedded exception carrying its fully qualified name, an unknown
     * class gets the missing-proxy exception, and nothing is written on any path.
     */
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel unmanagedSrcParent, RealmModel managedDstParent, HashMap<RealmModel, RealmObjectProxy> cache) {
        // managedDstParent is expected to be a managed proxy, whose superclass is the model class.
        // The source parent and the cache are not consulted on any path.
        final Class<?> clazz = managedDstParent.getClass().getSuperclass();

        if (clazz.equals(VttDownloadStackRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.VttDownloadStackRealm");
        } else if (clazz.equals(VisitedSelvoLiaRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.VisitedSelvoLiaRealm");
        } else if (clazz.equals(VisitedLessonRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.VisitedLessonRealm");
        } else if (clazz.equals(VisitedCourseRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.VisitedCourseRealm");
        } else if (clazz.equals(VideoSubtitleRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.VideoSubtitleRealm");
        } else if (clazz.equals(VideoItemRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.VideoItemRealm");
        } else if (clazz.equals(VideoItemProgressRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.VideoItemProgressRealm");
        } else if (clazz.equals(VideoDownloadStackRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.VideoDownloadStackRealm");
        } else if (clazz.equals(VideoAssetRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.VideoAssetRealm");
        } else if (clazz.equals(TitleRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.TitleRealm");
        } else if (clazz.equals(TeacherRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.TeacherRealm");
        } else if (clazz.equals(StateRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.StateRealm");
        } else if (clazz.equals(SelvoLiaRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.SelvoLiaRealm");
        } else if (clazz.equals(PendingTransactionRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.PendingTransactionRealm");
        } else if (clazz.equals(OpenTransactionRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.OpenTransactionRealm");
        } else if (clazz.equals(NewCourseRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.NewCourseRealm");
        } else if (clazz.equals(LessonDownloadRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.LessonDownloadRealm");
        } else if (clazz.equals(CoverRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.CoverRealm");
        } else if (clazz.equals(CourseResourceRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.CourseResourceRealm");
        } else if (clazz.equals(CourseResourceFileRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.CourseResourceFileRealm");
        } else if (clazz.equals(CourseRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.CourseRealm");
        } else if (clazz.equals(CategoryRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.CategoryRealm");
        } else if (clazz.equals(AudioDownloadStackRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.AudioDownloadStackRealm");
        } else if (clazz.equals(AudioAssetRealm.class)) {
            throw getNotEmbeddedClassException("org.dalririx.persistence.persistence.entities.AudioAssetRealm");
        } else {
            // The cast only satisfies the parameter type of getMissingProxyClassException; clazz
            // is a Class<?> here because getSuperclass returns one.
            @SuppressWarnings("unchecked") Class<? extends RealmModel> modelClass = (Class<? extends RealmModel>) clazz;
            throw getMissingProxyClassException(modelClass);
        }
    }
}
