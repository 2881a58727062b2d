/*
 * onCancel defaults to a no-op, so implementers may skip it.
 */
package com.veldeVan.liRen.common.contract;

/**
 * The avatar screen's side of the pick: a cancelled pick leaves the avatar as it is.
 */
public interface AvatarContract {
    interface View {
        default void onCancel() {
        }
    }
}
