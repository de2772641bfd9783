package com.talsalio.superior.utils;

import android.util.Log;

import c.e.a.b.a_2;

import java.io.File;

import kotlinx.coroutines.P;

/**
 * Receives the result of one image download. fileName is the product id the image belongs to.
 */
public final class ImageDownloadCallback implements a_2<File> {
    final ProductImageManager manager;
    final String fileName;

    ImageDownloadCallback(ProductImageManager manager, String fileName) {
        this.manager = manager;
        this.fileName = fileName;
    }

    @Override
    public void a(c.e.a.e.a_2 request, c.e.a.d.b_2<File> response) {
        File file = response.a();
        // Stores the downloaded file in the background
        kotlinx.coroutines.c_2.a(P.a, null, null, new SaveProductImageCoroutine(this, file, null), 3, null);
        Log.e("File", "" + file.getAbsolutePath());
    }

    /**
     * A failed download is only logged and is not retried.
     */
    @Override
    public void a(c.e.a.e.a_2 request, Throwable t) {
        Log.e("File", "Saving error occured " + t.getMessage());
    }
}
