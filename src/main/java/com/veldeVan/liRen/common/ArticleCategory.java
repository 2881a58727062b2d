/*
 * An annotation type used only as a holder for article category string constants, which are
 * implicitly public static final.
 */
package com.veldeVan.liRen.common;

public @interface ArticleCategory {
    String PREGNANCY_NOURISHING = "FU_YOU";
    String PREGNANCY_EXERCISE = "JIAN_KANG";
    String PREGNANCY_DAILY = "CHANG_SHI";
    String BEAUTIFY = "MEI_RONG";
    String PREPARATION = "BEI_YUN";
    String PREGNANCY = "HUAI_YUN";
    String CHILDBIRTH_AFTER = "CHAN_HOU";
    String EARLY_CHILDHOOD = "Yu_Er";
}
