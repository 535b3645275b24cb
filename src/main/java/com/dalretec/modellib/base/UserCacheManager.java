/*
 * Keeps one process-wide cache of the signed-in user's UserProfile, UserAccount and AppConfig,
 * each mirrored in the default Realm. Getters load the first stored row once and keep a detached
 * copy; setters update the field at once and then write in an asynchronous transaction, and clear
 * wipes both layers. A second UserProfile field, profile, lives only in memory through setProfile
 * and getUserProfile and is never persisted.
 */
package com.dalretec.modellib.base;

import com.dalretec.modellib.data.model.AppConfig;
import com.dalretec.modellib.data.model.UserAccount;
import com.dalretec.modellib.data.model.UserProfile;

import io.realm.Realm;

public class UserCacheManager {
    private static UserCacheManager instance;
    /**
     * Set only by setProfile and separate from userProfile, which getProfile and
     * saveProfileAndSession use.
     */
    private UserProfile profile;
    private AppConfig sessionInfo;
    private UserAccount appConfig;
    private UserProfile userProfile;

    public UserProfile getUserProfile() {
        return profile;
    }
    public static UserCacheManager getInstance() {
        // Creates the shared instance lazily; the lock is taken only while it is still null.
        if (instance == null) {
            synchronized (UserCacheManager.class) {
                if (instance == null) {
                    instance = new UserCacheManager();
                }
            }
        }
        return instance;
    }

    public UserProfile getProfile() {
        // Loads only while the field is null: the first stored row is copied out with
        // copyFromRealm so it stays usable after close, and with no row the getter returns null
        // and tries again on the next call.
        if(userProfile == null){
            Realm realm = Realm.getDefaultInstance();
            UserProfile local = realm.where(UserProfile.class).findFirst();
            if (local != null) {
                userProfile = realm.copyFromRealm(local);
            }
            realm.close();
        }
        return userProfile;
    }

    public UserAccount getAppConfig() {
        if (appConfig == null) {
            Realm realm = Realm.getDefaultInstance();
            UserAccount local = realm.where(UserAccount.class).findFirst();
            if (local != null) {
                appConfig = realm.copyFromRealm(local);
            }
            realm.close();
        }
        return appConfig;
    }

    public AppConfig getSessionInfo() {
        if (sessionInfo == null) {
            Realm realm = Realm.getDefaultInstance();
            AppConfig config = realm.where(AppConfig.class).findFirst();
            if (config != null) {
                sessionInfo = realm.copyFromRealm(config);
            }
            realm.close();
        }
        return sessionInfo;
    }

    public void clear() {
        Realm realm = Realm.getDefaultInstance();
        // Runs synchronously on the calling thread; the three cached fields are nulled inside the
        // transaction, so later getters reload from an empty store.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(UserAccount.class);
                realm.delete(UserProfile.class);
                realm.delete(AppConfig.class);
                appConfig = null;
                userProfile = null;
                sessionInfo = null;
            }
        });
        realm.close();
    }


    public void setAppConfig(final UserAccount account) {
        // The field is set before the write starts, so getAppConfig returns the new account at
        // once, even a null one for which nothing is written.
        appConfig = account;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                if (account == null) {
                    return;
                }
                // Runs on the async transaction's thread; replaceSession opens a default instance
                // there, so its delete and copy belong to this same transaction.
                replaceSession(account.getSession());
                realm.copyToRealmOrUpdate(account);
            }
        });
        realm.close();
    }

    /**
     * 使用替换的方式来保存session
     */
    private void replaceSession(AppConfig session) {
        // Writes through its own default instance without starting a transaction, so it must be
        // called inside an open write transaction on the same thread, as setAppConfig and
        // saveProfileAndSession do.
        sessionInfo = session;
        Realm realm = Realm.getDefaultInstance();
        AppConfig local = realm.where(AppConfig.class).findFirst();
        if (local != null) {
            local.delete();
        }
        if (session != null) {
            session.getIconList();
            realm.copyToRealmOrUpdate(session);
        }
        realm.close();
    }

    /**
     * The stored profile is removed even if the new one is null. The session is replaced only when one is given.
     */
    public void saveProfileAndSession(final UserProfile profile, final AppConfig session) {
        // getProfile returns this value immediately, before the background write has finished.
        userProfile = profile;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                UserProfile local = realm.where(UserProfile.class).findFirst();
                if (local != null) {
                    local.delete();
                }
                if (profile != null) {
                    realm.copyToRealmOrUpdate(profile);
                }

                if (session != null) {
                    replaceSession(session);
                }
            }
        });
        realm.close();
    }




    public void setSessionInfo(final AppConfig session) {
        // Same replace pattern as replaceSession, but in its own async transaction; a null session
        // deletes the stored one and leaves sessionInfo null.
        sessionInfo = session;
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                AppConfig local = realm.where(AppConfig.class).findFirst();
                if (local != null) {
                    local.delete();
                }
                if (session != null) {
                    session.getIconList();
                    realm.copyToRealmOrUpdate(session);
                }
            }
        });
        realm.close();
    }

    public void setProfile(UserProfile profile) {
        this.profile = profile;
    }
}
