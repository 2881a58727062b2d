package com.veldeVan.liRen.api

/**
 * The breed tab's four article lists (advert/article5 to 8: 备孕, 怀孕, 产后, 育儿) under the names
 * BreedFragment calls them by.
 */
object RetrofitHelper {
    fun breed() = this

    fun getPreclusiveBreedArticles(userId: CharSequence) = ApiClient.gestationService().getArticles5(userId)

    fun getGestationArticles(userId: CharSequence) = ApiClient.gestationService().getArticles6(userId)

    fun getProductArticles(userId: CharSequence) = ApiClient.gestationService().getArticles7(userId)

    fun getFeedingArticles(userId: CharSequence) = ApiClient.gestationService().getArticles8(userId)
}
