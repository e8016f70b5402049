/*
 * Stand-in for the Phoenix picker library's MediaEntity: one picked media file.
 */
package com.guoxiaoxing.phoenix.core.model;

/**
 * A picked file, known by its local path.
 */
public class MediaEntity {

    private final String localPath;

    public MediaEntity(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }
}
