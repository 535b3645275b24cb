// Stand-in for Realm Java's io.realm.RealmList (Realm's engine is native): a plain list; a list held
// by a stored object can delete its stored elements.
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
    transient RealmStore store;

    public RealmList() {
    }

    @SafeVarargs
    public RealmList(E... objects) {
        for (E object : objects) {
            add(object);
        }
    }

    public boolean isManaged() {
        return store != null;
    }

    /** Removes the elements from the list and, for a stored list, their objects from the store. */
    public boolean deleteAllFromRealm() {
        if (store == null) {
            throw new UnsupportedOperationException("This method is only available in managed mode.");
        }
        store.checkInTransaction();
        boolean any = !isEmpty();
        for (E element : new ArrayList<>(this)) {
            if (element instanceof RealmObject && ((RealmObject) element).isManaged()) {
                ((RealmObject) element).deleteFromRealm();
            }
        }
        clear();
        return any;
    }
}
