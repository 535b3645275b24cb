// Stand-in for Realm Java's io.realm.RealmQuery (Realm's engine is native): equality filters over the
// objects of one class in the in-memory store. Async finds answer at once.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmObject> {
    private final RealmStore store;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();

    RealmQuery(RealmStore store, Class<E> clazz) {
        this.store = store;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return filter(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return filter(fieldName, value);
    }

    private RealmQuery<E> filter(String fieldName, Object value) {
        fields.add(RealmStore.queryField(clazz, fieldName));
        values.add(value);
        return this;
    }

    @SuppressWarnings("unchecked")
    private List<E> match() {
        List<E> found = new ArrayList<>();
        for (RealmObject row : store.rows(clazz)) {
            boolean ok = true;
            for (int i = 0; i < fields.size() && ok; i++) {
                Object stored = RealmStore.read(fields.get(i), row);
                Object wanted = values.get(i);
                if (stored instanceof Number && wanted instanceof Number) {
                    ok = ((Number) stored).longValue() == ((Number) wanted).longValue();
                } else {
                    ok = Objects.equals(stored, wanted);
                }
            }
            if (ok) {
                found.add((E) row);
            }
        }
        return found;
    }

    public E findFirst() {
        List<E> found = match();
        return found.isEmpty() ? null : found.get(0);
    }

    /** Like Realm's, never null: when nothing matches the object is loaded but not valid. */
    public E findFirstAsync() {
        E first = findFirst();
        if (first != null) {
            return first;
        }
        E none = RealmStore.newInstance(clazz);
        none.deleted = true;
        return none;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(store, match());
    }

    public RealmResults<E> findAllAsync() {
        return findAll();
    }
}
