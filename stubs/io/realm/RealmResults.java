// Stand-in for Realm Java's io.realm.RealmResults (Realm's engine is native): the stored objects a
// query matched when it ran.
package io.realm;

import io.reactivex.Flowable;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {
    private final RealmStore store;
    private final List<E> rows;

    RealmResults(RealmStore store, List<E> rows) {
        this.store = store;
        this.rows = rows;
    }

    @Override
    public E get(int index) {
        return rows.get(index);
    }

    @Override
    public int size() {
        return rows.size();
    }

    public boolean isLoaded() {
        return true;
    }

    public boolean isValid() {
        return true;
    }

    public E first() {
        if (rows.isEmpty()) {
            throw new IndexOutOfBoundsException("No results were found.");
        }
        return rows.get(0);
    }

    public boolean deleteAllFromRealm() {
        store.checkInTransaction();
        boolean any = !rows.isEmpty();
        for (E row : rows) {
            RealmObject object = (RealmObject) row;
            if (object.isValid()) {
                object.deleteFromRealm();
            }
        }
        rows.clear();
        return any;
    }

    /** Emits these results as they are now. */
    public Flowable<RealmResults<E>> asFlowable() {
        // Emits once and then completes, unlike Realm, whose asFlowable emits again on every
        // change and stays open.
        return Flowable.just(this);
    }
}
