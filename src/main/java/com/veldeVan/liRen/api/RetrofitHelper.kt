package com.veldeVan.liRen.api

/**
 * The breed tab's four article lists (advert/article5 to 8: 备孕, 怀孕, 产后, 育儿) under the names
 * BreedFragment calls them by.
 */
object RetrofitHelper {
    fun breed() = this

    fun getPreclusiveBreedArticles(userId: CharSequence) = ApiClient.gestationService().getBeiYunArticles(userId)

    fun getGestationArticles(userId: CharSequence) = ApiClient.gestationService().getHuaiYunArticles(userId)

    fun getProductArticles(userId: CharSequence) = ApiClient.gestationService().getChanHouArticles(userId)

    fun getFeedingArticles(userId: CharSequence) = ApiClient.gestationService().getYuErArticles(userId)
}
