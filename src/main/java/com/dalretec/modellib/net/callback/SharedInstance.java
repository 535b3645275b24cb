/*
 * Eager singleton with a private constructor; VideoApi uses it as the data type for upload, verify
 * and report responses.
 */
package com.dalretec.modellib.net.callback;

public class SharedInstance {
    private static final SharedInstance instance = new SharedInstance();

    private SharedInstance() {
    }

    public static SharedInstance getInstance() {
        return instance;
    }
}
