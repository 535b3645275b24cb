// Stand-in for Realm Java's io.realm.RealmMigration (Realm's engine is native). The in-memory store
// starts empty in every process, so there is never an older schema to migrate.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
