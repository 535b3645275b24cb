/*
 * Stores ChatRequest objects as rows of a Realm table named "ChatRequest" and routes each of the
 * model's 19 properties through that row. A static schema describes the properties,
 * ChatRequestColumnInfo maps their names to column keys, and the realmGet$/realmSet$ overrides
 * read and write the row held by proxyState. Links to other models are stored as row keys, and the
 * two link lists are wrapped in cached RealmLists. The static helpers bring data in: copyOrUpdate,
 * copy and update work through an identity cache and OsObjectBuilder, insert and insertOrUpdate
 * write native columns directly, and two JSON readers build objects keyed by userid.
 * createDetachedCopy copies a managed object back out to plain objects, down to a depth limit.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.dalretec.modellib.data.model.ChatRequest;
import com.dalretec.modellib.data.model.ChatRequest_Chatcell;
import com.dalretec.modellib.data.model.ChatRequest_Guardian;
import com.dalretec.modellib.data.model.Top_tips;
import com.dalretec.modellib.data.model.gift.Gift;
import com.dalretec.modellib.data.model.msg.BubbleMsgHolder;
import com.dalretec.modellib.data.model.msg.SendMsgInfo;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses ChatRequest so that code typed against the model can receive this row-backed version;
 * the getters below read the row, not anything inherited from the model class.
 */
