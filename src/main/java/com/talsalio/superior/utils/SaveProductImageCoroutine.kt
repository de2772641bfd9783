package com.talsalio.superior.utils

import java.io.File

suspend fun ImageDownloadCallback.saveProductImage(file: File) {
    val stockDao = manager.getDb().getStockDao()
    // Passes the saved file's absolute path together with fileName to the stock DAO.
    stockDao.updateProductName(file.absolutePath, fileName)
}
