/*
 * Declares a class whose only member is an empty public constructor, so it carries no data.
 */
package com.veldeVan.liRen.me.pojo;

/**
 * 我的礼品
 *
 */

public class GiftEntity {

    public GiftEntity() {
    }

}
