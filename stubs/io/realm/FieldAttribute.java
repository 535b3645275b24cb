// Stand-in for Realm Java's io.realm.FieldAttribute (Realm's engine is native).
package io.realm;

public enum FieldAttribute {
    INDEXED, PRIMARY_KEY, REQUIRED
}
