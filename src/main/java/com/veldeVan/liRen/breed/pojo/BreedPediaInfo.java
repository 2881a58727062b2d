/*
 * Declares no fields, so a reply parsed into it keeps none of its content.
 */
package com.veldeVan.liRen.breed.pojo;

/**
 * Reply of advert/gestateArticle. No caller reads a member of it.
 */
public class BreedPediaInfo {

    private BreedPediaInfo() {
    }
}
