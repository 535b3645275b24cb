// Stand-in for Realm Java's io.realm.RealmObject (Realm's engine is native). A model object is
// "managed" while it sits in an in-memory RealmStore; objects made with new are unmanaged.
package io.realm;

import io.reactivex.Flowable;

public abstract class RealmObject {
    transient RealmStore store;
    transient boolean deleted;

    public final boolean isManaged() {
        return store != null;
    }

    /** Unmanaged objects are always valid; a managed one until it is deleted. */
    public final boolean isValid() {
        if (deleted) {
            return false;
        }
        return store == null || store.contains(this);
    }

    /** Queries of the stand-in answer at once, so every object is loaded. */
    public final boolean isLoaded() {
        return true;
    }

    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.remove(this);
        store = null;
        deleted = true;
    }

    /** Emits this object as it is now. */
    @SuppressWarnings("unchecked")
    public final <E extends RealmObject> Flowable<E> asFlowable() {
        return Flowable.just((E) this);
    }
}
