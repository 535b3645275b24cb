/*
 * Contract for types offering one no-argument delete() operation.
 */
package com.dalretec.modellib.base;

public interface Deletable {
    void delete();
}
