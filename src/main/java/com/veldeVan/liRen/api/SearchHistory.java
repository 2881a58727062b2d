/*
 * Keeps the search history as a list of strings in a file in the app's private files directory,
 * reading and writing it through the base helper's entity methods. init must run before load, save
 * or clear, because they all use the static historyFile.
 */
package com.veldeVan.liRen.api;

import android.content.Context;
import android.support.annotation.NonNull;

import com.veldeVan.liRen.base.storage.BaseFileCurdHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SearchHistory extends BaseFileCurdHelper {
    private static final String FILE_NAME = "SEARCH_HISTORY";

    private static File historyFile;

    private SearchHistory() {
    }

    public static void init(Context context) {
        setupFile(context);
    }

    private static void setupFile(Context context) {
        // Assigned before initEntitiesFile, so that if the helper runs the initializer, clear
        // already saves to this file.
        historyFile = new File(context.getFilesDir(), FILE_NAME);
        initEntitiesFile(historyFile, new Initializer() {
            @Override
            public void initialize() {
                SearchHistory.clear();
            }
        });
    }

    public static void clear() {
        // Clearing the history writes an empty list rather than deleting the file.
        save(new ArrayList<String>());
    }

    @NonNull
    public static List<String> load() {
        return getEntities(historyFile, String.class);
    }

    public static void save(List<String> history) {
        setEntities(history, historyFile);
    }
}
