/*
 * Serializable item record whose thumb getter prepends a fixed base to the private img path on
 * every read.
 */
package com.veldeVan.liRen.homepage.harmony.pojo

import java.io.Serializable

class FamilyInfo(val content: String, val id: String, private val img: String, val title: String) :
    Serializable {

    val thumb: String
        get() = "http://hospital.example/public" + img
}
