// Stand-in for Realm Java's io.realm.DynamicRealm (Realm's engine is native): the schema handle a
// migration works on.
package io.realm;

public class DynamicRealm {
    private final RealmSchema schema = new RealmSchema();

    public RealmSchema getSchema() {
        return schema;
    }
}
