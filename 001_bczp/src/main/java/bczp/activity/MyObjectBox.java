/*
 * Describes the app's local ObjectBox database schema and supplies a store builder that already
 * knows every persisted entity type. builder() calls getModel() to get the schema bytes, then
 * registers one generated entity-info instance for each of the 22 entity types, and the caller
 * finishes configuring and builds the store from the returned builder. getModel() records the
 * highest entity, index and relation ids, then runs one buildEntity helper per entity, each
 * declaring that entity's id pair, its properties with type codes, ids and flags, and its last
 * property id. The class keeps no state, and every member is static.
 */
package bczp.activity;

import bczp.activity.dao.AppHideJobEntity_;
import bczp.activity.dao.AppUnReadMsgCountEntity_;
import bczp.activity.dao.AppVisitEntity_;
import bczp.activity.dao.AppVisitJobDetailEntity_;
import bczp.activity.dao.IntelligentCategory_;
import bczp.activity.dao.SearchHistoryKeyWordEntity_;
import bczp.activity.dao.SearchHopeJobEntity_;
import bczp.activity.dao.TactisHistoryKeyWordEntity_;
import bczp.activity.dao.TestAccountEntity_;
import bczp.activity.ui.im.dao.IMChatMessageEntity_;
import bczp.activity.ui.im.dao.IMChatMessageHistoryEntity_;
import bczp.activity.ui.im.dao.IMFriendEntity_;
import bczp.activity.ui.im.dao.IMFriendTemporaryEntity_;
import bczp.activity.ui.im.dao.IMInterestVisitEntity_;
import bczp.activity.ui.im.dao.IMMessageBoxEntity_;
import bczp.activity.ui.im.dao.IMMessageVisitEntity_;
import bczp.activity.ui.im.dao.IMPullTimeEntity_;
import bczp.activity.ui.im.dao.IMQuickMessageEntity_;
import bczp.activity.ui.im.dao.IMRecommendVisitEntity_;
import bczp.activity.ui.im.dao.IMUnReadMessageEntity_;
import bczp.activity.ui.mission.data.MissionLocalData_;
import bczp.activity.ui.tim.data.TIMFriendEntity_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {
    // Creates a store builder with the model and all registered entities.
    public static BoxStoreBuilder builder() {
        // The model bytes and the entity infos registered below describe the same 22 entities, so
        // a type added to one list must also be added to the other, with matching ids.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // Each __INSTANCE is the entity-info singleton that gives the store the entity's
        // properties and how to read and write them; registering the same entity twice or leaving
        // one out would make the registrations differ from the model.
        builder.entity(AppHideJobEntity_.__INSTANCE);
        builder.entity(AppUnReadMsgCountEntity_.__INSTANCE);
        builder.entity(AppVisitEntity_.__INSTANCE);
        builder.entity(AppVisitJobDetailEntity_.__INSTANCE);
        builder.entity(IntelligentCategory_.__INSTANCE);
        builder.entity(SearchHistoryKeyWordEntity_.__INSTANCE);
        builder.entity(SearchHopeJobEntity_.__INSTANCE);
        builder.entity(TactisHistoryKeyWordEntity_.__INSTANCE);
        builder.entity(TestAccountEntity_.__INSTANCE);
        builder.entity(IMChatMessageEntity_.__INSTANCE);
        builder.entity(IMChatMessageHistoryEntity_.__INSTANCE);
        builder.entity(IMFriendEntity_.__INSTANCE);
        builder.entity(IMFriendTemporaryEntity_.__INSTANCE);
        builder.entity(IMInterestVisitEntity_.__INSTANCE);
        builder.entity(IMMessageBoxEntity_.__INSTANCE);
        builder.entity(IMMessageVisitEntity_.__INSTANCE);
        builder.entity(IMPullTimeEntity_.__INSTANCE);
        builder.entity(IMQuickMessageEntity_.__INSTANCE);
        builder.entity(IMRecommendVisitEntity_.__INSTANCE);
        builder.entity(IMUnReadMessageEntity_.__INSTANCE);
        builder.entity(MissionLocalData_.__INSTANCE);
        builder.entity(TIMFriendEntity_.__INSTANCE);
        return builder;
    }

    // Serializes the schema (entity and property ids, types and flags) into the binary model.
    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // The recorded last entity id is 22 with the uid of AppVisitJobDetailEntity, which is the
        // highest id among the entities below; ids 1 through 22 are each used exactly once, so a
        // new entity would take id 23.
        modelBuilder.lastEntityId(22, 4120010709830374760L);
        // Both counters stay at zero because no property below carries an index flag and no entity
        // declares a relation.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);
        // Each helper appends one complete entity to the shared ModelBuilder and closes it with
        // entityDone(), so the calls must run one after another and never interleave.
        buildEntityAppHideJobEntity(modelBuilder);
        buildEntityAppUnReadMsgCountEntity(modelBuilder);
        buildEntityAppVisitEntity(modelBuilder);
        buildEntityAppVisitJobDetailEntity(modelBuilder);
        buildEntityIntelligentCategory(modelBuilder);
        buildEntitySearchHistoryKeyWordEntity(modelBuilder);
        buildEntitySearchHopeJobEntity(modelBuilder);
        buildEntityTactisHistoryKeyWordEntity(modelBuilder);
        buildEntityTestAccountEntity(modelBuilder);
        buildEntityIMChatMessageEntity(modelBuilder);
        buildEntityIMChatMessageHistoryEntity(modelBuilder);
        buildEntityIMFriendEntity(modelBuilder);
        buildEntityIMFriendTemporaryEntity(modelBuilder);
        buildEntityIMInterestVisitEntity(modelBuilder);
        buildEntityIMMessageBoxEntity(modelBuilder);
        buildEntityIMMessageVisitEntity(modelBuilder);
        buildEntityIMPullTimeEntity(modelBuilder);
        buildEntityIMQuickMessageEntity(modelBuilder);
        buildEntityIMRecommendVisitEntity(modelBuilder);
        buildEntityIMUnReadMessageEntity(modelBuilder);
        buildEntityMissionLocalData(modelBuilder);
        buildEntityTIMFriendEntity(modelBuilder);
        // The serialized bytes returned here are passed straight into the BoxStoreBuilder
        // constructor in builder().
        return modelBuilder.build();
    }

    /**
     * Unlike most entities, this one sets no entity-level flags, and the same is true of
     * SearchHistoryKeyWordEntity and TactisHistoryKeyWordEntity.
     */
    private static void buildEntityAppHideJobEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppHideJobEntity");
        // Every id call takes a local id and a uid. lastPropertyId must repeat the id and uid of
        // the highest-numbered property, here jobId with id 4; no property uses id 2, and a new
        // property would take id 5.
        entityBuilder.id(21, 158717978784051799L).lastPropertyId(4, 5870742032842843540L);
        // Type codes follow ObjectBox PropertyType: 6 is long, 9 is String, 5 is int and 1 is
        // boolean. Flag 1 marks the id property, and flag 4 marks a not-null value.
        entityBuilder.property("id", 6).id(1, 7782574146133870883L).flags(1);
        entityBuilder.property("jobId", 9).id(4, 5870742032842843540L);
        // readTime (id 3) is declared after jobId (id 4); the id, not the order of declaration,
        // identifies each property.
        entityBuilder.property("readTime", 6).id(3, 7326060180000307283L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityAppUnReadMsgCountEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppUnReadMsgCountEntity");
        // The last property id, 6, belongs to isRead, the highest id in this entity; ids 1 through
        // 6 are all used.
        entityBuilder.id(11, 2494515873062255263L).lastPropertyId(6, 6719690637235656788L);
        // Entity flag 1 is ObjectBox's flag for building objects through a no-argument
        // constructor; most entities below set it.
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 2193383217057964045L).flags(1);
        entityBuilder.property("accountId", 9).id(2, 7234490197215051448L);
        entityBuilder.property("count", 5).id(3, 3650472102820099914L).flags(4);
        entityBuilder.property("type", 9).id(4, 7308746268559957714L);
        // lastReadTime uses type 9, so it is stored as a String and not as a long like readTime in
        // AppHideJobEntity.
        entityBuilder.property("lastReadTime", 9).id(5, 4426834916863792459L);
        entityBuilder.property("isRead", 1).id(6, 6719690637235656788L).flags(4);
        entityBuilder.entityDone();
    }

    /**
     * This visit entity has count, dateString, name and accountId with ids 1 to 5, the same layout
     * as IMInterestVisitEntity, IMMessageVisitEntity and IMRecommendVisitEntity, but it has its
     * own entity id and uids, so its data lives in a separate box.
     */
    private static void buildEntityAppVisitEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppVisitEntity");
        entityBuilder.id(10, 580574800989953293L).lastPropertyId(5, 4967330838651252452L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 5399370447992884565L).flags(1);
        entityBuilder.property("count", 5).id(2, 1439993783924349045L).flags(4);
        entityBuilder.property("dateString", 9).id(3, 4173139405992695328L);
        entityBuilder.property("name", 9).id(4, 9214726479797150120L);
        entityBuilder.property("accountId", 9).id(5, 4967330838651252452L);
        entityBuilder.entityDone();
    }

    private static void buildEntityAppVisitJobDetailEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("AppVisitJobDetailEntity");
        // Id 22 and this uid are the pair that getModel() passes to lastEntityId.
        entityBuilder.id(22, 4120010709830374760L).lastPropertyId(4, 6052768317515076915L);
        entityBuilder.flags(1);
        // The layout matches AppVisitEntity's first four properties, but there is no accountId, so
        // the last property id is 4, which is name.
        entityBuilder.property("id", 6).id(1, 9172278318344111901L).flags(1);
        entityBuilder.property("count", 5).id(2, 3037401919353863989L).flags(4);
        entityBuilder.property("dateString", 9).id(3, 3137068092449540707L);
        entityBuilder.property("name", 9).id(4, 6052768317515076915L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIntelligentCategory(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IntelligentCategory");
        entityBuilder.id(9, 5466793927975017921L).lastPropertyId(4, 1086271656907235793L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4378678890176992447L).flags(1);
        entityBuilder.property("jwSn", 9).id(2, 5131737512962492011L);
        entityBuilder.property("intelligentCategory", 9).id(3, 8593157541683151951L);
        // mills is a not-null long; each string property here has no flag and so may be null.
        entityBuilder.property("mills", 6).id(4, 1086271656907235793L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntitySearchHistoryKeyWordEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchHistoryKeyWordEntity");
        // Only two contiguous property ids are used, and keyWord (id 2) is the last one.
        entityBuilder.id(8, 4760853334201890655L).lastPropertyId(2, 2779567405634996704L);
        entityBuilder.property("id", 6).id(1, 5804739900397037479L).flags(1);
        entityBuilder.property("keyWord", 9).id(2, 2779567405634996704L);
        entityBuilder.entityDone();
    }

    private static void buildEntitySearchHopeJobEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("SearchHopeJobEntity");
        // Apart from the long id, all eight properties are Strings, including the code fields, and
        // none of them is flagged not-null.
        entityBuilder.id(14, 3436853118521587927L).lastPropertyId(8, 6608069644302182036L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4448984582741004533L).flags(1);
        entityBuilder.property("jobType", 9).id(2, 3301775273912435004L);
        entityBuilder.property("jobTypeCode", 9).id(3, 6900509712883451955L);
        entityBuilder.property("salary", 9).id(4, 8457841913355677417L);
        entityBuilder.property("salaryCode", 9).id(5, 8514193879019059553L);
        entityBuilder.property("jobCategory", 9).id(6, 8374554196374252054L);
        entityBuilder.property("jobCategoryName", 9).id(7, 2287140927498575857L);
        entityBuilder.property("accountId", 9).id(8, 6608069644302182036L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTactisHistoryKeyWordEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TactisHistoryKeyWordEntity");
        // The shape is the same as SearchHistoryKeyWordEntity, but this entity has a different
        // entity id (16) and different uids, so its keywords are kept separately.
        entityBuilder.id(16, 4031824104660079411L).lastPropertyId(2, 1934864502430504913L);
        entityBuilder.property("id", 6).id(1, 6316166946539166179L).flags(1);
        entityBuilder.property("keyWord", 9).id(2, 1934864502430504913L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTestAccountEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TestAccountEntity");
        entityBuilder.id(13, 3505385753034486575L).lastPropertyId(4, 2341164209432961954L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 4448632451242851744L).flags(1);
        // Stored property names keep the capitalization shown; the uid, not the name, ties a
        // property to its stored values.
        entityBuilder.property("AccountName", 9).id(2, 9178858282662071074L);
        entityBuilder.property("Account", 9).id(3, 3856822442377734795L);
        entityBuilder.property("AccountPassword", 9).id(4, 2341164209432961954L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMChatMessageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMChatMessageEntity");
        // The last property id is 21, which belongs to playState, not to accountId (id 20), which
        // is declared last.
        entityBuilder.id(5, 5016962277698538952L).lastPropertyId(21, 7810572441566708152L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 6095756219515898589L).flags(1);
        entityBuilder.property("chatId", 9).id(2, 4411214225188816606L);
        entityBuilder.property("chatName", 9).id(3, 8732730390157751074L);
        entityBuilder.property("chatAvatar", 9).id(4, 71750721397082018L);
        entityBuilder.property("userId", 9).id(5, 2904156361443466163L);
        entityBuilder.property("userName", 9).id(6, 2580495178512477322L);
        entityBuilder.property("userAvatar", 9).id(7, 3417639332919223355L);
        entityBuilder.property("msg", 9).id(8, 581101999671084211L);
        entityBuilder.property("ext", 9).id(9, 8203485870888381334L);
        entityBuilder.property("msgTime", 6).id(10, 1026411672460779807L).flags(4);
        entityBuilder.property("msgId", 9).id(11, 8986719136817752343L);
        entityBuilder.property("msgType", 5).id(12, 7948364443457830237L).flags(4);
        entityBuilder.property("sendState", 5).id(13, 8814399557477226269L).flags(4);
        // playState (id 21) is declared between sendState (13) and fileServerUrl (14), so all ids
        // from 1 to 21 are used once even though the declaration order differs from the numeric
        // order.
        entityBuilder.property("playState", 5).id(21, 7810572441566708152L).flags(4);
        entityBuilder.property("fileServerUrl", 9).id(14, 3570633116650517944L);
        // fileCacheUrl exists only in this entity; the history entity below has no property of
        // that name.
        entityBuilder.property("fileCacheUrl", 9).id(15, 6843269619177361158L);
        entityBuilder.property("fileLocalUrl", 9).id(16, 4896233929496223693L);
        // Boolean and numeric properties carry flag 4 (not null), and String properties carry no
        // flag.
        entityBuilder.property("isRead", 1).id(17, 7850470179160104399L).flags(4);
        entityBuilder.property("audioDuration", 5).id(18, 5215123042159622413L).flags(4);
        entityBuilder.property("isFromServer", 1).id(19, 6383449416261379796L).flags(4);
        entityBuilder.property("accountId", 9).id(20, 8803004986607282063L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMChatMessageHistoryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMChatMessageHistoryEntity");
        // The history entity uses contiguous ids 1 to 19 and has neither playState nor
        // fileCacheUrl, so its ids diverge from the entity above after fileServerUrl: fileLocalUrl
        // is 15 here but 16 there.
        entityBuilder.id(6, 528521447889115805L).lastPropertyId(19, 6767841236764132265L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 151655997122875240L).flags(1);
        entityBuilder.property("chatId", 9).id(2, 5793344568780928821L);
        entityBuilder.property("chatName", 9).id(3, 2772411616074223948L);
        entityBuilder.property("chatAvatar", 9).id(4, 610778078994189067L);
        entityBuilder.property("userId", 9).id(5, 6763450855437255032L);
        entityBuilder.property("userName", 9).id(6, 8698956610349254510L);
        entityBuilder.property("userAvatar", 9).id(7, 442603694829218698L);
        entityBuilder.property("msg", 9).id(8, 5390513609053829441L);
        entityBuilder.property("ext", 9).id(9, 1844393599988221830L);
        entityBuilder.property("msgTime", 6).id(10, 5872836517311180748L).flags(4);
        entityBuilder.property("msgId", 9).id(11, 1205914067452668625L);
        entityBuilder.property("msgType", 5).id(12, 1463971105788072627L).flags(4);
        entityBuilder.property("sendState", 5).id(13, 6899525736729420279L).flags(4);
        entityBuilder.property("fileServerUrl", 9).id(14, 9175691678511042210L);
        entityBuilder.property("fileLocalUrl", 9).id(15, 8362429248799301765L);
        entityBuilder.property("isRead", 1).id(16, 2395542314759568362L).flags(4);
        entityBuilder.property("audioDuration", 5).id(17, 2938491903622190255L).flags(4);
        entityBuilder.property("isFromServer", 1).id(18, 8074521333938004124L).flags(4);
        entityBuilder.property("accountId", 9).id(19, 6767841236764132265L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMFriendEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMFriendEntity");
        // The last property id is 12, which is sex; unread and lastmessdate are Strings, while
        // ischat and ispush are not-null booleans.
        entityBuilder.id(4, 824616462478304984L).lastPropertyId(12, 2443764628777404825L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 7199361496890165662L).flags(1);
        entityBuilder.property("friendId", 9).id(2, 241933398228620186L);
        entityBuilder.property("username", 9).id(3, 6100137039626281011L);
        entityBuilder.property("avatar", 9).id(4, 2392778911489883340L);
        entityBuilder.property("sign", 9).id(5, 865183058527945463L);
        entityBuilder.property("ischat", 1).id(6, 8808846341257815734L).flags(4);
        entityBuilder.property("ispush", 1).id(7, 4618041191723304033L).flags(4);
        entityBuilder.property("unread", 9).id(8, 4325192079584567986L);
        entityBuilder.property("lastmessdate", 9).id(9, 5362806593432742103L);
        entityBuilder.property("groupid", 9).id(10, 5423789724811720560L);
        entityBuilder.property("accountId", 9).id(11, 4134325841231162733L);
        entityBuilder.property("sex", 5).id(12, 2443764628777404825L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMFriendTemporaryEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMFriendTemporaryEntity");
        // Property names, types and local ids match IMFriendEntity one for one, but every uid is
        // different, so the two entities are stored apart.
        entityBuilder.id(2, 3188675522982679524L).lastPropertyId(12, 1967772066089042665L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 5573308548639806063L).flags(1);
        entityBuilder.property("friendId", 9).id(2, 7261836167120919286L);
        entityBuilder.property("username", 9).id(3, 958742603741065444L);
        entityBuilder.property("avatar", 9).id(4, 2118177822985834986L);
        entityBuilder.property("sign", 9).id(5, 8397314721614276460L);
        entityBuilder.property("ischat", 1).id(6, 4435273751919138112L).flags(4);
        entityBuilder.property("ispush", 1).id(7, 7310034688164505737L).flags(4);
        entityBuilder.property("unread", 9).id(8, 2068753361440828574L);
        entityBuilder.property("lastmessdate", 9).id(9, 7262638917661072524L);
        entityBuilder.property("groupid", 9).id(10, 7286321020699581939L);
        entityBuilder.property("accountId", 9).id(11, 5214005206281201981L);
        entityBuilder.property("sex", 5).id(12, 1967772066089042665L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMInterestVisitEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMInterestVisitEntity");
        entityBuilder.id(20, 1181925258641471110L).lastPropertyId(5, 1381529949982485389L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 565549917490133130L).flags(1);
        entityBuilder.property("count", 5).id(2, 6717071256814020579L).flags(4);
        entityBuilder.property("dateString", 9).id(3, 8969228952054684501L);
        entityBuilder.property("name", 9).id(4, 4940422472662243557L);
        entityBuilder.property("accountId", 9).id(5, 1381529949982485389L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMMessageBoxEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMMessageBoxEntity");
        // This entity holds entity id 1, the lowest in the model, and its properties use
        // contiguous ids 1 to 11.
        entityBuilder.id(1, 6361495921145220993L).lastPropertyId(11, 1791495219278397078L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 9061956892756357460L).flags(1);
        entityBuilder.property("friendId", 9).id(2, 4604657739074194244L);
        entityBuilder.property("action", 9).id(3, 2520042956616587215L);
        entityBuilder.property("userName", 9).id(4, 6492089161650981479L);
        entityBuilder.property("avatar", 9).id(5, 4923930718670110432L);
        entityBuilder.property("sex", 5).id(6, 6924353009557329329L).flags(4);
        entityBuilder.property("sign", 9).id(7, 108051226861527724L);
        entityBuilder.property("isChat", 1).id(8, 9206555861485760404L).flags(4);
        entityBuilder.property("isPush", 1).id(9, 1754945700457315469L).flags(4);
        // count is a not-null int, so a missing value is stored as a number and not as null.
        entityBuilder.property("count", 5).id(10, 5412550301995240361L).flags(4);
        entityBuilder.property("accountId", 9).id(11, 1791495219278397078L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMMessageVisitEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMMessageVisitEntity");
        entityBuilder.id(17, 1570532501071257818L).lastPropertyId(5, 2231904631240377558L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 229410304935887240L).flags(1);
        entityBuilder.property("count", 5).id(2, 1312096618886418855L).flags(4);
        entityBuilder.property("dateString", 9).id(3, 5025745571366245293L);
        entityBuilder.property("name", 9).id(4, 2107935219263812604L);
        entityBuilder.property("accountId", 9).id(5, 2231904631240377558L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMPullTimeEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMPullTimeEntity");
        // The last property id is 3, which is accountId; pulltime is stored as a String, not as a
        // numeric timestamp.
        entityBuilder.id(3, 4756372656905640501L).lastPropertyId(3, 2325616837747998773L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 1601080577874840071L).flags(1);
        entityBuilder.property("pulltime", 9).id(2, 8819594673925091655L);
        entityBuilder.property("accountId", 9).id(3, 2325616837747998773L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMQuickMessageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMQuickMessageEntity");
        entityBuilder.id(12, 6977916725707192616L).lastPropertyId(4, 5435772464585506346L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 7821112335815109113L).flags(1);
        // quickMessageId is declared first but has the highest id, 4, which is why lastPropertyId
        // names it and not accountId (id 3).
        entityBuilder.property("quickMessageId", 9).id(4, 5435772464585506346L);
        entityBuilder.property("quickMessage", 9).id(2, 7925327464298703814L);
        entityBuilder.property("accountId", 9).id(3, 6215556225598982606L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMRecommendVisitEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMRecommendVisitEntity");
        entityBuilder.id(18, 1615286505443390250L).lastPropertyId(5, 7585707886425621872L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 6187152416509141442L).flags(1);
        entityBuilder.property("count", 5).id(2, 1144618488319924628L).flags(4);
        entityBuilder.property("dateString", 9).id(3, 8299523034747030765L);
        entityBuilder.property("name", 9).id(4, 1980055941138496543L);
        entityBuilder.property("accountId", 9).id(5, 7585707886425621872L);
        entityBuilder.entityDone();
    }

    private static void buildEntityIMUnReadMessageEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("IMUnReadMessageEntity");
        // The last property id is 17, which is isTop, the final property declared; ids 1 to 17 are
        // contiguous.
        entityBuilder.id(7, 1098283041452230428L).lastPropertyId(17, 983118680633122544L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 6524688980305752564L).flags(1);
        entityBuilder.property("unReadMessageId", 9).id(2, 2964088161762259417L);
        entityBuilder.property("msg", 9).id(3, 7063287732936428649L);
        entityBuilder.property("msg_id", 9).id(4, 6319124435587118702L);
        entityBuilder.property("msg_type", 5).id(5, 2656533701668625852L).flags(4);
        // adddate is a not-null long, while msg_id and to are Strings.
        entityBuilder.property("adddate", 6).id(6, 1422530825037052014L).flags(4);
        entityBuilder.property("unreadCount", 5).id(7, 7130566824215674956L).flags(4);
        entityBuilder.property("state", 5).id(8, 39593999780736846L).flags(4);
        entityBuilder.property("isChat", 1).id(9, 652319986250695231L).flags(4);
        entityBuilder.property("isPush", 1).id(10, 7106211115340162344L).flags(4);
        entityBuilder.property("to", 9).id(11, 7147293810277762292L);
        entityBuilder.property("toUserName", 9).id(12, 8405908256131326289L);
        entityBuilder.property("toUserAvatar", 9).id(13, 9090777636675872804L);
        entityBuilder.property("toSex", 5).id(14, 4297213364790793811L).flags(4);
        entityBuilder.property("ext", 9).id(15, 4388725250993720789L);
        entityBuilder.property("accountId", 9).id(16, 112733152980348436L);
        entityBuilder.property("isTop", 1).id(17, 983118680633122544L).flags(4);
        entityBuilder.entityDone();
    }

    private static void buildEntityMissionLocalData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("MissionLocalData");
        // The properties use ids 1, 4, 5, 6 and 7, and ids 2 and 3 are absent; lastPropertyId
        // stays at 7, so a new property would take 8.
        entityBuilder.id(19, 5386041708322503302L).lastPropertyId(7, 6206404827361279800L);
        entityBuilder.flags(1);
        // Flags 129 combine 1 (id property) and 128, ObjectBox's self-assignable id flag, so a
        // taskId value supplied by the caller is kept instead of being taken only from the store's
        // own sequence; every other entity's id has flag 1 alone.
        entityBuilder.property("taskId", 6).id(1, 5013567250055519270L).flags(129);
        entityBuilder.property("finishNum", 5).id(5, 2627100839902082687L).flags(4);
        entityBuilder.property("jobArr", 9).id(6, 4797508068658720417L);
        // dateStr (id 4) is declared after finishNum (id 5) and jobArr (id 6); each property is
        // matched by its id, not by its position.
        entityBuilder.property("dateStr", 9).id(4, 3619701991671443612L);
        entityBuilder.property("userId", 9).id(7, 6206404827361279800L);
        entityBuilder.entityDone();
    }

    private static void buildEntityTIMFriendEntity(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("TIMFriendEntity");
        // The last property id is 13, which belongs to resIconId and not to sex, which is declared
        // last.
        entityBuilder.id(15, 5278656751397003676L).lastPropertyId(13, 2597495611033922040L);
        entityBuilder.flags(1);
        entityBuilder.property("Id", 6).id(1, 8473484300218864222L).flags(1);
        entityBuilder.property("friendId", 9).id(2, 2498275156671723129L);
        entityBuilder.property("username", 9).id(3, 5488430861635686793L);
        entityBuilder.property("avatar", 9).id(4, 5596979319866367776L);
        entityBuilder.property("sign", 9).id(5, 7534231344666789940L);
        entityBuilder.property("ischat", 1).id(6, 6334557642766063480L).flags(4);
        entityBuilder.property("ispush", 1).id(7, 4838749895666070196L).flags(4);
        entityBuilder.property("unread", 9).id(8, 2010176130545144923L);
        entityBuilder.property("lastmessdate", 9).id(9, 8405322226764157259L);
        entityBuilder.property("groupid", 9).id(10, 1927489201905230844L);
        entityBuilder.property("accountId", 9).id(11, 3304068282775663328L);
        // resIconId takes id 13 although it is declared before sex (id 12); this is the one layout
        // difference from IMFriendEntity besides the uids.
        entityBuilder.property("resIconId", 5).id(13, 2597495611033922040L).flags(4);
        entityBuilder.property("sex", 5).id(12, 7948276744975869056L).flags(4);
        entityBuilder.entityDone();
    }
}
