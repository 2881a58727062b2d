package com.veldeVan.liRen.base.callback;

import android.content.Context;

/**
 * Small callback interfaces shared by the presenters, models and views.
 */
public interface Callbacks {

    interface Action {
        void execute();
    }

    interface SimpleAction {
        void execute();
    }

    interface CombinedAction {
        void finish();

        void execute();
    }

    interface ContextProvider {
        Context provideContext();
    }
}
