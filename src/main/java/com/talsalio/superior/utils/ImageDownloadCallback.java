/*
 * Handles the result of one image download started by ProductImageManager.fetchImage. On success
 * it passes the file and this callback to saveProductImage inside a GlobalScope coroutine, so the
 * save runs off the listener's thread and is not tied to any screen. On failure it logs the error
 * message and does not retry.
 */
package com.talsalio.superior.utils;

import android.util.Log;

import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import java.io.File;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ImageDownloadCallback implements FileRequestListener<File> {
    final ProductImageManager manager;
    /**
     * Product id that fetchImage passed in; the save step reaches it through this callback.
     */
    final String fileName;

    ImageDownloadCallback(ProductImageManager manager, String fileName) {
        this.manager = manager;
        this.fileName = fileName;
    }

    @Override
    public void onLoad(FileLoadRequest request, FileResponse<File> response) {
        File file = response.getBody();
        // Stores the downloaded file in the background
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveProductImageCoroutineKt.saveProductImage(this, file, continuation));
        // Runs as soon as launch returns, so this log line does not mean the file is saved yet.
        Log.e("File", "" + file.getAbsolutePath());
    }

    @Override
    public void onError(FileLoadRequest request, Throwable t) {
        Log.e("File", "Saving error occured " + t.getMessage());
    }
}
