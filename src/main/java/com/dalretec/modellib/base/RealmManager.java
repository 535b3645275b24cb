/*
 * Sets up Realm: initRealm registers the default on-disk configuration (file byl.realm, schema
 * version 4) with a migration for older files, and getInMemoryRealm lazily opens one shared
 * in-memory Realm. initRealm must run before any Realm.getDefaultInstance call, such as those in
 * UserCacheManager.
 */
package com.dalretec.modellib.base;

import android.content.Context;

import common.util.log.Logger;

import io.realm.DynamicRealm;
import io.realm.FieldAttribute;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import com.dalretec.modellib.util.AppUtil;

public class RealmManager {
    /**
     * Realm instances are bound to the thread that opened them, so this cached one serves only the
     * thread that first called getInMemoryRealm.
     */
    private static Realm realm;

    public static void initRealm(Context context) {

        Realm.init(context);
        RealmMigration migration = new RealmMigration() {
            @Override
            public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {
                Logger.log("RealmMigration","oldVersion====="+oldVersion + "newVersion===="+newVersion);
                RealmSchema schema = realm.getSchema();
                // The version 1 to 2 step runs only on the vivo channel; it creates Intmate_Items,
                // Intmate_msg and RandomName, adds fields to Plist and DynamicModel, and needs
                // MsgIconInfo to exist already for the tags list.
                if (AppUtil.getChannel().equals("vivo") && newVersion >= 2 && oldVersion == 1) {


                    RealmObjectSchema intmateItems = schema.create("Intmate_Items")
                            .addField("userid", String.class, new FieldAttribute[0])
                            .addField("username",String.class,new FieldAttribute[0])
                            .addField("nickname",String.class,new FieldAttribute[0])
                            .addField("avatar",String.class,new FieldAttribute[0])
                            .addField("avatar_l",String.class,new FieldAttribute[0])
                            .addField("gender",Integer.TYPE,new FieldAttribute[0])
                            .addField("age",String.class,new FieldAttribute[0])
                            .addField("birthday",String.class,new FieldAttribute[0])
                            .addField("love",String.class,new FieldAttribute[0])
                            .addField("lastmsg",String.class,new FieldAttribute[0])
                            .addField("unreadmsgnum",String.class,new FieldAttribute[0])
                            .addField("dateline",String.class,new FieldAttribute[0])
                            .addRealmListField("tags",schema.get("MsgIconInfo"));

                    schema.create("Intmate_msg")
                            .addRealmListField("items", intmateItems)
                            .addField("total_unreadmsgnum", String.class, new FieldAttribute[0]);

                    schema.create("RandomName")
                            .addField("code",Integer.TYPE,new FieldAttribute[0])
                            .addField("info",String.class,new FieldAttribute[0])
                            .addField("data",String.class,new FieldAttribute[0]);

                    schema.get("Plist")
                            .addField("avatar_video",String.class,new FieldAttribute[0])
                            .addField("avatar",String.class,new FieldAttribute[0]);

                    schema.get("DynamicModel")
                            .addField("accept_av",String.class,new FieldAttribute[0]);
                    // Bumping oldVersion lets the next step see the file as version 2: a vivo file
                    // at 1 runs both steps, while other channels at 1 go straight to the version 4
                    // step.
                    oldVersion++;

                }

                // Runs only when the target is exactly 4 and the file is at 3 or below; it adds a
                // topgifts list of Gift to ChatRequest and creates Guardian with the same list, so
                // a schemaVersion above 4 would skip this block.
                if (newVersion == 4 && oldVersion <= 3) {
                    RealmObjectSchema requestSchema = schema.get("ChatRequest");
                    RealmObjectSchema gift = schema.get("Gift");
                    requestSchema.addRealmListField("topgifts", gift);
                    RealmObjectSchema guardian = schema.create("Guardian");
                    guardian.addRealmListField("topgifts",gift);
                }

            }
        };
        if (AppUtil.getChannel().equals("vivo")) {
            // Opening a file whose stored version is below 4 invokes the migration above; writes
            // on the UI thread are allowed.
            Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                    .name("byl.realm")//数据库名
                    .schemaVersion(4L)//数据库版本
                    .migration(migration)
                    .allowWritesOnUiThread(true)
                    .build());
        } else {
            Realm.setDefaultConfiguration(new RealmConfiguration.Builder()
                    .name("byl.realm")//数据库名
                    .schemaVersion(4L)//数据库版本
                    .migration(migration)
                    .allowWritesOnUiThread(true)
                    .build());
        }
    }

    /**
     * 获得内存数据库
     */
    public static Realm getInMemoryRealm() {

        // The in-memory Realm is built on the first call only and later calls return the same
        // object; its data lasts only while an instance stays open.
        if (realm == null)
            realm = Realm.getInstance(new RealmConfiguration.Builder()
                    .name("inMem.realm")
                    .inMemory()
                    .allowWritesOnUiThread(true)
                    .build());
        return realm;
    }
}
