/*
 * Holds one question string, set only by parsing because the constructor is private. It is
 * Serializable with a fixed serialVersionUID, so the list of questions can be put into an Intent.
 */
package com.veldeVan.liRen.homepage.health.manage.pojo;

import java.io.Serializable;

/**
 * One self-test question; the list travels as an intent extra.
 */
public class SelfTestInfo implements Serializable {
    private static final long serialVersionUID = -8311994937836817438L;

    private String question;

    private SelfTestInfo() {
    }

    @Override
    public String toString() {
        return "{\"question\":\"" + question + "\"}";
    }

    public String getQuestion() {
        return question;
    }
}
