// Stand-in for File-Loader (com.krishna.fileloader, JitPack only; not served by any registry): only the members this app calls.
package com.krishna.fileloader.builder;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads the URL over HTTP on a background thread into a file named after the URL's last path
 * segment, in the chosen directory, and reports to the listener on the main thread.
 */
public class FileLoaderBuilder {
    private static final ExecutorService DOWNLOADS = Executors.newFixedThreadPool(2);
    private final Context context;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private String uri;
    private String directoryName = "files";
    private int directoryType = FileLoader.DIR_INTERNAL;

    public FileLoaderBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public FileLoaderBuilder load(String uri) {
        this.uri = uri;
        return this;
    }

    public FileLoaderBuilder fromDirectory(String directoryName, int directoryType) {
        this.directoryName = directoryName;
        this.directoryType = directoryType;
        return this;
    }

    public void asFile(final FileRequestListener<File> listener) {
        final FileLoadRequest request = new FileLoadRequest(uri);
        DOWNLOADS.execute(() -> {
            try {
                File file = download(request);
                mainThread.post(() -> listener.onLoad(request, new FileResponse<>(file)));
            } catch (final Exception e) {
                mainThread.post(() -> listener.onError(request, e));
            }
        });
    }

    private File directory() {
        File base;
        switch (directoryType) {
            case FileLoader.DIR_CACHE:
                base = context.getCacheDir();
                break;
            default:
                base = context.getFilesDir();
        }
        return new File(base, directoryName);
    }

    private File download(FileLoadRequest request) throws IOException {
        if (request.getUri() == null || request.getUri().isEmpty()) {
            throw new IOException("No URL to load");
        }
        File dir = directory();
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        String name = Uri.parse(request.getUri()).getLastPathSegment();
        if (name == null || name.isEmpty()) name = Integer.toHexString(request.getUri().hashCode());
        File target = new File(dir, name);
        File partial = new File(dir, name + ".part");
        HttpURLConnection connection = (HttpURLConnection) new URL(request.getUri()).openConnection();
        try {
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            int status = connection.getResponseCode();
            if (status < 200 || status >= 300) {
                throw new IOException("HTTP " + status + " for " + request.getUri());
            }
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(partial)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
            }
        } finally {
            connection.disconnect();
        }
        if (target.exists() && !target.delete() || !partial.renameTo(target)) {
            throw new IOException("Cannot write " + target);
        }
        return target;
    }
}
