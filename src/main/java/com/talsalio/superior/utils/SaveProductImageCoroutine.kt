package com.talsalio.superior.utils

import java.io.File

suspend fun ImageDownloadCallback.saveProductImage(file: File) {
    val productDao = manager.getDb().getProductDao()
    // Stores the saved file's absolute path as the image of the product whose id is fileName.
    productDao.updateProductName(file.absolutePath, fileName)
}
