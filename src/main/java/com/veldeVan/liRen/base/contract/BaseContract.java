/*
 * Serves only as a namespace for nested interfaces; it declares no members of its own.
 */
package com.veldeVan.liRen.base.contract;

/**
 * Interfaces shared by the contracts.
 */
public interface BaseContract {

    /**
     * destroy() releases what the object holds; the object is not used afterwards.
     */
    interface Destroyable {
        void destroy();
    }
}
