// Part of the Realm Java stand-in (Realm's engine is native): the in-memory store behind one
// RealmConfiguration. It holds the model objects themselves, one list per class, for the life of the
// process. Objects inside the store are "managed"; the objects the app passes in and gets back from
// copyFromRealm are detached copies.
package io.realm;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {
    private static final Map<String, RealmStore> STORES = new HashMap<>();

    final RealmConfiguration configuration;
    final ReentrantLock writeLock = new ReentrantLock();
    private final Map<Class<?>, List<RealmObject>> tables = new HashMap<>();

    private RealmStore(RealmConfiguration configuration) {
        this.configuration = configuration;
    }

    static synchronized RealmStore of(RealmConfiguration configuration) {
        // Stores are never dropped, so an in-memory store keeps its data after every Realm on it
        // has closed, unlike Realm, which discards an in-memory Realm then.
        String key = (configuration.isInMemory() ? "mem:" : "file:") + configuration.getRealmFileName();
        RealmStore store = STORES.get(key);
        if (store == null) {
            store = new RealmStore(configuration);
            STORES.put(key, store);
        }
        return store;
    }

    boolean isInTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!isInTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    synchronized List<RealmObject> rows(Class<?> clazz) {
        // Hands out a copy, so results built from it keep the rows they had, unlike Realm's
        // RealmResults, which are live and follow later writes.
        return new ArrayList<>(table(clazz));
    }

    private List<RealmObject> table(Class<?> clazz) {
        List<RealmObject> rows = tables.get(clazz);
        if (rows == null) {
            rows = new ArrayList<>();
            tables.put(clazz, rows);
        }
        return rows;
    }

    synchronized boolean contains(RealmObject object) {
        for (RealmObject row : table(object.getClass())) {
            if (row == object) {
                return true;
            }
        }
        return false;
    }

    synchronized void remove(RealmObject object) {
        checkInTransaction();
        List<RealmObject> rows = table(object.getClass());
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) == object) {
                rows.remove(i);
                return;
            }
        }
        throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
    }

    synchronized void clear(Class<?> clazz) {
        checkInTransaction();
        for (RealmObject row : table(clazz)) {
            row.store = null;
            row.deleted = true;
        }
        table(clazz).clear();
    }

    /** Copies a detached object graph into the store; with update, rows with the same primary key are overwritten. */
    synchronized <E extends RealmObject> E copyIn(E object, boolean update) {
        checkInTransaction();
        return copyIn(object, update, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyIn(E object, boolean update, Map<Object, Object> done) {
        if (object.store == this) {
            return object;
        }
        Object seen = done.get(object);
        if (seen != null) {
            return (E) seen;
        }
        Field pk = primaryKey(object.getClass());
        E target = null;
        if (pk != null) {
            Object key = read(pk, object);
            for (RealmObject row : table(object.getClass())) {
                if (Objects.equals(read(pk, row), key)) {
                    if (!update) {
                        throw new IllegalArgumentException("Primary key value already exists: " + key
                                + " (" + object.getClass().getSimpleName() + ")");
                    }
                    target = (E) row;
                    break;
                }
            }
        }
        boolean isNew = target == null;
        if (isNew) {
            target = newInstance((Class<E>) object.getClass());
            target.store = this;
        }
        done.put(object, target);
        for (Field field : persistedFields(object.getClass())) {
            write(field, target, copyValue(read(field, object), true, update, done));
        }
        if (isNew) {
            table(object.getClass()).add(target);
        }
        return target;
    }

    /** Detached deep copy of a stored object graph. */
    synchronized <E extends RealmObject> E copyOut(E object) {
        return copyOut(object, new IdentityHashMap<>());
    }

    @SuppressWarnings("unchecked")
    private <E extends RealmObject> E copyOut(E object, Map<Object, Object> done) {
        Object seen = done.get(object);
        if (seen != null) {
            return (E) seen;
        }
        E copy = newInstance((Class<E>) object.getClass());
        done.put(object, copy);
        for (Field field : persistedFields(object.getClass())) {
            write(field, copy, copyValue(read(field, object), false, false, done));
        }
        return copy;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private Object copyValue(Object value, boolean in, boolean update, Map<Object, Object> done) {
        if (value instanceof RealmObject) {
            return in ? copyIn((RealmObject) value, update, done) : copyOut((RealmObject) value, done);
        }
        if (value instanceof RealmList) {
            RealmList list = new RealmList();
            if (in) {
                list.store = this;
            }
            for (Object element : (RealmList) value) {
                list.add(copyValue(element, in, update, done));
            }
            return list;
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : persistedFields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static List<Field> persistedFields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || field.isAnnotationPresent(Ignore.class)
                        || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    /** A query names a field by its Java name or by the JSON name it is stored under. */
    static Field queryField(Class<?> clazz, String name) {
        List<Field> fields = persistedFields(clazz);
        for (Field field : fields) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        // Accepting the Gson JSON name as a second choice goes beyond Realm, whose queries know
        // only the model's own field names.
        for (Field field : fields) {
            SerializedName serializedName = field.getAnnotation(SerializedName.class);
            if (serializedName != null && serializedName.value().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '"
                + clazz.getSimpleName() + "'.");
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void write(Field field, Object object, Object value) {
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static <E> E newInstance(Class<E> clazz) {
        try {
            Constructor<E> constructor = clazz.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Could not create " + clazz.getName(), e);
        }
    }
}
