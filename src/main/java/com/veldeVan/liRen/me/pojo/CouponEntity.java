/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.veldeVan.liRen.me.pojo;

public class CouponEntity {
}
