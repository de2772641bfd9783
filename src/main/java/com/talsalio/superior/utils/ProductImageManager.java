/*
 * Starts local caching of product images. cacheProducts runs ImageProcessor on RxJava's io
 * scheduler and reports to ImageSaveObserver on the main thread. Each product then goes through
 * fetchImage, which asks the file loader for the URL in the internal directory named by the
 * image_directory resource. ImageDownloadCallback keeps this manager, so getDb is reachable from
 * it.
 */
package com.talsalio.superior.utils;

import android.content.Context;

import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.builder.FileLoaderBuilder;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Products;

import java.util.List;

public final class ProductImageManager {
    private final Context context;
    private final Local_Db db;

    public ProductImageManager(Context ctx) {
        this.context = ctx;
        // Looked up once per manager and reused by every download started through it.
        this.db = Local_Db.getInstance(this.context);
    }

    /**
     * Static entry point that ImageProcessor uses to reach the private fetchImage on the given
     * manager.
     */
    public static final void downloadProductImage(ProductImageManager manager, String url, String productId) {
        manager.fetchImage(url, productId);
    }

    /**
     * fileName is the product id. The request only starts the download, and the result arrives
     * later in ImageDownloadCallback.
     */
    private final void fetchImage(String url, String fileName) {
        FileLoaderBuilder downloader = FileLoader.with(context);
        downloader.load(url);
        downloader.fromDirectory(context.getString(R.string.image_directory), FileLoader.DIR_INTERNAL);
        downloader.asFile(new ImageDownloadCallback(this, fileName));
    }

    public final Local_Db getDb() {
        return this.db;
    }

    // Downloads the first image of each product off the main thread
    public final void cacheProducts(List<? extends Products> products) {
        // Returns at once. Completion means each download was requested, not that any image is
        // stored.
        io.reactivex.Completable.fromAction(new ImageProcessor(this, products)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new ImageSaveObserver());
    }
}
