package com.talsalio.superior.utils

import java.io.File

suspend fun ImageDownloadCallback.saveProductImage(file: File) {
    val productDao = manager.getDb().getProductDao()
    // Passes the saved file's absolute path together with fileName to the product DAO.
    productDao.updateProductName(file.absolutePath, fileName)
}
