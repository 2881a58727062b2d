/*
 * Wraps a single ArticleInfo for Java serialization. Its private constructor means it is filled
 * reflectively, not built by callers.
 */
package com.veldeVan.liRen.me.pojo;

import com.veldeVan.liRen.common.pojo.ArticleInfo;

import java.io.Serializable;

/**
 * 分享列表-文章信息
 *
 */

public class ShareInfo implements Serializable {

    private static final long serialVersionUID = 4848604631387124904L;

    private ArticleInfo article;

    private ShareInfo() {

    }

    @Override
    public String toString() {
        // The article is inserted through its own toString without quotes, so a missing article
        // prints as bare null.
        return "{\"article\":" + article + "}";
    }

    public ArticleInfo getArticle() {
        return article;
    }
}
