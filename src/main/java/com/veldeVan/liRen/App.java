/*
 * Application.onCreate runs before any activity is created, so both stores are ready with the
 * application context, which outlives every screen.
 */
package com.veldeVan.liRen;

import android.app.Application;

import com.veldeVan.liRen.api.AppPreferences;
import com.veldeVan.liRen.api.SearchHistory;

/**
 * Sets up the stores that the screens read from their first line on.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppPreferences.init(this);
        SearchHistory.init(this);
    }
}
