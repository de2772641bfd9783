/*
 * Declares storage for ReceiptParticular rows: inserts of one object, a varargs array or a list, a
 * one-shot read and two LiveData reads, and deletion either of all particulars of a receipt or of
 * one particular by id.
 */
package com.talsalio.superior.db.dao;

import androidx.lifecycle.LiveData;

import com.talsalio.superior.models.ReceiptParticular;

import java.util.List;

public interface ReceiptParticularDao {
    public void insertParticular(ReceiptParticular particular);

    public void insertParticularArray(ReceiptParticular... particular);

    public void insertParticulars(List<ReceiptParticular> particulars);

    public List<ReceiptParticular> getParticularsByReceipt(String receiptId);

    public LiveData<List<ReceiptParticular>> observeParticulars(String receiptId);

    public LiveData<List<ReceiptParticular>> observeParticularsByReceipt(String localDate);

    public void deleteParticularsByReceipt(String receiptId);

    public void deleteParticular(String particularId);
}
