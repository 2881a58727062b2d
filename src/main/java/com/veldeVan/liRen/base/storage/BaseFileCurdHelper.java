/*
 * Static helpers for subclasses that keep a list in a file. initEntitiesFile lets the subclass
 * create the file on first use. getEntities reads the whole file and parses it into a list, and
 * setEntities serializes a list and overwrites the file. IOExceptions are rethrown as unchecked
 * exceptions.
 */
package com.veldeVan.liRen.base.storage;

import com.veldeVan.liRen.net.JsonUtil;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * Keeps a list of entities in a file, as a JSON array in UTF-8.
 */
public class BaseFileCurdHelper {

    /**
     * Protected, so only subclasses can create an instance; every helper is static.
     */
    protected BaseFileCurdHelper() {
    }

    /**
     * Runs the initializer when the file does not exist yet.
     */
    protected static void initEntitiesFile(File file, Initializer initializer) {
        if (!file.exists()) {
            initializer.initialize();
        }
    }

    protected static <T> List<T> getEntities(File file, Class<T> type) {
        try {
            // The whole file is read on every call, so a missing file throws here;
            // initEntitiesFile must have created it first.
            return JsonUtil.fromJsonList(FileUtils.readFileToString(file, StandardCharsets.UTF_8), type);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    protected static void setEntities(List<String> entities, File file) {
        try {
            // The new array replaces the whole file content; nothing is appended.
            FileUtils.writeStringToFile(file, JsonUtil.toJson(entities), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public interface Initializer {
        void initialize();
    }
}
