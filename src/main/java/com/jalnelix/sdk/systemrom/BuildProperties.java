/*
 * Loads the build.prop file under the Android root directory into a Properties map when
 * newInstance() is called, then answers each BuildMap lookup from that in-memory copy.
 */
package com.jalnelix.sdk.systemrom;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * The properties of /system/build.prop, read once.
 */
public class BuildProperties implements BuildMap {

    private final Properties properties = new Properties();

    /**
     * The stream is closed in finally, so a failed load still releases the file; a missing or
     * unreadable file makes newInstance() throw IOException.
     */
    private BuildProperties() throws IOException {
        InputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            properties.load(in);
        } finally {
            in.close();
        }
    }

    public static BuildProperties newInstance() throws IOException {
        return new BuildProperties();
    }

    @Override
    public boolean containsKey(String key) {
        return properties.containsKey(key);
    }

    @Override
    public String getValue(String key) {
        return properties.getProperty(key);
    }
}
