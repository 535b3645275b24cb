// Stand-in for Realm Java's io.realm.internal.RealmObjectProxy (Realm's engine is native). The
// in-memory store keeps the model classes themselves, so no object is ever such a proxy.
package io.realm.internal;

/**
 * Realm's own interface also declares realmGet$proxyState(), which this stub lacks.
 */
public interface RealmObjectProxy {
    void realm$injectObjectContext();
}
