/*
 * Reads and writes CounterRecord rows in RealmManager's in-memory Realm. Reads return detached
 * copies, and saves are asynchronous.
 */
package com.dalretec.modellib.api;

import androidx.annotation.NonNull;

import com.dalretec.modellib.base.RealmManager;
import com.dalretec.modellib.data.model.CounterRecord;

import io.realm.Realm;

public class CounterRecordDao {

    /**
     * Matches on the userid field. Returns null when no record exists, otherwise a detached copy.
     */
    public static CounterRecord findByUserId(String id) {
        Realm realm = RealmManager.getInMemoryRealm();
        CounterRecord record = realm.where(CounterRecord.class).equalTo("userid", id).findFirst();
        if (record != null) {
            record = realm.copyFromRealm(record);
        }
        return record;
    }

    public static void save(@NonNull final CounterRecord record) {
        Realm realm = RealmManager.getInMemoryRealm();
        // The write happens later on a background thread, so an immediate findByUserId may still
        // see the old record.
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.copyToRealmOrUpdate(record);
            }
        });
    }

    public static void delete(@NonNull CounterRecord record) {
        record.delete();
    }
}