@SuppressWarnings("all")
public class com_dalretec_modellib_data_model_ChatRequestRealmProxy extends ChatRequest
    implements RealmObjectProxy, com_dalretec_modellib_data_model_ChatRequestRealmProxyInterface {

    /**
     * Holds one long column key per property of ChatRequest, looked up by name when built from a
     * schema and copied field by field when cloned. The 19 passed to super matches the 19 key
     * fields. A property added to the model needs a field here, a lookup in the schema constructor
     * and a line in the copy method, or its key stays at Java's default of 0.
     */
    static final class ChatRequestColumnInfo extends ColumnInfo {
        /**
         * userIdColumn is the key that the primary-key searches in copyOrUpdate,
         * createOrUpdateUsingJsonObject and the insert methods run against.
         */
        long userIdColumn;
        long sendMsgColumn;
        long videoVerifiedColumn;
        long guardianColumn;
        long chatcellColumn;
        long chatTipsColumn;
        long chatTipsStyleColumn;
        long chatPlaceholderColumn;
        long redpackGoldnumPlaceholderColumn;
        long redpackNumPlaceholderColumn;
        long redpackRemarkPlaceholderColumn;
        long redpackNumDoubleColumn;
        long redpackNumDescribeColumn;
        long redPackNumDefDescribeColumn;
        long bodyColumn;
        long chatScreenColumn;
        long chatTopColumn;
        long topTipsColumn;
        long topGiftsColumn;

        /**
         * Resolves every key against the schema entry for "ChatRequest". Each lookup passes the
         * property's name twice plus that entry; userIdColumn is looked up as "userid", the
         * spelling the JSON readers and the error messages use.
         */
        ChatRequestColumnInfo(OsSchemaInfo schemaInfo) {
            super(19);
            // The table name here must stay equal to the strings returned by getSimpleClassName
            // and ClassNameHelper, since all three name the same schema entry.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ChatRequest");
            this.userIdColumn = a("userid", "userid", objectSchemaInfo);
            this.sendMsgColumn = a("sendMsg", "sendMsg", objectSchemaInfo);
            this.videoVerifiedColumn = a("videoVerified", "videoVerified", objectSchemaInfo);
            this.guardianColumn = a("guardian", "guardian", objectSchemaInfo);
            this.chatcellColumn = a("chatcell", "chatcell", objectSchemaInfo);
            this.chatTipsColumn = a("chatTips", "chatTips", objectSchemaInfo);
            this.chatTipsStyleColumn = a("chat_tips_style", "chat_tips_style", objectSchemaInfo);
            this.chatPlaceholderColumn = a("chat_placeholder", "chat_placeholder", objectSchemaInfo);
            this.redpackGoldnumPlaceholderColumn = a("redpack_goldnum_placeholder", "redpack_goldnum_placeholder", objectSchemaInfo);
            this.redpackNumPlaceholderColumn = a("redpack_num_placeholder", "redpack_num_placeholder", objectSchemaInfo);
            this.redpackRemarkPlaceholderColumn = a("redpack_remark_placeholder", "redpack_remark_placeholder", objectSchemaInfo);
            this.redpackNumDoubleColumn = a("redpack_num_double", "redpack_num_double", objectSchemaInfo);
            this.redpackNumDescribeColumn = a("redpack_num_describe", "redpack_num_describe", objectSchemaInfo);
            this.redPackNumDefDescribeColumn = a("redPackNumDefDescribe", "redPackNumDefDescribe", objectSchemaInfo);
            this.bodyColumn = a("body", "body", objectSchemaInfo);
            this.chatScreenColumn = a("chat_screen", "chat_screen", objectSchemaInfo);
            this.chatTopColumn = a("chat_top", "chat_top", objectSchemaInfo);
            this.topTipsColumn = a("top_tips", "top_tips", objectSchemaInfo);
            this.topGiftsColumn = a("topgifts", "topgifts", objectSchemaInfo);
        }

        /**
         * Used by a(boolean): super(src, mutable) takes the base state, then a(src, this) copies
         * the 19 keys, so the clone matches src as it was at the time of the call.
         */
        ChatRequestColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            a(src, this);
        }

        /**
         * Produces a new ChatRequestColumnInfo from this one with the given mutable flag; the
         * copying happens in the constructor above.
         */
        @Override
        protected final ColumnInfo a(boolean mutable) {
            return new ChatRequestColumnInfo(this, mutable);
        }

        /**
         * Copies the keys from src to dst. Both are cast to ChatRequestColumnInfo, so a ColumnInfo
         * of another model throws ClassCastException. Any field not listed here keeps whatever
         * value dst already had.
         */
        @Override
        protected final void a(ColumnInfo src, ColumnInfo dst) {
            final ChatRequestColumnInfo srcInfo = (ChatRequestColumnInfo) src;
            final ChatRequestColumnInfo dstInfo = (ChatRequestColumnInfo) dst;
            dstInfo.userIdColumn = srcInfo.userIdColumn;
            dstInfo.sendMsgColumn = srcInfo.sendMsgColumn;
            dstInfo.videoVerifiedColumn = srcInfo.videoVerifiedColumn;
            dstInfo.guardianColumn = srcInfo.guardianColumn;
            dstInfo.chatcellColumn = srcInfo.chatcellColumn;
            dstInfo.chatTipsColumn = srcInfo.chatTipsColumn;
            dstInfo.chatTipsStyleColumn = srcInfo.chatTipsStyleColumn;
            dstInfo.chatPlaceholderColumn = srcInfo.chatPlaceholderColumn;
            dstInfo.redpackGoldnumPlaceholderColumn = srcInfo.redpackGoldnumPlaceholderColumn;
            dstInfo.redpackNumPlaceholderColumn = srcInfo.redpackNumPlaceholderColumn;
            dstInfo.redpackRemarkPlaceholderColumn = srcInfo.redpackRemarkPlaceholderColumn;
            dstInfo.redpackNumDoubleColumn = srcInfo.redpackNumDoubleColumn;
            dstInfo.redpackNumDescribeColumn = srcInfo.redpackNumDescribeColumn;
            dstInfo.redPackNumDefDescribeColumn = srcInfo.redPackNumDefDescribeColumn;
            dstInfo.bodyColumn = srcInfo.bodyColumn;
            dstInfo.chatScreenColumn = srcInfo.chatScreenColumn;
            dstInfo.chatTopColumn = srcInfo.chatTopColumn;
            dstInfo.topTipsColumn = srcInfo.topTipsColumn;
            dstInfo.topGiftsColumn = srcInfo.topGiftsColumn;
        }
    }

    private static final String NO_ALIAS = "";
    /**
     * Built once when the class initializes, so getExpectedObjectSchemaInfo hands out the same
     * instance on every call.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Declares the expected shape of the "ChatRequest" table: 19 properties in the same order as
     * the column-key fields. The Builder's 19 matches the number of a(...) calls below.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ChatRequest", false, 19, 0);
        // userid is the only property whose first boolean flag is true. It is also the field the
        // rest of the class treats as the primary key: the JSON readers demand it, and its setter
        // refuses changes on a managed object.
        builder.a("", "userid", RealmFieldType.STRING, true, false, false);
        // To-one links name their target by schema name, not by field type. sendMsg, guardian,
        // chatcell and body are the four OBJECT properties, matching the four setters that take a
        // model object.
        builder.a("", "sendMsg", RealmFieldType.OBJECT, "SendMsgInfo");
        // videoVerified is the single INTEGER property and the only one whose last flag is true.
        // The JSON readers reject null for it, and the getter narrows the stored long back to int.
        builder.a("", "videoVerified", RealmFieldType.INTEGER, false, false, true);
        builder.a("", "guardian", RealmFieldType.OBJECT, "ChatRequest_Guardian");
        builder.a("", "chatcell", RealmFieldType.OBJECT, "ChatRequest_Chatcell");
        builder.a("", "chatTips", RealmFieldType.STRING, false, false, false);
        builder.a("", "chat_tips_style", RealmFieldType.STRING, false, false, false);
        builder.a("", "chat_placeholder", RealmFieldType.STRING, false, false, false);
        builder.a("", "redpack_goldnum_placeholder", RealmFieldType.STRING, false, false, false);
        builder.a("", "redpack_num_placeholder", RealmFieldType.STRING, false, false, false);
        builder.a("", "redpack_remark_placeholder", RealmFieldType.STRING, false, false, false);
        builder.a("", "redpack_num_double", RealmFieldType.STRING, false, false, false);
        builder.a("", "redpack_num_describe", RealmFieldType.STRING, false, false, false);
        builder.a("", "redPackNumDefDescribe", RealmFieldType.STRING, false, false, false);
        builder.a("", "body", RealmFieldType.OBJECT, "TeamMsgBodyInfo");
        builder.a("", "chat_screen", RealmFieldType.STRING, false, false, false);
        builder.a("", "chat_top", RealmFieldType.STRING, false, false, false);
        // top_tips and topgifts are LIST properties of Top_tips and Gift. They are the two fields
        // with cached RealmList wrappers and setters that reconcile the stored list.
        builder.a("", "top_tips", RealmFieldType.LIST, "Top_tips");
        builder.a("", "topgifts", RealmFieldType.LIST, "Gift");
        return builder.a();
    }

    /**
     * Returns the instance built at class initialization, not a fresh builder result.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Creates a new column-key map on each call by resolving names against schemaInfo; unlike the
     * expected schema, it is not cached here.
     */
    public static ChatRequestColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new ChatRequestColumnInfo(schemaInfo);
    }

    /**
     * Returns the schema name "ChatRequest", not the Java class name of this proxy.
     */
    public static String getSimpleClassName() {
        return "ChatRequest";
    }

    /**
     * Column keys for this row's table, taken from the context in s0. The field is null until s0
     * has run, and the accessors dereference it without checks.
     */
    private ChatRequestColumnInfo columnInfo;
    /**
     * Ties this proxy to its realm and row. It is created lazily in s0 and returned by J0, which
     * other code uses to read a managed object's row key when storing a link to it.
     */
    private ProxyState<ChatRequest> proxyState;
    /**
     * Cache for realmGet$top_tips. It is filled on the first read and returned as the same
     * instance afterwards, so every caller of the getter shares one list object.
     */
    private RealmList<Top_tips> topTipsList;
    /**
     * Same caching for realmGet$topgifts, kept separate because the two lists use different
     * columns and element types.
     */
    private RealmList<Gift> giftsList;

    com_dalretec_modellib_data_model_ChatRequestRealmProxy() {
        proxyState.i();
        }

        /**
         * Sets up proxy state once. The early return makes repeat calls no-ops, so the context is
         * read only by the first call.
         */
        @Override
    public void s0() {
        if (proxyState != null) {
            return;
        }

        // BaseRealm.q.get() gives the same context object that createFromRow, copyOrUpdate and
        // createOrUpdateUsingJsonObject fill just before constructing a proxy and clear right
        // after.
        final BaseRealm.RealmObjectContext context = BaseRealm.q.get();
        // The context's c() is cast to this model's column info, so a context filled for another
        // model would throw ClassCastException here.
        columnInfo = (ChatRequestColumnInfo) context.c();
        // The state object is created before any of its setters run, so the four values below land
        // on this proxy's own state, and later calls meet the non-null check above.
        proxyState = new ProxyState<ChatRequest>(this);
        proxyState.a(context.e());
        proxyState.b(context.f());
        proxyState.a(context.b());
        proxyState.a(context.d());
        }

        /**
         * Calls proxyState.c().m() and then reads the primary-key column with t(). The string
         * getters below follow the same two steps and differ only in the column key they pass.
         */
        @SuppressWarnings("cast")
        @Override
    public String realmGet$userid() {
        proxyState.c().m();
        return (java.lang.String) proxyState.d().t(columnInfo.userIdColumn);
        }

        @SuppressWarnings("cast")
        @Override
    public SendMsgInfo realmGet$sendMsg() {
        proxyState.c().m();
        // Returns null when the row's n() check on the link column is true. Otherwise the long
        // from r() is passed with SendMsgInfo.class to the realm's a(...), and that result is
        // returned. guardian, chatcell and body use the same pattern with their own class and
        // column.
        if (proxyState.d().n(columnInfo.sendMsgColumn)) {
            return null;

        }
        return proxyState.c().a(SendMsgInfo.class, proxyState.d().r(columnInfo.sendMsgColumn), false, Collections.<String> emptyList());
        }

        @SuppressWarnings("cast")
        @Override
    public int realmGet$videoVerified() {
        proxyState.c().m();
        // The column is read as a long by f() and narrowed with an int cast. A stored value
        // outside the int range would wrap, but values written through this class come from an int
        // and fit.
        return (int) proxyState.d().f(columnInfo.videoVerifiedColumn);
        }

        @SuppressWarnings("cast")
        @Override
    public ChatRequest_Guardian realmGet$guardian() {
        proxyState.c().m();
        if (proxyState.d().n(columnInfo.guardianColumn)) {
            return null;

        }
        return proxyState.c().a(ChatRequest_Guardian.class, proxyState.d().r(columnInfo.guardianColumn), false, Collections.<String> emptyList());
        }

        @SuppressWarnings("cast")
        @Override
    public ChatRequest_Chatcell realmGet$chatcell() {
        proxyState.c().m();
        if (proxyState.d().n(columnInfo.chatcellColumn)) {
            return null;

        }
        return proxyState.c().a(ChatRequest_Chatcell.class, proxyState.d().r(columnInfo.chatcellColumn), false, Collections.<String> emptyList());
        }

        @SuppressWarnings("cast")
        @Override
    public String realmGet$chatTips() {
        proxyState.c().m();
        return (java.lang.String) proxyState.d().t(columnInfo.chatTipsColumn);
        }

        @SuppressWarnings("cast")
        @Override
    public String realmGet$chat_tips_style() {
        proxyState.c().m();
        return (java.lang.String) proxyState.d().t(columnInfo.chatTipsStyleColumn);
        }

        @SuppressWarnings("cast")
        @Override
    public String realmGet$chat_placeholder() {
        proxyState.c().m();
        return (java.lang.String) proxyState.d().t(columnInfo.chatPlaceholderColumn);
        }

        @SuppressWarnings("cast")
        @Override
    public String realmGet$redpack_goldnum_placeholder() {
        proxyState.c().m();
        return (java.lang.String) proxyState.d().t(columnInfo.redpackGoldnumPlaceholderColumn);
        }

        @SuppressWarnings("cast")
        @Override
    public String realmGet$redpack_num_placeholder() {
        proxyState.c().m();
        return (java.lang.String) proxyState.d().t(columnInfo.redpackNumPlaceholderColumn);
        }

        @SuppressWarnings("cast")
        @Override
    public String realmGet$redpack_remark_placeholder() {
        proxyState.c().m();
        return (java.lang.String) proxyState.d().t(columnInfo.redpackRemarkPlaceholderColumn);
        }

        @SuppressWarnings("cast")
        @Override
    public String realmGet$redpack_num_double() {
        proxyState.c().m();
        return (java.lang.String) proxyState.d().t(columnInfo.redpackNumDoubleColumn);
        }

        @SuppressWarnings("cast")
        @Override
    public String realmGet$redpack_num_describe() {
        proxyState.c().m();
        return (java.lang.String) proxyState.d().t(columnInfo.redpackNumDescribeColumn);
        }

        @SuppressWarnings("cast")
        @Override
    public String realmGet$redPackNumDefDescribe() {
        proxyState.c().m();
        return (java.lang.String) proxyState.d().t(columnInfo.redPackNumDefDescribeColumn);
        }

        @SuppressWarnings("cast")
        @Override
    public BubbleMsgHolder realmGet$body() {
        proxyState.c().m();
        if (proxyState.d().n(columnInfo.bodyColumn)) {
            return null;

        }
        return proxyState.c().a(BubbleMsgHolder.class, proxyState.d().r(columnInfo.bodyColumn), false, Collections.<String> emptyList());
        }

        @SuppressWarnings("cast")
        @Override
    public String realmGet$chat_screen() {
        proxyState.c().m();
        return (java.lang.String) proxyState.d().t(columnInfo.chatScreenColumn);
        }

        @SuppressWarnings("cast")
        @Override
    public String realmGet$chat_top() {
        proxyState.c().m();
        return (java.lang.String) proxyState.d().t(columnInfo.chatTopColumn);
        }

        /**
         * Returns the live list for top_tips. The first call wraps the OsList that the row's g()
         * gives for the column in a RealmList bound to the realm. Later calls return that cached
         * wrapper without going back to the row.
         */
        @Override
    public RealmList<Top_tips> realmGet$top_tips() {
        proxyState.c().m();
        // use the cached value if available
        if (topTipsList != null) {
            return topTipsList;
        } else {
            OsList osList = proxyState.d().g(columnInfo.topTipsColumn);
            // The wrapper is kept in topTipsList before it is returned; this is what makes later
            // calls take the cached branch above.
            topTipsList = new RealmList<Top_tips>(Top_tips.class, osList, proxyState.c());
            return topTipsList;
        }
        }

        /**
         * Same lazy wrapping as realmGet$top_tips, for topGiftsColumn and Gift elements, cached in
         * giftsList.
         */
        @Override
    public RealmList<Gift> realmGet$topgifts() {
        proxyState.c().m();
        // use the cached value if available
        if (giftsList != null) {
            return giftsList;
        } else {
            OsList osList = proxyState.d().g(columnInfo.topGiftsColumn);
            giftsList = new RealmList<Gift>(Gift.class, osList, proxyState.c());
            return giftsList;
        }
        }

        /**
         * Outside the f() branch this setter ends in RealmException unless m() throws first.
         * Inside f() it returns without writing, so the key is only set when the row is created,
         * through OsObjectBuilder or createRowWithPrimaryKey in the helpers below.
         */
        @Override
    public void realmSet$userid(String value) {
        if (proxyState.f()) {
            // While the object is still under construction the primary key is left untouched here.
            return;
        }
        // Primary key fields are not allowed to be changed once an object is managed.
        proxyState.c().m();
        throw new RealmException("Primary key field 'userid' cannot be changed after object was created.");
    }

        /**
         * Stores a to-one link by writing the linked object's row key into sendMsgColumn. Two
         * paths depend on proxyState.f(): the first writes through the row's table with a trailing
         * true, the second writes on the row itself after m(). A null value takes the row's k()
         * call on the column in both paths.
         */
        @Override
    public void realmSet$sendMsg(SendMsgInfo value) {
        Realm realm = (Realm) proxyState.c();
        if (proxyState.f()) {
            // In the f() path, the write is skipped when a() is false, and also when "sendMsg" is
            // in proxyState.b(). The link and list setters check the same six names that
            // createOrUpdateUsingJsonObject can put in excludeFields.
            if (!proxyState.a()) {
                return;
            }
            if (proxyState.b().contains("sendMsg")) {
                return;
            }
            // A value that is not yet managed is replaced by the result of realm.a(value, no
            // flags) before the link is written. The cast to RealmObjectProxy below therefore
            // receives that call's result, not the caller's plain instance.
            if (value != null && !RealmObject.isManaged((RealmModel) value)) {
                value = realm.a(value, new ImportFlag[] {});
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.k(columnInfo.sendMsgColumn);
            } else {
                proxyState.a(value);
                // The target's row key, read through J0().d().c(), is stored at this row's own key
                // row.c() in sendMsgColumn, after proxyState.a(value) has been called on the
                // target.
                row.a().a(columnInfo.sendMsgColumn, row.c(), ((RealmObjectProxy) value).J0().d().c(), true);
            }
        } else {
            // Outside f(), nothing is replaced. The value must already be a RealmObjectProxy,
            // since it is cast directly, and proxyState.a(value) runs before the link is set, as
            // in the first path.
            proxyState.c().m();
            if (value == null) {
                proxyState.d().k(columnInfo.sendMsgColumn);
            } else {
                proxyState.a(value);
                proxyState.d().a(columnInfo.sendMsgColumn, ((RealmObjectProxy) value).J0().d().c());
            }
        }
    }

        /**
         * Widens the int to long for storage. There is no null case because the parameter is a
         * primitive, which matches both JSON readers throwing on null for this key.
         */
        @Override
    public void realmSet$videoVerified(int value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            row.a().b(columnInfo.videoVerifiedColumn, row.c(), (long)value, true);
        } else {
            proxyState.c().m();
            proxyState.d().b(columnInfo.videoVerifiedColumn, (long)value);
        }
    }

        /**
         * Same link-writing flow as realmSet$sendMsg, on guardianColumn with the excluded name
         * "guardian". Unmanaged values are replaced only in the f() path.
         */
        @Override
    public void realmSet$guardian(ChatRequest_Guardian value) {
        Realm realm = (Realm) proxyState.c();
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            if (proxyState.b().contains("guardian")) {
                return;
            }
            if (value != null && !RealmObject.isManaged((RealmModel) value)) {
                value = realm.a(value, new ImportFlag[] {});
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.k(columnInfo.guardianColumn);
            } else {
                proxyState.a(value);
                row.a().a(columnInfo.guardianColumn, row.c(), ((RealmObjectProxy) value).J0().d().c(), true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().k(columnInfo.guardianColumn);
            } else {
                proxyState.a(value);
                proxyState.d().a(columnInfo.guardianColumn, ((RealmObjectProxy) value).J0().d().c());
            }
        }
    }

        /**
         * Same link-writing flow again, on chatcellColumn with the excluded name "chatcell" and a
         * ChatRequest_Chatcell value.
         */
        @Override
    public void realmSet$chatcell(ChatRequest_Chatcell value) {
        Realm realm = (Realm) proxyState.c();
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            if (proxyState.b().contains("chatcell")) {
                return;
            }
            if (value != null && !RealmObject.isManaged((RealmModel) value)) {
                value = realm.a(value, new ImportFlag[] {});
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.k(columnInfo.chatcellColumn);
            } else {
                proxyState.a(value);
                row.a().a(columnInfo.chatcellColumn, row.c(), ((RealmObjectProxy) value).J0().d().c(), true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().k(columnInfo.chatcellColumn);
            } else {
                proxyState.a(value);
                proxyState.d().a(columnInfo.chatcellColumn, ((RealmObjectProxy) value).J0().d().c());
            }
        }
    }

        /**
         * String columns handle null apart from text. Unlike the link setters, there is no
         * excluded-name check here: in the f() path the sole guard is proxyState.a().
         */
        @Override
    public void realmSet$chatTips(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            // In the f() path, null goes to the table call a(column, rowKey, true) and text to
            // a(column, rowKey, value, true), with the row key taken from row.c().
            if (value == null) {
                row.a().a(columnInfo.chatTipsColumn, row.c(), true);
            } else {
                row.a().a(columnInfo.chatTipsColumn, row.c(), value, true);
            }
        } else {
            proxyState.c().m();
            // Outside f(), null goes to the row's o(column) and text to a(column, value), both
            // after m().
            if (value == null) {
                proxyState.d().o(columnInfo.chatTipsColumn);
            } else {
                proxyState.d().a(columnInfo.chatTipsColumn, value);
            }
        }
    }

        /**
         * Same null split as realmSet$chatTips, on chatTipsStyleColumn; the JSON readers pass null
         * here for an explicit JSON null.
         */
        @Override
    public void realmSet$chat_tips_style(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(columnInfo.chatTipsStyleColumn, row.c(), true);
            } else {
                row.a().a(columnInfo.chatTipsStyleColumn, row.c(), value, true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().o(columnInfo.chatTipsStyleColumn);
            } else {
                proxyState.d().a(columnInfo.chatTipsStyleColumn, value);
            }
        }
    }

        /**
         * Same null split, on chatPlaceholderColumn; insert skips a null value for this field,
         * while insertOrUpdate writes it with nativeSetNull.
         */
        @Override
    public void realmSet$chat_placeholder(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(columnInfo.chatPlaceholderColumn, row.c(), true);
            } else {
                row.a().a(columnInfo.chatPlaceholderColumn, row.c(), value, true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().o(columnInfo.chatPlaceholderColumn);
            } else {
                proxyState.d().a(columnInfo.chatPlaceholderColumn, value);
            }
        }
    }

        /**
         * Same null split, on redpackGoldnumPlaceholderColumn; the value is stored as given, with
         * no parsing into a number.
         */
        @Override
    public void realmSet$redpack_goldnum_placeholder(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(columnInfo.redpackGoldnumPlaceholderColumn, row.c(), true);
            } else {
                row.a().a(columnInfo.redpackGoldnumPlaceholderColumn, row.c(), value, true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().o(columnInfo.redpackGoldnumPlaceholderColumn);
            } else {
                proxyState.d().a(columnInfo.redpackGoldnumPlaceholderColumn, value);
            }
        }
    }

        @Override
    public void realmSet$redpack_num_placeholder(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(columnInfo.redpackNumPlaceholderColumn, row.c(), true);
            } else {
                row.a().a(columnInfo.redpackNumPlaceholderColumn, row.c(), value, true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().o(columnInfo.redpackNumPlaceholderColumn);
            } else {
                proxyState.d().a(columnInfo.redpackNumPlaceholderColumn, value);
            }
        }
    }

        @Override
    public void realmSet$redpack_remark_placeholder(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(columnInfo.redpackRemarkPlaceholderColumn, row.c(), true);
            } else {
                row.a().a(columnInfo.redpackRemarkPlaceholderColumn, row.c(), value, true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().o(columnInfo.redpackRemarkPlaceholderColumn);
            } else {
                proxyState.d().a(columnInfo.redpackRemarkPlaceholderColumn, value);
            }
        }
    }

        /**
         * Same null split, on redpackNumDoubleColumn; despite the property's name, the schema
         * declares it STRING, and the text is stored unconverted.
         */
        @Override
    public void realmSet$redpack_num_double(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(columnInfo.redpackNumDoubleColumn, row.c(), true);
            } else {
                row.a().a(columnInfo.redpackNumDoubleColumn, row.c(), value, true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().o(columnInfo.redpackNumDoubleColumn);
            } else {
                proxyState.d().a(columnInfo.redpackNumDoubleColumn, value);
            }
        }
    }

        @Override
    public void realmSet$redpack_num_describe(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(columnInfo.redpackNumDescribeColumn, row.c(), true);
            } else {
                row.a().a(columnInfo.redpackNumDescribeColumn, row.c(), value, true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().o(columnInfo.redpackNumDescribeColumn);
            } else {
                proxyState.d().a(columnInfo.redpackNumDescribeColumn, value);
            }
        }
    }

        @Override
    public void realmSet$redPackNumDefDescribe(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(columnInfo.redPackNumDefDescribeColumn, row.c(), true);
            } else {
                row.a().a(columnInfo.redPackNumDefDescribeColumn, row.c(), value, true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().o(columnInfo.redPackNumDefDescribeColumn);
            } else {
                proxyState.d().a(columnInfo.redPackNumDefDescribeColumn, value);
            }
        }
    }

        /**
         * Same as the other link setters, writing bodyColumn from a BubbleMsgHolder, with "body"
         * as the excluded name.
         */
        @Override
    public void realmSet$body(BubbleMsgHolder value) {
        Realm realm = (Realm) proxyState.c();
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            if (proxyState.b().contains("body")) {
                return;
            }
            if (value != null && !RealmObject.isManaged((RealmModel) value)) {
                value = realm.a(value, new ImportFlag[] {});
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.k(columnInfo.bodyColumn);
            } else {
                proxyState.a(value);
                row.a().a(columnInfo.bodyColumn, row.c(), ((RealmObjectProxy) value).J0().d().c(), true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().k(columnInfo.bodyColumn);
            } else {
                proxyState.a(value);
                proxyState.d().a(columnInfo.bodyColumn, ((RealmObjectProxy) value).J0().d().c());
            }
        }
    }

        /**
         * Same null split, on chatScreenColumn.
         */
        @Override
    public void realmSet$chat_screen(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(columnInfo.chatScreenColumn, row.c(), true);
            } else {
                row.a().a(columnInfo.chatScreenColumn, row.c(), value, true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().o(columnInfo.chatScreenColumn);
            } else {
                proxyState.d().a(columnInfo.chatScreenColumn, value);
            }
        }
    }

        /**
         * Same null split, on chatTopColumn; this is the last plain string property in schema
         * order.
         */
        @Override
    public void realmSet$chat_top(String value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            Row row = this.proxyState.d();
            if (value == null) {
                row.a().a(columnInfo.chatTopColumn, row.c(), true);
            } else {
                row.a().a(columnInfo.chatTopColumn, row.c(), value, true);
            }
        } else {
            proxyState.c().m();
            if (value == null) {
                proxyState.d().o(columnInfo.chatTopColumn);
            } else {
                proxyState.d().a(columnInfo.chatTopColumn, value);
            }
        }
    }

        /**
         * Replaces the contents of the top_tips link list with value, reusing existing slots when
         * the counts match.
         */
        @Override
    public void realmSet$top_tips(RealmList<Top_tips> value) {
        // In the f() path, the method returns early when a() is false or "top_tips" is excluded.
        // Otherwise it falls through to the shared write below, unlike the link setters, which
        // finish inside their branch.
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            if (proxyState.b().contains("top_tips")) {
                return;
            }
            // An unmanaged list is rebuilt as a new list. Null items and managed items are kept as
            // they are, and other items are replaced by realm.a(item, no flags). The caller's list
            // object is only read, not changed.
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.c();
                RealmList<Top_tips> original = value;
                value = new RealmList<Top_tips>();
                for (Top_tips item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item, new ImportFlag[] {}));
                    }
                }
            }
        }
        // Both paths reach m() and the OsList for the column. Outside f(), unmanaged items are not
        // replaced, so each element must already cast to RealmObjectProxy.
        proxyState.c().m();
        OsList links = proxyState.d().g(columnInfo.topTipsColumn);
        // When the sizes match, each slot is overwritten in place. Example: 3 stored links and a
        // 3-item value give g(0,k0), g(1,k1), g(2,k2). A 2-item value takes the else branch
        // instead: g() once, then c(k0) and c(k1).
        if (value != null && value.size() == links.i()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a((Top_tips) linkedObject);
                links.g(i, ((RealmObjectProxy) linkedObject).J0().d().c());
            }
        } else {
            links.g();
            // A null value stops right after g(), with nothing appended.
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a((Top_tips) linkedObject);
                links.c(((RealmObjectProxy) linkedObject).J0().d().c());
            }
        }
    }

        /**
         * Same reconciliation as realmSet$top_tips, for the topgifts column and Gift items; the
         * excluded name checked is "topgifts".
         */
        @Override
    public void realmSet$topgifts(RealmList<Gift> value) {
        if (proxyState.f()) {
            if (!proxyState.a()) {
                return;
            }
            if (proxyState.b().contains("topgifts")) {
                return;
            }
            if (value != null && !value.isManaged()) {
                Realm realm = (Realm) proxyState.c();
                RealmList<Gift> original = value;
                value = new RealmList<Gift>();
                for (Gift item : original) {
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.a(item, new ImportFlag[] {}));
                    }
                }
            }
        }
        proxyState.c().m();
        OsList links = proxyState.d().g(columnInfo.topGiftsColumn);
        if (value != null && value.size() == links.i()) {
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a((Gift) linkedObject);
                links.g(i, ((RealmObjectProxy) linkedObject).J0().d().c());
            }
        } else {
            links.g();
            if (value == null) {
                return;
            }
            int objectCount = value.size();
            for (int i = 0; i < objectCount; i++) {
                RealmModel linkedObject = value.get(i);
                proxyState.a((Gift) linkedObject);
                links.c(((RealmObjectProxy) linkedObject).J0().d().c());
            }
        }
    }

    /**
     * Exposes proxyState. The static helpers call J0() on managed objects to reach their realm and
     * row key.
     */
    @Override
    public ProxyState<?> J0() {
        return proxyState;
    }

    /**
     * Builds a one-line summary by reading every property through the getters. Example:
     * ChatRequest =
     * proxy[{userid:u1},{sendMsg:null},{videoVerified:1},...,{top_tips:RealmList<Top_tips>[2]},{topgifts:RealmList<Gift>[0]}].
     */
    @Override
    public String toString() {
        // When RealmObject.isValid is false, the method returns "Invalid object" before any getter
        // runs, so such an object's row is not read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ChatRequest = proxy[");
        stringBuilder.append("{userid:");
        stringBuilder.append(realmGet$userid() != null ? realmGet$userid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendMsg:");
        // Links print a fixed type label or "null", not the linked object's content, which keeps
        // the output flat even if a linked object points back to this one.
        stringBuilder.append(realmGet$sendMsg() != null ? "SendMsgInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoVerified:");
        stringBuilder.append(realmGet$videoVerified());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{guardian:");
        stringBuilder.append(realmGet$guardian() != null ? "ChatRequest_Guardian" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatcell:");
        stringBuilder.append(realmGet$chatcell() != null ? "ChatRequest_Chatcell" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chatTips:");
        stringBuilder.append(realmGet$chatTips() != null ? realmGet$chatTips() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chat_tips_style:");
        stringBuilder.append(realmGet$chat_tips_style() != null ? realmGet$chat_tips_style() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chat_placeholder:");
        stringBuilder.append(realmGet$chat_placeholder() != null ? realmGet$chat_placeholder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redpack_goldnum_placeholder:");
        stringBuilder.append(realmGet$redpack_goldnum_placeholder() != null ? realmGet$redpack_goldnum_placeholder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redpack_num_placeholder:");
        stringBuilder.append(realmGet$redpack_num_placeholder() != null ? realmGet$redpack_num_placeholder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redpack_remark_placeholder:");
        stringBuilder.append(realmGet$redpack_remark_placeholder() != null ? realmGet$redpack_remark_placeholder() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redpack_num_double:");
        stringBuilder.append(realmGet$redpack_num_double() != null ? realmGet$redpack_num_double() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redpack_num_describe:");
        stringBuilder.append(realmGet$redpack_num_describe() != null ? realmGet$redpack_num_describe() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{redPackNumDefDescribe:");
        stringBuilder.append(realmGet$redPackNumDefDescribe() != null ? realmGet$redPackNumDefDescribe() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{body:");
        stringBuilder.append(realmGet$body() != null ? "TeamMsgBodyInfo" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chat_screen:");
        stringBuilder.append(realmGet$chat_screen() != null ? realmGet$chat_screen() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{chat_top:");
        stringBuilder.append(realmGet$chat_top() != null ? realmGet$chat_top() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{top_tips:");
        // Lists print only their size, read through the cached list getters. Calling toString
        // therefore fills topTipsList and giftsList if they were still null.
        stringBuilder.append("RealmList<Top_tips>[").append(realmGet$top_tips().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{topgifts:");
        stringBuilder.append("RealmList<Gift>[").append(realmGet$topgifts().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the realm's r0() string, the table name and the row key with the 17/31 pattern. The
     * key's high and low 32 bits are XORed before the int cast. Example: key 5 gives 5; if both
     * strings hash to 0, the result is 31*(31*(31*17+0)+0)+5 = 506452.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.c().r0();
        String tableName = proxyState.d().a().f();
        long rowIndex = proxyState.d().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they have the same class, their realms' r0() strings match (two
     * nulls count as a match), the realms' x0() values and version IDs match, and they share the
     * table name and row key. A plain ChatRequest with identical field values is unequal, because
     * the class check fails.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;

        com_dalretec_modellib_data_model_ChatRequestRealmProxy aChatRequest = (com_dalretec_modellib_data_model_ChatRequestRealmProxy)o;

        String path = proxyState.c().r0();
        String otherPath = aChatRequest.proxyState.c().r0();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (proxyState.c().x0() != aChatRequest.proxyState.c().x0()) return false;
        // getVersionID() must not return null on this side, since equals is called directly on its
        // result.
        if (!proxyState.c().e.getVersionID().equals(aChatRequest.proxyState.c().e.getVersionID())) return false;

        String tableName = proxyState.d().a().f();
        String otherTableName = aChatRequest.proxyState.d().a().f();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.d().c() != aChatRequest.proxyState.d().c()) return false;

        return true;
    }

    /**
     * Entry point for bringing a ChatRequest into the realm. A managed, non-frozen object whose
     * realm r0() equals this realm's is returned as is; one whose realm has a different b throws.
     * Next, the identity cache is consulted. When update is true, the userid row is then searched:
     * a hit wraps that row and applies update(), while a miss, or update false, falls through to
     * copy().
     */
    public static ChatRequest copyOrUpdate(Realm realm, ChatRequestColumnInfo columnInfo, ChatRequest object, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.J0().c() != null) {
                final BaseRealm otherRealm = proxy.J0().c();
                // This compares the b values of the two realms; per the exception text, it rejects
                // objects from Realm instances on other threads.
                if (otherRealm.b != realm.b) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.r0().equals(realm.r0())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
        // cache maps source objects to their managed counterparts for the whole operation, so an
        // object reached twice through links, including this one through a cycle, ends up as one
        // row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (ChatRequest) cachedRealmObject;
        }

        com_dalretec_modellib_data_model_ChatRequestRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.c(ChatRequest.class);
            long pkColumnIndex = columnInfo.userIdColumn;
            String value = object.realmGet$userid();
            long rowIndex = Table.NO_MATCH;
            // A null userid is searched with d(pk) and a non-null one with b(pk, value); the
            // result is compared against Table.NO_MATCH.
            if (value == null) {
                rowIndex = table.d(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, value);
            }
            // A missing row turns the call into a plain copy even though update was requested, and
            // copy still receives the original update flag, which it passes on to nested copies.
            if (rowIndex == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The context holds the found row only while the proxy is constructed, and it is
                // cleared in finally, so a throw during construction does not leave this row in
                // the shared context.
                try {
                    objectContext.a(realm, table.i(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new com_dalretec_modellib_data_model_ChatRequestRealmProxy();
                    // Caching before update() runs lets nested copies that lead back to this
                    // object reuse the proxy instead of searching again.
                    cache.put(object, realmObject);
                } finally {
                    objectContext.a();
                }
            }
        }

        return (canUpdate) ? update(realm, columnInfo, realmObject, object, cache, flags) : copy(realm, columnInfo, object, update, cache, flags);
    }

    /**
     * Creates a new row from obj. The scalars, including the primary key, are collected in an
     * OsObjectBuilder, and the row is created and wrapped by createFromRow. Links and lists are
     * then set through the proxy's own setters, recursing into the linked models' copyOrUpdate
     * with the caller's update flag.
     */
    public static ChatRequest copy(Realm realm, ChatRequestColumnInfo columnInfo, ChatRequest obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // This second cache check covers direct calls to copy that do not go through copyOrUpdate.
        RealmObjectProxy cachedRealmObject = cache.get(obj);
        if (cachedRealmObject != null) {
            return (ChatRequest) cachedRealmObject;
        }

        final ChatRequest object = obj;
        final Table table = realm.c(ChatRequest.class);

        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The primary key goes into the builder with the other scalars, so the row is created with
        // its key set, and the key setter's exception is never reached.
        builder.a(columnInfo.userIdColumn, object.realmGet$userid());
        // The primitive is boxed because the builder takes an object here; it cannot be null.
        builder.a(columnInfo.videoVerifiedColumn, Integer.valueOf(object.realmGet$videoVerified()));
        builder.a(columnInfo.chatTipsColumn, object.realmGet$chatTips());
        builder.a(columnInfo.chatTipsStyleColumn, object.realmGet$chat_tips_style());
        builder.a(columnInfo.chatPlaceholderColumn, object.realmGet$chat_placeholder());
        builder.a(columnInfo.redpackGoldnumPlaceholderColumn, object.realmGet$redpack_goldnum_placeholder());
        builder.a(columnInfo.redpackNumPlaceholderColumn, object.realmGet$redpack_num_placeholder());
        builder.a(columnInfo.redpackRemarkPlaceholderColumn, object.realmGet$redpack_remark_placeholder());
        builder.a(columnInfo.redpackNumDoubleColumn, object.realmGet$redpack_num_double());
        builder.a(columnInfo.redpackNumDescribeColumn, object.realmGet$redpack_num_describe());
        builder.a(columnInfo.redPackNumDefDescribeColumn, object.realmGet$redPackNumDefDescribe());
        builder.a(columnInfo.chatScreenColumn, object.realmGet$chat_screen());
        builder.a(columnInfo.chatTopColumn, object.realmGet$chat_top());

        // Create the underlying object and cache it before setting any object/objectlist references. This will allow us to break any circular dependencies by using the object cache.
        com_dalretec_modellib_data_model_ChatRequestRealmProxy realmObjectCopy = (com_dalretec_modellib_data_model_ChatRequestRealmProxy) createFromRow(realm, builder.a());
        cache.put(obj, realmObjectCopy);

        // Each link is resolved in order: null clears the link, a cached counterpart is reused,
        // and otherwise the nested model is copied or updated. realm.s0().a(SendMsgInfo.class)
        // supplies that model's column info, cast to its own ColumnInfo type.
        SendMsgInfo sendMsgObj = object.realmGet$sendMsg();
        if (sendMsgObj == null) {
            realmObjectCopy.realmSet$sendMsg((SendMsgInfo) null);
        } else {
            SendMsgInfo cachesendMsg = (SendMsgInfo) cache.get(sendMsgObj);
            if (cachesendMsg != null) {
                realmObjectCopy.realmSet$sendMsg((SendMsgInfo) cachesendMsg);
            } else {
                realmObjectCopy.realmSet$sendMsg(com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.SendMsgInfoColumnInfo) realm.s0().a(SendMsgInfo.class), sendMsgObj, update, cache, flags));
            }
        }

        ChatRequest_Guardian guardianObj = object.realmGet$guardian();
        if (guardianObj == null) {
            realmObjectCopy.realmSet$guardian((ChatRequest_Guardian) null);
        } else {
            ChatRequest_Guardian cacheguardian = (ChatRequest_Guardian) cache.get(guardianObj);
            if (cacheguardian != null) {
                realmObjectCopy.realmSet$guardian((ChatRequest_Guardian) cacheguardian);
            } else {
                realmObjectCopy.realmSet$guardian(com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.copyOrUpdate(realm, (com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.ChatRequest_GuardianColumnInfo) realm.s0().a(ChatRequest_Guardian.class), guardianObj, update, cache, flags));
            }
        }

        ChatRequest_Chatcell chatcellObj = object.realmGet$chatcell();
        if (chatcellObj == null) {
            realmObjectCopy.realmSet$chatcell((ChatRequest_Chatcell) null);
        } else {
            ChatRequest_Chatcell cachechatcell = (ChatRequest_Chatcell) cache.get(chatcellObj);
            if (cachechatcell != null) {
                realmObjectCopy.realmSet$chatcell((ChatRequest_Chatcell) cachechatcell);
            } else {
                realmObjectCopy.realmSet$chatcell(com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.copyOrUpdate(realm, (com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.ChatRequest_ChatcellColumnInfo) realm.s0().a(ChatRequest_Chatcell.class), chatcellObj, update, cache, flags));
            }
        }

        BubbleMsgHolder bodyObj = object.realmGet$body();
        if (bodyObj == null) {
            realmObjectCopy.realmSet$body((BubbleMsgHolder) null);
        } else {
            BubbleMsgHolder cachebody = (BubbleMsgHolder) cache.get(bodyObj);
            if (cachebody != null) {
                realmObjectCopy.realmSet$body((BubbleMsgHolder) cachebody);
            } else {
                realmObjectCopy.realmSet$body(com_dalretec_modellib_data_model_msg_BubbleMsgHolderRealmProxy.copyOrUpdate(realm, (com_dalretec_modellib_data_model_msg_BubbleMsgHolderRealmProxy.BubbleMsgHolderColumnInfo) realm.s0().a(BubbleMsgHolder.class), bodyObj, update, cache, flags));
            }
        }

        RealmList<Top_tips> listtop_tips = object.realmGet$top_tips();
        if (listtop_tips != null) {
            RealmList<Top_tips> extop_tips = realmObjectCopy.realmGet$top_tips();
            // The new row's list is cleared before it is filled. A null source list skips the
            // whole block, leaving the list as createFromRow returned it.
            extop_tips.clear();
            for (int i = 0; i < listtop_tips.size(); i++) {
                Top_tips itemlisttop_tips = listtop_tips.get(i);
                Top_tips cachetop_tips = (Top_tips) cache.get(itemlisttop_tips);
                if (cachetop_tips != null) {
                    extop_tips.add(cachetop_tips);
                } else {
                    // Items are appended in source order. A duplicate in the source is resolved
                    // through the cache on its second visit, so the list gets a second link to the
                    // same managed item.
                    extop_tips.add(com_dalretec_modellib_data_model_Top_tipsRealmProxy.copyOrUpdate(realm, (com_dalretec_modellib_data_model_Top_tipsRealmProxy.Top_tipsColumnInfo) realm.s0().a(Top_tips.class), itemlisttop_tips, update, cache, flags));
                }
            }
        }

        RealmList<Gift> listgift = object.realmGet$topgifts();
        if (listgift != null) {
            RealmList<Gift> exgift = realmObjectCopy.realmGet$topgifts();
            exgift.clear();
            for (int i = 0; i < listgift.size(); i++) {
                Gift itemlistgift = listgift.get(i);
                Gift cachegift = (Gift) cache.get(itemlistgift);
                if (cachegift != null) {
                    exgift.add(cachegift);
                } else {
                    exgift.add(com_dalretec_modellib_data_model_gift_GiftRealmProxy.copyOrUpdate(realm, (com_dalretec_modellib_data_model_gift_GiftRealmProxy.GiftColumnInfo) realm.s0().a(Gift.class), itemlistgift, update, cache, flags));
                }
            }
        }

        // Returns the proxy bound to the new row, which is also the value stored in cache for obj.
        return realmObjectCopy;
    }

    /**
     * Overwrites the existing row behind realmObject with every property of newObject. All values,
     * including links and lists, are added to one OsObjectBuilder, and the method makes no other
     * write to the row. builder.g() is called once after they are all in, and the method returns
     * realmObject itself, not a new proxy.
     */
    static ChatRequest update(Realm realm, ChatRequestColumnInfo columnInfo, ChatRequest realmObject, ChatRequest newObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Table table = realm.c(ChatRequest.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // The key is written with newObject's own value, which is the value copyOrUpdate used to
        // find this row.
        builder.a(columnInfo.userIdColumn, newObject.realmGet$userid());

        SendMsgInfo sendMsgObj = newObject.realmGet$sendMsg();
        if (sendMsgObj == null) {
            // A null link is passed to builder.l(column) in place of a value, so a link that
            // newObject lacks is not carried over from the old row.
            builder.l(columnInfo.sendMsgColumn);
        } else {
            SendMsgInfo cachesendMsg = (SendMsgInfo) cache.get(sendMsgObj);
            if (cachesendMsg != null) {
                builder.a(columnInfo.sendMsgColumn, cachesendMsg);
            } else {
                // Nested objects are copied with update true here regardless of the flag the
                // copyOrUpdate caller passed, so linked rows with matching keys are updated too.
                builder.a(columnInfo.sendMsgColumn, com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.copyOrUpdate(realm, (com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.SendMsgInfoColumnInfo) realm.s0().a(SendMsgInfo.class), sendMsgObj, true, cache, flags));
            }
        }
        builder.a(columnInfo.videoVerifiedColumn, Integer.valueOf(newObject.realmGet$videoVerified()));

        ChatRequest_Guardian guardianObj = newObject.realmGet$guardian();
        if (guardianObj == null) {
            builder.l(columnInfo.guardianColumn);
        } else {
            ChatRequest_Guardian cacheguardian = (ChatRequest_Guardian) cache.get(guardianObj);
            if (cacheguardian != null) {
                builder.a(columnInfo.guardianColumn, cacheguardian);
            } else {
                builder.a(columnInfo.guardianColumn, com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.copyOrUpdate(realm, (com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.ChatRequest_GuardianColumnInfo) realm.s0().a(ChatRequest_Guardian.class), guardianObj, true, cache, flags));
            }
        }

        ChatRequest_Chatcell chatcellObj = newObject.realmGet$chatcell();
        if (chatcellObj == null) {
            builder.l(columnInfo.chatcellColumn);
        } else {
            ChatRequest_Chatcell cachechatcell = (ChatRequest_Chatcell) cache.get(chatcellObj);
            if (cachechatcell != null) {
                builder.a(columnInfo.chatcellColumn, cachechatcell);
            } else {
                builder.a(columnInfo.chatcellColumn, com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.copyOrUpdate(realm, (com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.ChatRequest_ChatcellColumnInfo) realm.s0().a(ChatRequest_Chatcell.class), chatcellObj, true, cache, flags));
            }
        }
        builder.a(columnInfo.chatTipsColumn, newObject.realmGet$chatTips());
        builder.a(columnInfo.chatTipsStyleColumn, newObject.realmGet$chat_tips_style());
        builder.a(columnInfo.chatPlaceholderColumn, newObject.realmGet$chat_placeholder());
        builder.a(columnInfo.redpackGoldnumPlaceholderColumn, newObject.realmGet$redpack_goldnum_placeholder());
        builder.a(columnInfo.redpackNumPlaceholderColumn, newObject.realmGet$redpack_num_placeholder());
        builder.a(columnInfo.redpackRemarkPlaceholderColumn, newObject.realmGet$redpack_remark_placeholder());
        builder.a(columnInfo.redpackNumDoubleColumn, newObject.realmGet$redpack_num_double());
        builder.a(columnInfo.redpackNumDescribeColumn, newObject.realmGet$redpack_num_describe());
        builder.a(columnInfo.redPackNumDefDescribeColumn, newObject.realmGet$redPackNumDefDescribe());

        BubbleMsgHolder bodyObj = newObject.realmGet$body();
        if (bodyObj == null) {
            builder.l(columnInfo.bodyColumn);
        } else {
            BubbleMsgHolder cachebody = (BubbleMsgHolder) cache.get(bodyObj);
            if (cachebody != null) {
                builder.a(columnInfo.bodyColumn, cachebody);
            } else {
                builder.a(columnInfo.bodyColumn, com_dalretec_modellib_data_model_msg_BubbleMsgHolderRealmProxy.copyOrUpdate(realm, (com_dalretec_modellib_data_model_msg_BubbleMsgHolderRealmProxy.BubbleMsgHolderColumnInfo) realm.s0().a(BubbleMsgHolder.class), bodyObj, true, cache, flags));
            }
        }
        builder.a(columnInfo.chatScreenColumn, newObject.realmGet$chat_screen());
        builder.a(columnInfo.chatTopColumn, newObject.realmGet$chat_top());

        // Each list is rebuilt from newObject's items, each resolved through the cache or a nested
        // copyOrUpdate with update true, and then handed whole to builder.l(column, list).
        RealmList<Top_tips> listtop_tips = newObject.realmGet$top_tips();
        if (listtop_tips != null) {
            RealmList<Top_tips> managedtop_tips = new RealmList<Top_tips>();
            for (int i = 0; i < listtop_tips.size(); i++) {
                Top_tips itemlisttop_tips = listtop_tips.get(i);
                Top_tips cachetop_tips = (Top_tips) cache.get(itemlisttop_tips);
                if (cachetop_tips != null) {
                    managedtop_tips.add(cachetop_tips);
                } else {
                    managedtop_tips.add(com_dalretec_modellib_data_model_Top_tipsRealmProxy.copyOrUpdate(realm, (com_dalretec_modellib_data_model_Top_tipsRealmProxy.Top_tipsColumnInfo) realm.s0().a(Top_tips.class), itemlisttop_tips, true, cache, flags));
                }
            }
            builder.l(columnInfo.topTipsColumn, managedtop_tips);
        } else {
            // A null source list goes through the same builder.l call with a new empty RealmList,
            // not through the link form used for null objects.
            builder.l(columnInfo.topTipsColumn, new RealmList<Top_tips>());
        }

        RealmList<Gift> listgift = newObject.realmGet$topgifts();
        if (listgift != null) {
            RealmList<Gift> managedgift = new RealmList<Gift>();
            for (int i = 0; i < listgift.size(); i++) {
                Gift itemlistgift = listgift.get(i);
                Gift cachegift = (Gift) cache.get(itemlistgift);
                if (cachegift != null) {
                    managedgift.add(cachegift);
                } else {
                    managedgift.add(com_dalretec_modellib_data_model_gift_GiftRealmProxy.copyOrUpdate(realm, (com_dalretec_modellib_data_model_gift_GiftRealmProxy.GiftColumnInfo) realm.s0().a(Gift.class), itemlistgift, true, cache, flags));
                }
            }
            builder.l(columnInfo.topGiftsColumn, managedgift);
        } else {
            builder.l(columnInfo.topGiftsColumn, new RealmList<Gift>());
        }

        // builder.g() runs after every value has been added; any value added after this call would
        // not be part of it.
        builder.g();
        return realmObject;
    }


    /**
     * Copies a managed ChatRequest into plain Java objects, following links and lists down to
     * depth to. from is this object's depth, and nested objects get from + 1. cache maps each
     * managed object to its plain copy and the depth it was copied at, so shared and cyclic
     * references resolve to one plain object.
     */
    public static ChatRequest createDetachedCopy(ChatRequest realmObject, int from, int to, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // For this class, an input past the depth limit, or a null input, yields null.
        if (from > to || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChatRequest unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new ChatRequest();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(from, unmanagedObject));
        } else {
            // A cached copy made at a depth no deeper than from is returned unchanged. Example: an
            // object first reached at depth 2 with to = 3 is reached again at depth 1. Since 1 <
            // 2, the cached object is refilled at depth 1, and its links get one more level than
            // before.
            if (from >= cachedObject.a) {
                return (ChatRequest) cachedObject.b;
            }
            unmanagedObject = (ChatRequest) cachedObject.b;
            // The recorded depth is lowered to from before refilling, so a later visit at depth 1
            // or deeper returns the refilled object.
            cachedObject.a = from;
        }
        ChatRequest source = realmObject;
        Realm source_realm = (Realm) ((RealmObjectProxy) realmObject).J0().c();
        // Values are set through a plain ChatRequest's setters, so this class's managed overrides,
        // including the throwing key setter, do not apply.
        unmanagedObject.realmSet$userid(source.realmGet$userid());
        // Linked objects are copied one level deeper with the same to and the same cache.
        unmanagedObject.realmSet$sendMsg(com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.createDetachedCopy(source.realmGet$sendMsg(), from + 1, to, cache));
        unmanagedObject.realmSet$videoVerified(source.realmGet$videoVerified());
        unmanagedObject.realmSet$guardian(com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.createDetachedCopy(source.realmGet$guardian(), from + 1, to, cache));
        unmanagedObject.realmSet$chatcell(com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.createDetachedCopy(source.realmGet$chatcell(), from + 1, to, cache));
        unmanagedObject.realmSet$chatTips(source.realmGet$chatTips());
        unmanagedObject.realmSet$chat_tips_style(source.realmGet$chat_tips_style());
        unmanagedObject.realmSet$chat_placeholder(source.realmGet$chat_placeholder());
        unmanagedObject.realmSet$redpack_goldnum_placeholder(source.realmGet$redpack_goldnum_placeholder());
        unmanagedObject.realmSet$redpack_num_placeholder(source.realmGet$redpack_num_placeholder());
        unmanagedObject.realmSet$redpack_remark_placeholder(source.realmGet$redpack_remark_placeholder());
        unmanagedObject.realmSet$redpack_num_double(source.realmGet$redpack_num_double());
        unmanagedObject.realmSet$redpack_num_describe(source.realmGet$redpack_num_describe());
        unmanagedObject.realmSet$redPackNumDefDescribe(source.realmGet$redPackNumDefDescribe());
        unmanagedObject.realmSet$body(com_dalretec_modellib_data_model_msg_BubbleMsgHolderRealmProxy.createDetachedCopy(source.realmGet$body(), from + 1, to, cache));
        unmanagedObject.realmSet$chat_screen(source.realmGet$chat_screen());
        unmanagedObject.realmSet$chat_top(source.realmGet$chat_top());
        // At the maximum depth the lists are not copied.
        if (from == to) {
            unmanagedObject.realmSet$top_tips((RealmList<Top_tips>) null);
        } else {
            // Below the limit, a new list is set on the copy first and then filled, so the copy
            // holds the very list instance that receives the items.
            RealmList<Top_tips> managedListtop_tips = source.realmGet$top_tips();
            RealmList<Top_tips> unmanagedListtop_tips = new RealmList<Top_tips>();
            unmanagedObject.realmSet$top_tips(unmanagedListtop_tips);
            // Each item is copied at from + 1, and whatever the call returns is added, null
            // included, so positions match the source list.
            int nextDepth = from + 1;
            int size = managedListtop_tips.size();
            for (int i = 0; i < size; i++) {
                Top_tips item = com_dalretec_modellib_data_model_Top_tipsRealmProxy.createDetachedCopy(managedListtop_tips.get(i), nextDepth, to, cache);
                unmanagedListtop_tips.add(item);
            }
        }
        if (from == to) {
            unmanagedObject.realmSet$topgifts((RealmList<Gift>) null);
        } else {
            RealmList<Gift> managedListgift = source.realmGet$topgifts();
            RealmList<Gift> unmanagedListgift = new RealmList<Gift>();
            unmanagedObject.realmSet$topgifts(unmanagedListgift);
            int nextDepth = from + 1;
            int size = managedListgift.size();
            for (int i = 0; i < size; i++) {
                Gift item = com_dalretec_modellib_data_model_gift_GiftRealmProxy.createDetachedCopy(managedListgift.get(i), nextDepth, to, cache);
                unmanagedListgift.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Reads one JSON object from a streaming reader into a plain ChatRequest, passes it to
     * realm.b(obj, no flags) and returns that result. Keys may come in any order: each known key
     * sets its field, unknown keys are skipped, and nested objects and arrays are parsed by the
     * linked models' own createUsingJsonStream.
     */
    @TargetApi(11)
    public static ChatRequest createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        // Despite its name, this flag turns true only once a userid key has been read, whether its
        // value is text or null. If it is still false after the loop, the missing-key exception
        // follows.
        boolean jsonInFieldMissing = false;
        ChatRequest obj = new ChatRequest();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userid")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$userid((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$userid((java.lang.String) null);
                }
                jsonInFieldMissing = true;
            } else if (name.equals("sendMsg")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$sendMsg((SendMsgInfo) null);
                } else {
                    obj.realmSet$sendMsg(com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("videoVerified")) {
                // A JSON null here is consumed by skipValue before the exception, so the field
                // cannot be left at an accidental value from the null.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'videoVerified' to null.");
                } else {
                    // nextInt() rejects values that do not fit an int, so such input fails the
                    // parse instead of being truncated.
                    obj.realmSet$videoVerified((int) reader.nextInt());
                }
            } else if (name.equals("guardian")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$guardian((ChatRequest_Guardian) null);
                } else {
                    obj.realmSet$guardian(com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("chatcell")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$chatcell((ChatRequest_Chatcell) null);
                } else {
                    obj.realmSet$chatcell(com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("chatTips")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$chatTips((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$chatTips((java.lang.String) null);
                }
            } else if (name.equals("chat_tips_style")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$chat_tips_style((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$chat_tips_style((java.lang.String) null);
                }
            } else if (name.equals("chat_placeholder")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$chat_placeholder((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$chat_placeholder((java.lang.String) null);
                }
            } else if (name.equals("redpack_goldnum_placeholder")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$redpack_goldnum_placeholder((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$redpack_goldnum_placeholder((java.lang.String) null);
                }
            } else if (name.equals("redpack_num_placeholder")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$redpack_num_placeholder((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$redpack_num_placeholder((java.lang.String) null);
                }
            } else if (name.equals("redpack_remark_placeholder")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$redpack_remark_placeholder((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$redpack_remark_placeholder((java.lang.String) null);
                }
            } else if (name.equals("redpack_num_double")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$redpack_num_double((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$redpack_num_double((java.lang.String) null);
                }
            } else if (name.equals("redpack_num_describe")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$redpack_num_describe((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$redpack_num_describe((java.lang.String) null);
                }
            } else if (name.equals("redPackNumDefDescribe")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$redPackNumDefDescribe((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$redPackNumDefDescribe((java.lang.String) null);
                }
            } else if (name.equals("body")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$body((BubbleMsgHolder) null);
                } else {
                    obj.realmSet$body(com_dalretec_modellib_data_model_msg_BubbleMsgHolderRealmProxy.createUsingJsonStream(realm, reader));
                }
            } else if (name.equals("chat_screen")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$chat_screen((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$chat_screen((java.lang.String) null);
                }
            } else if (name.equals("chat_top")) {
                if (reader.peek() != JsonToken.NULL) {
                    obj.realmSet$chat_top((java.lang.String) reader.nextString());
                } else {
                    reader.skipValue();
                    obj.realmSet$chat_top((java.lang.String) null);
                }
            } else if (name.equals("top_tips")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$top_tips((RealmList<Top_tips>) null);
                } else {
                    // A new list is set first and items are appended through the getter, so a JSON
                    // array, even an empty one, yields a list, while a JSON null yields a null
                    // field.
                    obj.realmSet$top_tips(new RealmList<Top_tips>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Top_tips item = com_dalretec_modellib_data_model_Top_tipsRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$top_tips().add(item);
                    }
                    reader.endArray();
                }
            } else if (name.equals("topgifts")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.realmSet$topgifts((RealmList<Gift>) null);
                } else {
                    obj.realmSet$topgifts(new RealmList<Gift>());
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Gift item = com_dalretec_modellib_data_model_gift_GiftRealmProxy.createUsingJsonStream(realm, reader);
                        obj.realmGet$topgifts().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys that are not properties of this model are consumed and ignored, and do not
                // fail the parse.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonInFieldMissing) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userid'.");
        }
        // The primary-key check happens only after the whole object has been read, so nested
        // objects have already been parsed when a missing userid is reported.
        return (ChatRequest) realm.b(obj, new ImportFlag[] {});
    }

    /**
     * Creates or updates a managed ChatRequest from a JSONObject. With update true, it first looks
     * for an existing row by userid and wraps it; otherwise, or when no row is found, it creates a
     * row with the given userid. It then applies each key present in json, and keys absent from
     * json leave the row's current values.
     */
    public static ChatRequest createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Capacity 6 matches the six link and list keys that can be added below.
        final List<String> excludeFields = new ArrayList<String>(6);
        com_dalretec_modellib_data_model_ChatRequestRealmProxy obj = null;
        if (update) {
            Table table = realm.c(ChatRequest.class);
            long pkColumnIndex = ((ChatRequestColumnInfo) realm.s0().a(ChatRequest.class)).userIdColumn;
            long rowIndex = Table.NO_MATCH;
            // org.json's isNull is true both for an explicit null and for a missing key, so with
            // update true, a JSON object without userid searches for the row whose key is null.
            if (json.isNull("userid")) {
                rowIndex = table.d(pkColumnIndex);
            } else {
                rowIndex = table.b(pkColumnIndex, json.getString("userid"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();
                // As in copyOrUpdate, the context holds the found row only while the proxy is
                // constructed, and it is cleared in finally.
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.s0().a(ChatRequest.class), false, Collections.<String> emptyList());
                    obj = new com_dalretec_modellib_data_model_ChatRequestRealmProxy();
                } finally {
                    objectContext.a();
                }
            }
        }

        // When creating, the link and list keys present in json are listed in excludeFields and
        // passed to realm.a. These are the same names the link and list setters compare against
        // proxyState.b().
        if (obj == null) {
            if (json.has("sendMsg")) {
                excludeFields.add("sendMsg");
            }
            if (json.has("guardian")) {
                excludeFields.add("guardian");
            }
            if (json.has("chatcell")) {
                excludeFields.add("chatcell");
            }
            if (json.has("body")) {
                excludeFields.add("body");
            }
            if (json.has("top_tips")) {
                excludeFields.add("top_tips");
            }
            if (json.has("topgifts")) {
                excludeFields.add("topgifts");
            }
            // Creation needs userid in the JSON. An explicit null is allowed and passed as the
            // key, while a missing key throws. Example: {"userid":null} creates a row with a null
            // key; {} throws.
            if (json.has("userid")) {
                if (json.isNull("userid")) {
                    obj = (com_dalretec_modellib_data_model_ChatRequestRealmProxy) realm.a(ChatRequest.class, null, true, excludeFields);
                } else {
                    obj = (com_dalretec_modellib_data_model_ChatRequestRealmProxy) realm.a(ChatRequest.class, json.getString("userid"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'userid'.");
            }
        }

        final com_dalretec_modellib_data_model_ChatRequestRealmProxy objProxy = obj;
        // Links are resolved recursively with the same update flag, and the returned object is set
        // through this proxy's setter.
        if (json.has("sendMsg")) {
            if (json.isNull("sendMsg")) {
                objProxy.realmSet$sendMsg((SendMsgInfo) null);
            } else {
                SendMsgInfo sendMsgObj = com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("sendMsg"), update);
                objProxy.realmSet$sendMsg(sendMsgObj);
            }
        }
        // videoVerified may be absent, leaving the stored value, but an explicit null throws after
        // earlier keys such as sendMsg have already been applied.
        if (json.has("videoVerified")) {
            if (json.isNull("videoVerified")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'videoVerified' to null.");
            } else {
                objProxy.realmSet$videoVerified((int) json.getInt("videoVerified"));
            }
        }
        if (json.has("guardian")) {
            if (json.isNull("guardian")) {
                objProxy.realmSet$guardian((ChatRequest_Guardian) null);
            } else {
                ChatRequest_Guardian guardianObj = com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("guardian"), update);
                objProxy.realmSet$guardian(guardianObj);
            }
        }
        if (json.has("chatcell")) {
            if (json.isNull("chatcell")) {
                objProxy.realmSet$chatcell((ChatRequest_Chatcell) null);
            } else {
                ChatRequest_Chatcell chatcellObj = com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("chatcell"), update);
                objProxy.realmSet$chatcell(chatcellObj);
            }
        }
        if (json.has("chatTips")) {
            if (json.isNull("chatTips")) {
                objProxy.realmSet$chatTips((java.lang.String) null);
            } else {
                // Android's org.json getString coerces non-string values, so a number such as 3 is
                // stored as "3".
                objProxy.realmSet$chatTips((java.lang.String) json.getString("chatTips"));
            }
        }
        if (json.has("chat_tips_style")) {
            if (json.isNull("chat_tips_style")) {
                objProxy.realmSet$chat_tips_style((java.lang.String) null);
            } else {
                objProxy.realmSet$chat_tips_style((java.lang.String) json.getString("chat_tips_style"));
            }
        }
        if (json.has("chat_placeholder")) {
            if (json.isNull("chat_placeholder")) {
                objProxy.realmSet$chat_placeholder((java.lang.String) null);
            } else {
                objProxy.realmSet$chat_placeholder((java.lang.String) json.getString("chat_placeholder"));
            }
        }
        if (json.has("redpack_goldnum_placeholder")) {
            if (json.isNull("redpack_goldnum_placeholder")) {
                objProxy.realmSet$redpack_goldnum_placeholder((java.lang.String) null);
            } else {
                objProxy.realmSet$redpack_goldnum_placeholder((java.lang.String) json.getString("redpack_goldnum_placeholder"));
            }
        }
        if (json.has("redpack_num_placeholder")) {
            if (json.isNull("redpack_num_placeholder")) {
                objProxy.realmSet$redpack_num_placeholder((java.lang.String) null);
            } else {
                objProxy.realmSet$redpack_num_placeholder((java.lang.String) json.getString("redpack_num_placeholder"));
            }
        }
        if (json.has("redpack_remark_placeholder")) {
            if (json.isNull("redpack_remark_placeholder")) {
                objProxy.realmSet$redpack_remark_placeholder((java.lang.String) null);
            } else {
                objProxy.realmSet$redpack_remark_placeholder((java.lang.String) json.getString("redpack_remark_placeholder"));
            }
        }
        if (json.has("redpack_num_double")) {
            if (json.isNull("redpack_num_double")) {
                objProxy.realmSet$redpack_num_double((java.lang.String) null);
            } else {
                objProxy.realmSet$redpack_num_double((java.lang.String) json.getString("redpack_num_double"));
            }
        }
        if (json.has("redpack_num_describe")) {
            if (json.isNull("redpack_num_describe")) {
                objProxy.realmSet$redpack_num_describe((java.lang.String) null);
            } else {
                objProxy.realmSet$redpack_num_describe((java.lang.String) json.getString("redpack_num_describe"));
            }
        }
        if (json.has("redPackNumDefDescribe")) {
            if (json.isNull("redPackNumDefDescribe")) {
                objProxy.realmSet$redPackNumDefDescribe((java.lang.String) null);
            } else {
                objProxy.realmSet$redPackNumDefDescribe((java.lang.String) json.getString("redPackNumDefDescribe"));
            }
        }
        if (json.has("body")) {
            if (json.isNull("body")) {
                objProxy.realmSet$body((BubbleMsgHolder) null);
            } else {
                BubbleMsgHolder bodyObj = com_dalretec_modellib_data_model_msg_BubbleMsgHolderRealmProxy.createOrUpdateUsingJsonObject(realm, json.getJSONObject("body"), update);
                objProxy.realmSet$body(bodyObj);
            }
        }
        if (json.has("chat_screen")) {
            if (json.isNull("chat_screen")) {
                objProxy.realmSet$chat_screen((java.lang.String) null);
            } else {
                objProxy.realmSet$chat_screen((java.lang.String) json.getString("chat_screen"));
            }
        }
        if (json.has("chat_top")) {
            if (json.isNull("chat_top")) {
                objProxy.realmSet$chat_top((java.lang.String) null);
            } else {
                objProxy.realmSet$chat_top((java.lang.String) json.getString("chat_top"));
            }
        }
        if (json.has("top_tips")) {
            if (json.isNull("top_tips")) {
                objProxy.realmSet$top_tips((RealmList<Top_tips>) null);
            } else {
                // A present array replaces the list contents: the managed list is cleared, then
                // each element is created or updated and appended in array order. A null value
                // sets the list to null through the setter.
                objProxy.realmGet$top_tips().clear();
                JSONArray array = json.getJSONArray("top_tips");
                for (int i = 0; i < array.length(); i++) {
                    Top_tips item = com_dalretec_modellib_data_model_Top_tipsRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$top_tips().add(item);
                }
            }
        }
        if (json.has("topgifts")) {
            if (json.isNull("topgifts")) {
                objProxy.realmSet$topgifts((RealmList<Gift>) null);
            } else {
                objProxy.realmGet$topgifts().clear();
                JSONArray array = json.getJSONArray("topgifts");
                for (int i = 0; i < array.length(); i++) {
                    Gift item = com_dalretec_modellib_data_model_gift_GiftRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    objProxy.realmGet$topgifts().add(item);
                }
            }
        }
        // Returns the same proxy that received the writes, whether it came from the update lookup
        // or from creation.
        return obj;
    }

    /**
     * Writes object into the ChatRequest table through native calls and returns its row key. A
     * managed, non-frozen object of this same realm path is not written; its existing key is
     * returned. Otherwise the row is found or created by userid and recorded in cache, and its
     * columns and lists are filled, recursing into the linked models' insert.
     */
    public static long insert(Realm realm, ChatRequest object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen((RealmModel) object) && ((RealmObjectProxy) object).J0().c() != null && ((RealmObjectProxy) object).J0().c().r0().equals(realm.r0())) {
            return ((RealmObjectProxy) object).J0().d().c();
        }
        Table table = realm.c(ChatRequest.class);
        long tableNativePtr = table.getNativePtr();
        ChatRequestColumnInfo columnInfo = (ChatRequestColumnInfo) realm.s0().a(ChatRequest.class);
        long pkColumnIndex = columnInfo.userIdColumn;
        Object primaryKeyValue = object.realmGet$userid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // A -1 search result creates the row through createRowWithPrimaryKey; any other result
        // goes to Table.a with the key value instead of creating a row.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // The row key is cached before links are written, so a link chain that leads back to this
        // object finds its row in cache instead of inserting it again.
        cache.put(object, rowIndex);

        SendMsgInfo sendMsgObj = object.realmGet$sendMsg();
        // insert writes a link only when the property is non-null, and strings likewise. A null
        // property is not written, so the row keeps what it was created with.
        if (sendMsgObj != null) {
            Long cachesendMsg = cache.get(sendMsgObj);
            if (cachesendMsg == null) {
                cachesendMsg = com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.insert(realm, sendMsgObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sendMsgColumn, rowIndex, cachesendMsg, false);
        }
        // videoVerified is written unconditionally as a long, since an int cannot be null.
        Table.nativeSetLong(tableNativePtr, columnInfo.videoVerifiedColumn, rowIndex, object.realmGet$videoVerified(), false);

        ChatRequest_Guardian guardianObj = object.realmGet$guardian();
        if (guardianObj != null) {
            Long cacheguardian = cache.get(guardianObj);
            if (cacheguardian == null) {
                cacheguardian = com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.insert(realm, guardianObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.guardianColumn, rowIndex, cacheguardian, false);
        }

        ChatRequest_Chatcell chatcellObj = object.realmGet$chatcell();
        if (chatcellObj != null) {
            Long cachechatcell = cache.get(chatcellObj);
            if (cachechatcell == null) {
                cachechatcell = com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.insert(realm, chatcellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.chatcellColumn, rowIndex, cachechatcell, false);
        }
        String realmGet$chatTips = object.realmGet$chatTips();
        if (realmGet$chatTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTipsColumn, rowIndex, realmGet$chatTips, false);
        }
        String realmGet$chatTipsStyle = object.realmGet$chat_tips_style();
        if (realmGet$chatTipsStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTipsStyleColumn, rowIndex, realmGet$chatTipsStyle, false);
        }
        String realmGet$chatPlaceholder = object.realmGet$chat_placeholder();
        if (realmGet$chatPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatPlaceholderColumn, rowIndex, realmGet$chatPlaceholder, false);
        }
        String realmGet$redpackGoldnumPlaceholder = object.realmGet$redpack_goldnum_placeholder();
        if (realmGet$redpackGoldnumPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackGoldnumPlaceholderColumn, rowIndex, realmGet$redpackGoldnumPlaceholder, false);
        }
        String realmGet$redpackNumPlaceholder = object.realmGet$redpack_num_placeholder();
        if (realmGet$redpackNumPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackNumPlaceholderColumn, rowIndex, realmGet$redpackNumPlaceholder, false);
        }
        String realmGet$redpackRemarkPlaceholder = object.realmGet$redpack_remark_placeholder();
        if (realmGet$redpackRemarkPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackRemarkPlaceholderColumn, rowIndex, realmGet$redpackRemarkPlaceholder, false);
        }
        String realmGet$redpackNumDouble = object.realmGet$redpack_num_double();
        if (realmGet$redpackNumDouble != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackNumDoubleColumn, rowIndex, realmGet$redpackNumDouble, false);
        }
        String realmGet$redpackNumDescribe = object.realmGet$redpack_num_describe();
        if (realmGet$redpackNumDescribe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackNumDescribeColumn, rowIndex, realmGet$redpackNumDescribe, false);
        }
        String realmGet$redPackNumDefDescribe = object.realmGet$redPackNumDefDescribe();
        if (realmGet$redPackNumDefDescribe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redPackNumDefDescribeColumn, rowIndex, realmGet$redPackNumDefDescribe, false);
        }

        BubbleMsgHolder bodyObj = object.realmGet$body();
        if (bodyObj != null) {
            Long cachebody = cache.get(bodyObj);
            if (cachebody == null) {
                cachebody = com_dalretec_modellib_data_model_msg_BubbleMsgHolderRealmProxy.insert(realm, bodyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bodyColumn, rowIndex, cachebody, false);
        }
        String realmGet$chatScreen = object.realmGet$chat_screen();
        if (realmGet$chatScreen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatScreenColumn, rowIndex, realmGet$chatScreen, false);
        }
        String realmGet$chatTop = object.realmGet$chat_top();
        if (realmGet$chatTop != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTopColumn, rowIndex, realmGet$chatTop, false);
        }

        // List items are resolved through the cache or inserted, then appended with c(key). There
        // is no clearing call before the first append.
        RealmList<Top_tips> topTipsList = object.realmGet$top_tips();
        if (topTipsList != null) {
            // The OsList is opened on this object's row only when the model list is non-null; a
            // null list leaves the column untouched.
            OsList osList = new OsList(table.i(rowIndex), columnInfo.topTipsColumn);
            for (Top_tips tips : topTipsList) {
                Long cacheItemIndextop_tips = cache.get(tips);
                if (cacheItemIndextop_tips == null) {
                    cacheItemIndextop_tips = com_dalretec_modellib_data_model_Top_tipsRealmProxy.insert(realm, tips, cache);
                }
                osList.c(cacheItemIndextop_tips);
            }
        }

        RealmList<Gift> giftsList = object.realmGet$topgifts();
        if (giftsList != null) {
            OsList osList = new OsList(table.i(rowIndex), columnInfo.topGiftsColumn);
            for (Gift gift : giftsList) {
                Long cacheItemIndexgift = cache.get(gift);
                if (cacheItemIndexgift == null) {
                    cacheItemIndexgift = com_dalretec_modellib_data_model_gift_GiftRealmProxy.insert(realm, gift, cache);
                }
                osList.c(cacheItemIndexgift);
            }
        }

        return rowIndex;
    }

    /**
     * Batch form of insert for an iterator of ChatRequest objects sharing one cache. Objects
     * already in cache are skipped; managed objects of this realm path are cached with their row
     * key and skipped. The rest go through the same steps as the single insert.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c(ChatRequest.class);
        long tableNativePtr = table.getNativePtr();
        ChatRequestColumnInfo columnInfo = (ChatRequestColumnInfo) realm.s0().a(ChatRequest.class);
        long pkColumnIndex = columnInfo.userIdColumn;
        ChatRequest object = null;
        while (objects.hasNext()) {
        // Each element is cast to ChatRequest, so the iterator must yield only this model.
        object = (ChatRequest) objects.next();
        // An object repeated in the iterator, or one already written as a link of an earlier
        // object, is not written again.
        if(cache.containsKey(object)) {
        continue;
        }
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen((RealmModel) object) && ((RealmObjectProxy) object).J0().c() != null && ((RealmObjectProxy) object).J0().c().r0().equals(realm.r0())) {
            cache.put(object, ((RealmObjectProxy) object).J0().d().c());
        continue;
        }
        String primaryKeyValue = object.realmGet$userid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);

        SendMsgInfo sendMsgObj = object.realmGet$sendMsg();
        if (sendMsgObj != null) {
            Long cachesendMsg = cache.get(sendMsgObj);
            if (cachesendMsg == null) {
                cachesendMsg = com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.insert(realm, sendMsgObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sendMsgColumn, rowIndex, cachesendMsg, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoVerifiedColumn, rowIndex, object.realmGet$videoVerified(), false);

        ChatRequest_Guardian guardianObj = object.realmGet$guardian();
        if (guardianObj != null) {
            Long cacheguardian = cache.get(guardianObj);
            if (cacheguardian == null) {
                cacheguardian = com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.insert(realm, guardianObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.guardianColumn, rowIndex, cacheguardian, false);
        }

        ChatRequest_Chatcell chatcellObj = object.realmGet$chatcell();
        if (chatcellObj != null) {
            Long cachechatcell = cache.get(chatcellObj);
            if (cachechatcell == null) {
                cachechatcell = com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.insert(realm, chatcellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.chatcellColumn, rowIndex, cachechatcell, false);
        }
        String realmGet$chatTips = object.realmGet$chatTips();
        if (realmGet$chatTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTipsColumn, rowIndex, realmGet$chatTips, false);
        }
        String realmGet$chatTipsStyle = object.realmGet$chat_tips_style();
        if (realmGet$chatTipsStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTipsStyleColumn, rowIndex, realmGet$chatTipsStyle, false);
        }
        String realmGet$chatPlaceholder = object.realmGet$chat_placeholder();
        if (realmGet$chatPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatPlaceholderColumn, rowIndex, realmGet$chatPlaceholder, false);
        }
        String realmGet$redpackGoldnumPlaceholder = object.realmGet$redpack_goldnum_placeholder();
        if (realmGet$redpackGoldnumPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackGoldnumPlaceholderColumn, rowIndex, realmGet$redpackGoldnumPlaceholder, false);
        }
        String realmGet$redpackNumPlaceholder = object.realmGet$redpack_num_placeholder();
        if (realmGet$redpackNumPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackNumPlaceholderColumn, rowIndex, realmGet$redpackNumPlaceholder, false);
        }
        String realmGet$redpackRemarkPlaceholder = object.realmGet$redpack_remark_placeholder();
        if (realmGet$redpackRemarkPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackRemarkPlaceholderColumn, rowIndex, realmGet$redpackRemarkPlaceholder, false);
        }
        String realmGet$redpackNumDouble = object.realmGet$redpack_num_double();
        if (realmGet$redpackNumDouble != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackNumDoubleColumn, rowIndex, realmGet$redpackNumDouble, false);
        }
        String realmGet$redpackNumDescribe = object.realmGet$redpack_num_describe();
        if (realmGet$redpackNumDescribe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackNumDescribeColumn, rowIndex, realmGet$redpackNumDescribe, false);
        }
        String realmGet$redPackNumDefDescribe = object.realmGet$redPackNumDefDescribe();
        if (realmGet$redPackNumDefDescribe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redPackNumDefDescribeColumn, rowIndex, realmGet$redPackNumDefDescribe, false);
        }

        BubbleMsgHolder bodyObj = object.realmGet$body();
        if (bodyObj != null) {
            Long cachebody = cache.get(bodyObj);
            if (cachebody == null) {
                cachebody = com_dalretec_modellib_data_model_msg_BubbleMsgHolderRealmProxy.insert(realm, bodyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bodyColumn, rowIndex, cachebody, false);
        }
        String realmGet$chatScreen = object.realmGet$chat_screen();
        if (realmGet$chatScreen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatScreenColumn, rowIndex, realmGet$chatScreen, false);
        }
        String realmGet$chatTop = object.realmGet$chat_top();
        if (realmGet$chatTop != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTopColumn, rowIndex, realmGet$chatTop, false);
        }

        RealmList<Top_tips> topTipsList = object.realmGet$top_tips();
        if (topTipsList != null) {
            OsList osList = new OsList(table.i(rowIndex), columnInfo.topTipsColumn);
            for (Top_tips tips : topTipsList) {
                Long cacheItemIndextop_tips = cache.get(tips);
                if (cacheItemIndextop_tips == null) {
                    cacheItemIndextop_tips = com_dalretec_modellib_data_model_Top_tipsRealmProxy.insert(realm, tips, cache);
                }
                osList.c(cacheItemIndextop_tips);
            }
        }

        RealmList<Gift> giftsList = object.realmGet$topgifts();
        if (giftsList != null) {
            OsList osList = new OsList(table.i(rowIndex), columnInfo.topGiftsColumn);
            for (Gift gift : giftsList) {
                Long cacheItemIndexgift = cache.get(gift);
                if (cacheItemIndexgift == null) {
                    cacheItemIndexgift = com_dalretec_modellib_data_model_gift_GiftRealmProxy.insert(realm, gift, cache);
                }
                osList.c(cacheItemIndexgift);
            }
        }
        }
    }

    /**
     * Like insert, but built to overwrite: a found key row is reused, null links are cleared with
     * nativeNullifyLink, and null strings are written with nativeSetNull, so each non-key column
     * ends up matching object. Lists are reconciled against the stored list instead of only
     * appended to.
     */
    public static long insertOrUpdate(Realm realm, ChatRequest object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen((RealmModel) object) && ((RealmObjectProxy) object).J0().c() != null && ((RealmObjectProxy) object).J0().c().r0().equals(realm.r0())) {
            return ((RealmObjectProxy) object).J0().d().c();
        }
        Table table = realm.c(ChatRequest.class);
        long tableNativePtr = table.getNativePtr();
        ChatRequestColumnInfo columnInfo = (ChatRequestColumnInfo) realm.s0().a(ChatRequest.class);
        long pkColumnIndex = columnInfo.userIdColumn;
        Object primaryKeyValue = object.realmGet$userid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // Unlike insert, a found row goes straight to the column writes, with no Table.a call on
        // the key.
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        SendMsgInfo sendMsgObj = object.realmGet$sendMsg();
        if (sendMsgObj != null) {
            Long cachesendMsg = cache.get(sendMsgObj);
            if (cachesendMsg == null) {
                cachesendMsg = com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.insertOrUpdate(realm, sendMsgObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sendMsgColumn, rowIndex, cachesendMsg, false);
        }else{
            // A null link is cleared explicitly, where insert skips it, so a link the stored row
            // had but object no longer has does not survive.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sendMsgColumn, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoVerifiedColumn, rowIndex, object.realmGet$videoVerified(), false);

        ChatRequest_Guardian guardianObj = object.realmGet$guardian();
        if (guardianObj != null) {
            Long cacheguardian = cache.get(guardianObj);
            if (cacheguardian == null) {
                cacheguardian = com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.insertOrUpdate(realm, guardianObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.guardianColumn, rowIndex, cacheguardian, false);
        }else{
            Table.nativeNullifyLink(tableNativePtr, columnInfo.guardianColumn, rowIndex);
        }

        ChatRequest_Chatcell chatcellObj = object.realmGet$chatcell();
        if (chatcellObj != null) {
            Long cachechatcell = cache.get(chatcellObj);
            if (cachechatcell == null) {
                cachechatcell = com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.insertOrUpdate(realm, chatcellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.chatcellColumn, rowIndex, cachechatcell, false);
        }else{
            Table.nativeNullifyLink(tableNativePtr, columnInfo.chatcellColumn, rowIndex);
        }
        String realmGet$chatTips = object.realmGet$chatTips();
        if (realmGet$chatTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTipsColumn, rowIndex, realmGet$chatTips, false);
        } else {
            // Null strings are written as null rather than skipped, so a stale value from an
            // earlier write does not survive the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.chatTipsColumn, rowIndex, false);
        }
        String realmGet$chatTipsStyle = object.realmGet$chat_tips_style();
        if (realmGet$chatTipsStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTipsStyleColumn, rowIndex, realmGet$chatTipsStyle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chatTipsStyleColumn, rowIndex, false);
        }
        String realmGet$chatPlaceholder = object.realmGet$chat_placeholder();
        if (realmGet$chatPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatPlaceholderColumn, rowIndex, realmGet$chatPlaceholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chatPlaceholderColumn, rowIndex, false);
        }
        String realmGet$redpackGoldnumPlaceholder = object.realmGet$redpack_goldnum_placeholder();
        if (realmGet$redpackGoldnumPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackGoldnumPlaceholderColumn, rowIndex, realmGet$redpackGoldnumPlaceholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpackGoldnumPlaceholderColumn, rowIndex, false);
        }
        String realmGet$redpackNumPlaceholder = object.realmGet$redpack_num_placeholder();
        if (realmGet$redpackNumPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackNumPlaceholderColumn, rowIndex, realmGet$redpackNumPlaceholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpackNumPlaceholderColumn, rowIndex, false);
        }
        String realmGet$redpackRemarkPlaceholder = object.realmGet$redpack_remark_placeholder();
        if (realmGet$redpackRemarkPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackRemarkPlaceholderColumn, rowIndex, realmGet$redpackRemarkPlaceholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpackRemarkPlaceholderColumn, rowIndex, false);
        }
        String realmGet$redpackNumDouble = object.realmGet$redpack_num_double();
        if (realmGet$redpackNumDouble != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackNumDoubleColumn, rowIndex, realmGet$redpackNumDouble, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpackNumDoubleColumn, rowIndex, false);
        }
        String realmGet$redpackNumDescribe = object.realmGet$redpack_num_describe();
        if (realmGet$redpackNumDescribe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackNumDescribeColumn, rowIndex, realmGet$redpackNumDescribe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpackNumDescribeColumn, rowIndex, false);
        }
        String realmGet$redPackNumDefDescribe = object.realmGet$redPackNumDefDescribe();
        if (realmGet$redPackNumDefDescribe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redPackNumDefDescribeColumn, rowIndex, realmGet$redPackNumDefDescribe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redPackNumDefDescribeColumn, rowIndex, false);
        }

        BubbleMsgHolder bodyObj = object.realmGet$body();
        if (bodyObj != null) {
            Long cachebody = cache.get(bodyObj);
            if (cachebody == null) {
                cachebody = com_dalretec_modellib_data_model_msg_BubbleMsgHolderRealmProxy.insertOrUpdate(realm, bodyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bodyColumn, rowIndex, cachebody, false);
        }else{
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bodyColumn, rowIndex);
        }
        String realmGet$chatScreen = object.realmGet$chat_screen();
        if (realmGet$chatScreen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatScreenColumn, rowIndex, realmGet$chatScreen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chatScreenColumn, rowIndex, false);
        }
        String realmGet$chatTop = object.realmGet$chat_top();
        if (realmGet$chatTop != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTopColumn, rowIndex, realmGet$chatTop, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chatTopColumn, rowIndex, false);
        }

        // The stored list is opened even when the new list is null. Equal sizes overwrite slots
        // with g(i, key); otherwise g() runs and each key is appended with c(key). Example: 2
        // stored and 2 new give g(0,k0), g(1,k1); 2 stored and a null new list give g() alone.
        OsList osList = new OsList(table.i(rowIndex), columnInfo.topTipsColumn);
        RealmList<Top_tips> topTipsList = object.realmGet$top_tips();
        if (topTipsList != null && topTipsList.size() == osList.i()) {
            int objectCount = topTipsList.size();
            for (int i = 0; i < objectCount; i++) {
                Top_tips item = topTipsList.get(i);
                Long cacheItemIndextop_tips = cache.get(item);
                if (cacheItemIndextop_tips == null) {
                    cacheItemIndextop_tips = com_dalretec_modellib_data_model_Top_tipsRealmProxy.insertOrUpdate(realm, item, cache);
                }
                osList.g(i, cacheItemIndextop_tips.longValue());
            }
        } else {
            osList.g();
            if (topTipsList != null) {
                for (Top_tips item : topTipsList) {
                    Long cacheItemIndextop_tips = cache.get(item);
                    if (cacheItemIndextop_tips == null) {
                        cacheItemIndextop_tips = com_dalretec_modellib_data_model_Top_tipsRealmProxy.insertOrUpdate(realm, item, cache);
                    }
                    osList.c(cacheItemIndextop_tips);
                }
            }
        }

        // The Gift list follows the same size-match rule as top_tips above.
        OsList osListgift = new OsList(table.i(rowIndex), columnInfo.topGiftsColumn);
        RealmList<Gift> giftsList = object.realmGet$topgifts();
        if (giftsList != null && giftsList.size() == osListgift.i()) {
            int objectCount = giftsList.size();
            for (int i = 0; i < objectCount; i++) {
                Gift item = giftsList.get(i);
                Long cacheItemIndexgift = cache.get(item);
                if (cacheItemIndexgift == null) {
                    cacheItemIndexgift = com_dalretec_modellib_data_model_gift_GiftRealmProxy.insertOrUpdate(realm, item, cache);
                }
                osListgift.g(i, cacheItemIndexgift.longValue());
            }
        } else {
            osListgift.g();
            if (giftsList != null) {
                for (Gift item : giftsList) {
                    Long cacheItemIndexgift = cache.get(item);
                    if (cacheItemIndexgift == null) {
                        cacheItemIndexgift = com_dalretec_modellib_data_model_gift_GiftRealmProxy.insertOrUpdate(realm, item, cache);
                    }
                    osListgift.c(cacheItemIndexgift);
                }
            }
        }

        return rowIndex;
    }

    /**
     * Batch insertOrUpdate: the same skip rules as the batch insert, and for each remaining object
     * the same overwrite-and-reconcile steps as the single insertOrUpdate.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.c(ChatRequest.class);
        long tableNativePtr = table.getNativePtr();
        ChatRequestColumnInfo columnInfo = (ChatRequestColumnInfo) realm.s0().a(ChatRequest.class);
        long pkColumnIndex = columnInfo.userIdColumn;
        ChatRequest object = null;
        while (objects.hasNext()) {
        object = (ChatRequest) objects.next();
        // Objects already in cache, including links written for earlier objects in this batch, are
        // not written a second time.
        if(cache.containsKey(object)) {
        continue;
        }
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen((RealmModel) object) && ((RealmObjectProxy) object).J0().c() != null && ((RealmObjectProxy) object).J0().c().r0().equals(realm.r0())) {
            cache.put(object, ((RealmObjectProxy) object).J0().d().c());
        continue;
        }
        String primaryKeyValue = object.realmGet$userid();
        long rowIndex = Table.NO_MATCH;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        cache.put(object, rowIndex);

        SendMsgInfo sendMsgObj = object.realmGet$sendMsg();
        if (sendMsgObj != null) {
            Long cachesendMsg = cache.get(sendMsgObj);
            if (cachesendMsg == null) {
                cachesendMsg = com_dalretec_modellib_data_model_msg_SendMsgInfoRealmProxy.insertOrUpdate(realm, sendMsgObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.sendMsgColumn, rowIndex, cachesendMsg, false);
        }else{
            Table.nativeNullifyLink(tableNativePtr, columnInfo.sendMsgColumn, rowIndex);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.videoVerifiedColumn, rowIndex, object.realmGet$videoVerified(), false);

        ChatRequest_Guardian guardianObj = object.realmGet$guardian();
        if (guardianObj != null) {
            Long cacheguardian = cache.get(guardianObj);
            if (cacheguardian == null) {
                cacheguardian = com_dalretec_modellib_data_model_ChatRequest_GuardianRealmProxy.insertOrUpdate(realm, guardianObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.guardianColumn, rowIndex, cacheguardian, false);
        }else{
            Table.nativeNullifyLink(tableNativePtr, columnInfo.guardianColumn, rowIndex);
        }

        ChatRequest_Chatcell chatcellObj = object.realmGet$chatcell();
        if (chatcellObj != null) {
            Long cachechatcell = cache.get(chatcellObj);
            if (cachechatcell == null) {
                cachechatcell = com_dalretec_modellib_data_model_ChatRequest_ChatcellRealmProxy.insertOrUpdate(realm, chatcellObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.chatcellColumn, rowIndex, cachechatcell, false);
        }else{
            Table.nativeNullifyLink(tableNativePtr, columnInfo.chatcellColumn, rowIndex);
        }
        String realmGet$chatTips = object.realmGet$chatTips();
        if (realmGet$chatTips != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTipsColumn, rowIndex, realmGet$chatTips, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chatTipsColumn, rowIndex, false);
        }
        String realmGet$chatTipsStyle = object.realmGet$chat_tips_style();
        if (realmGet$chatTipsStyle != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTipsStyleColumn, rowIndex, realmGet$chatTipsStyle, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chatTipsStyleColumn, rowIndex, false);
        }
        String realmGet$chatPlaceholder = object.realmGet$chat_placeholder();
        if (realmGet$chatPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatPlaceholderColumn, rowIndex, realmGet$chatPlaceholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chatPlaceholderColumn, rowIndex, false);
        }
        String realmGet$redpackGoldnumPlaceholder = object.realmGet$redpack_goldnum_placeholder();
        if (realmGet$redpackGoldnumPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackGoldnumPlaceholderColumn, rowIndex, realmGet$redpackGoldnumPlaceholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpackGoldnumPlaceholderColumn, rowIndex, false);
        }
        String realmGet$redpackNumPlaceholder = object.realmGet$redpack_num_placeholder();
        if (realmGet$redpackNumPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackNumPlaceholderColumn, rowIndex, realmGet$redpackNumPlaceholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpackNumPlaceholderColumn, rowIndex, false);
        }
        String realmGet$redpackRemarkPlaceholder = object.realmGet$redpack_remark_placeholder();
        if (realmGet$redpackRemarkPlaceholder != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackRemarkPlaceholderColumn, rowIndex, realmGet$redpackRemarkPlaceholder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpackRemarkPlaceholderColumn, rowIndex, false);
        }
        String realmGet$redpackNumDouble = object.realmGet$redpack_num_double();
        if (realmGet$redpackNumDouble != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackNumDoubleColumn, rowIndex, realmGet$redpackNumDouble, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpackNumDoubleColumn, rowIndex, false);
        }
        String realmGet$redpackNumDescribe = object.realmGet$redpack_num_describe();
        if (realmGet$redpackNumDescribe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redpackNumDescribeColumn, rowIndex, realmGet$redpackNumDescribe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redpackNumDescribeColumn, rowIndex, false);
        }
        String realmGet$redPackNumDefDescribe = object.realmGet$redPackNumDefDescribe();
        if (realmGet$redPackNumDefDescribe != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.redPackNumDefDescribeColumn, rowIndex, realmGet$redPackNumDefDescribe, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.redPackNumDefDescribeColumn, rowIndex, false);
        }

        BubbleMsgHolder bodyObj = object.realmGet$body();
        if (bodyObj != null) {
            Long cachebody = cache.get(bodyObj);
            if (cachebody == null) {
                cachebody = com_dalretec_modellib_data_model_msg_BubbleMsgHolderRealmProxy.insertOrUpdate(realm, bodyObj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.bodyColumn, rowIndex, cachebody, false);
        }else{
            Table.nativeNullifyLink(tableNativePtr, columnInfo.bodyColumn, rowIndex);
        }
        String realmGet$chatScreen = object.realmGet$chat_screen();
        if (realmGet$chatScreen != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatScreenColumn, rowIndex, realmGet$chatScreen, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chatScreenColumn, rowIndex, false);
        }
        String realmGet$chatTop = object.realmGet$chat_top();
        if (realmGet$chatTop != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.chatTopColumn, rowIndex, realmGet$chatTop, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.chatTopColumn, rowIndex, false);
        }

        OsList osList = new OsList(table.i(rowIndex), columnInfo.topTipsColumn);
        RealmList<Top_tips> topTipsList = object.realmGet$top_tips();
        if (topTipsList != null && topTipsList.size() == osList.i()) {
            int objectCount = topTipsList.size();
            for (int i = 0; i < objectCount; i++) {
                Top_tips item = topTipsList.get(i);
                Long cacheItemIndextop_tips = cache.get(item);
                if (cacheItemIndextop_tips == null) {
                    cacheItemIndextop_tips = com_dalretec_modellib_data_model_Top_tipsRealmProxy.insertOrUpdate(realm, item, cache);
                }
                osList.g(i, cacheItemIndextop_tips.longValue());
            }
        } else {
            osList.g();
            if (topTipsList != null) {
                for (Top_tips item : topTipsList) {
                    Long cacheItemIndextop_tips = cache.get(item);
                    if (cacheItemIndextop_tips == null) {
                        cacheItemIndextop_tips = com_dalretec_modellib_data_model_Top_tipsRealmProxy.insertOrUpdate(realm, item, cache);
                    }
                    osList.c(cacheItemIndextop_tips);
                }
            }
        }

        OsList osListgift = new OsList(table.i(rowIndex), columnInfo.topGiftsColumn);
        RealmList<Gift> giftsList = object.realmGet$topgifts();
        if (giftsList != null && giftsList.size() == osListgift.i()) {
            int objectCount = giftsList.size();
            for (int i = 0; i < objectCount; i++) {
                Gift item = giftsList.get(i);
                Long cacheItemIndexgift = cache.get(item);
                if (cacheItemIndexgift == null) {
                    cacheItemIndexgift = com_dalretec_modellib_data_model_gift_GiftRealmProxy.insertOrUpdate(realm, item, cache);
                }
                osListgift.g(i, cacheItemIndexgift.longValue());
            }
        } else {
            osListgift.g();
            if (giftsList != null) {
                for (Gift item : giftsList) {
                    Long cacheItemIndexgift = cache.get(item);
                    if (cacheItemIndexgift == null) {
                        cacheItemIndexgift = com_dalretec_modellib_data_model_gift_GiftRealmProxy.insertOrUpdate(realm, item, cache);
                    }
                    osListgift.c(cacheItemIndexgift);
                }
            }
        }
        }
    }

    /**
     * Wraps an existing row in a new proxy. The context is filled with the realm, the row and this
     * model's column info, the proxy is constructed, and then the context is cleared. s0 reads its
     * column info and state from this same context object, so the proxy must be built between the
     * two calls.
     */
    static com_dalretec_modellib_data_model_ChatRequestRealmProxy createFromRow(BaseRealm realm, Row row) {
        BaseRealm.RealmObjectContext objectContext = BaseRealm.q.get();

        objectContext.a(realm, row, realm.s0().a(ChatRequest.class), false, Collections.<String>emptyList());
        com_dalretec_modellib_data_model_ChatRequestRealmProxy obj = new com_dalretec_modellib_data_model_ChatRequestRealmProxy();
        objectContext.a();
        return obj;
    }

    /**
     * Holds the schema name as a compile-time constant, equal to getSimpleClassName() and the name
     * used in the schema builder.
     */
    public static final class ClassNameHelper {
        public static final String INTERNAL_CLASS_NAME = "ChatRequest";
    }
}
