/*
 * Overrides the item loading of ReceiptSummaryFragment. In one background action it reads the
 * purchase and resolves the supplier name. It then maps each purchase line and payment into the
 * ReceiptItems and ReceiptPayment models and hands both lists over on the main thread.
 */
package com.talsalio.superior.ui.purchases.receive_purchases;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;

import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Purchase;
import com.talsalio.superior.models.PurchaseItemParticulars;
import com.talsalio.superior.models.PurchasePayment;
import com.talsalio.superior.models.ReceiptItems;
import com.talsalio.superior.models.ReceiptPayment;
import com.talsalio.superior.ui.sales.payment.ReceiptSummaryFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The receipt summary of the sales screens, filled from a purchase's lines and payments instead of a sales
 * receipt's.
 */
public class PurchaseReceiptFragment extends ReceiptSummaryFragment {

    public static PurchaseReceiptFragment forPurchase(String purchaseId) {
        PurchaseReceiptFragment fragment = new PurchaseReceiptFragment();
        Bundle bundle = new Bundle();
        bundle.putString("receiptNo", purchaseId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void loadReceiptItems(String purchaseId) {
        Context context = requireContext();
        // Both lists are filled only on the IO thread and read only after completion, on the main
        // thread.
        List<ReceiptItems> lines = new ArrayList<>();
        List<ReceiptPayment> paid = new ArrayList<>();
        getDisposables().add(Completable.fromAction(() -> {
            Local_Db db = Local_Db.getInstance(context);
            Purchase purchase = db.getPurchaseDao().getPurchase(purchaseId);
            // Picking a supplier stores only its id on the purchase: its name is read by that id.
            String supplier = purchase.getSupplierName();
            // The stored name stays as the fallback when no Supplier row matches;
            // try-with-resources closes the cursor either way.
            try (Cursor cursor = db.query("SELECT name FROM Supplier WHERE id = ?", new Object[]{purchase.getSupplierId()})) {
                if (cursor.moveToFirst()) supplier = cursor.getString(0);
            }
            for (PurchaseItemParticulars item : db.getPurchaseItemDao().getPurchaseItemsByPurchaseId(purchaseId)) {
                // Each purchase line carries the purchase's date, supplier and order number; the
                // buying price becomes a string and an empty variant name becomes null.
                lines.add(new ReceiptItems(item.getId(), purchase.getDate(), supplier,
                        purchase.getPurchaseOrderNumber(), item.getProductName(), item.getUnits(),
                        String.valueOf(item.getBuyingPrice()), item.getVariantId(),
                        TextUtils.isEmpty(item.getVariantName()) ? null : item.getVariantName()));
            }
            for (PurchasePayment payment : db.getPurchasePaymentDao().getByPurchaseId(purchaseId)) {
                // Amounts are turned into strings for the receipt model.
                paid.add(new ReceiptPayment(payment.getId(), payment.getType(), purchaseId,
                        String.valueOf(payment.getAmount()), payment.getTransactionId()));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
            setItems(lines);
            setPayments(paid);
            // Items and payments are always set, but the body is shown only when the purchase has
            // at least one line.
            if (!lines.isEmpty()) {
                showReceiptBody(lines, paid);
            }
        }));
    }
}
