/*
 * Read-only holder for a score and a suggestion text: the constructor is private and there are no
 * setters, so code outside the class can only read the two values.
 */
package com.veldeVan.liRen.homepage.health.manage.pojo;

import java.io.Serializable;

public class SuggestionInfo implements Serializable {
    private static final long serialVersionUID = -5312609064417019394L;
    private String score;
    private String suggestion;

    private SuggestionInfo(){

    }

    @Override
    public String toString() {
        // Both values are wrapped in quotes, so a score of 90 prints as "score":"90", and a null
        // field prints as "null".
        return "{" +
                "\"score\":\"" + score + '\"' +
                ", \"suggestion\":\"" + suggestion + '\"' +
                '}';
    }

    public String getScore() {
        return score;
    }

    public String getSuggestion() {
        return suggestion;
    }
}
