// Stand-in for File-Loader (com.krishna.fileloader, JitPack only; not served by any registry): only the members this app calls.
package com.krishna.fileloader;

import android.content.Context;

import com.krishna.fileloader.builder.FileLoaderBuilder;

/** Entry point: FileLoader.with(context).load(url).fromDirectory(dir, type).asFile(listener). */
public class FileLoader {
    /** Directory types for fromDirectory. */
    public static final int DIR_INTERNAL = 1;
    public static final int DIR_CACHE = 2;

    private FileLoader() {
    }

    public static FileLoaderBuilder with(Context context) {
        return new FileLoaderBuilder(context);
    }
}
