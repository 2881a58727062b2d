/*
 * Groups small interfaces under one name. Action and SimpleAction each declare only destroy, and
 * ContextProvider hands out a Context on request.
 */
package com.veldeVan.liRen.base.callback;

import android.content.Context;

/**
 * Small callback interfaces shared by the presenters, models and views.
 */
public interface Callbacks {

    interface Action {
        void destroy();
    }

    interface SimpleAction {
        void destroy();
    }

    interface CombinedAction {
        void start();

        void destroy();
    }

    interface ContextProvider {
        Context provideContext();
    }
}
