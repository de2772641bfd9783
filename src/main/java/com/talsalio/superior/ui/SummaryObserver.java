/*
 * Fills in the SalesFragment's sales summary once a Completable finishes. The lists and the
 * one-element totalCost array come from the caller and are read only at completion. The exception
 * is allReceipts, which gets the completed receipts appended. Completed and incomplete receipts
 * each get their own RecyclerView, adapter and round count badge, and the header shows the
 * formatted total and the combined count.
 */
package com.talsalio.superior.ui;

import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.amulyakhare.textdrawable.TextDrawable;

import com.talsalio.superior.R;
import com.talsalio.superior.ui.sales.ReceiptsAdapter;
import com.talsalio.superior.utils.CurrencyFormatter;

import io.reactivex.CompletableObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

class SummaryObserver implements CompletableObserver {
    final SalesFragment fragment;
    final List completed;
    final List allReceipts;
    final List incomplete;
    /**
     * A one-element array read at completion, so a total written into index 0 after construction
     * is still seen.
     */
    final float[] totalCost;

    SummaryObserver(SalesFragment sf, List completed, List allReceipts, List incomplete, float[] totalCost) {
        this.fragment = sf;
        this.completed = completed;
        this.allReceipts = allReceipts;
        this.incomplete = incomplete;
        this.totalCost = totalCost;
    }

    @Override
    public void onSubscribe(Disposable summaryDisposable) {
    }

    @Override
    public void onComplete() {
        // The Completable can finish after the fragment is detached or its view is destroyed.
        // Touching views then would act on missing views, so the method returns early.
        if (!fragment.isAdded() || fragment.getView() == null) {
            return;
        }
        if (!completed.isEmpty()) {
            // A divider is added only while none exists, so repeated completions do not stack
            // extra dividers.
            if (fragment.recyclerView.getItemDecorationCount() == 0) fragment.recyclerView.addItemDecoration(new DividerItemDecoration(fragment.getActivity(), DividerItemDecoration.VERTICAL));
            LinearLayoutManager completedLayoutManager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false);
            fragment.recyclerView.setLayoutManager(completedLayoutManager);
            fragment.recyclerView.setAdapter(new ReceiptsAdapter(completed, fragment.context));

            // %02d pads the count to two digits: 7 completed gives "07", while 12 gives "12".
            TextDrawable textDrawable = TextDrawable.builder()
                    .buildRound(String.format("%02d", completed.size()),
                            Color.parseColor(fragment.getString(R.color.colorPrimary)));
            fragment.totalCompleteImage.setImageDrawable(textDrawable);
            // Completed receipts are added to allReceipts only in this non-empty branch.
            allReceipts.addAll(completed);
        } else {
            // %01d of 0 renders "0", a single unpadded digit.
            TextDrawable emptyDrawable = TextDrawable.builder()
                    .buildRound(String.format("%01d", 0),
                            Color.parseColor(fragment.getString(R.color.colorPrimary)));
            fragment.totalCompleteImage.setImageDrawable(emptyDrawable);
        }

        if (!incomplete.isEmpty()) {
            if (fragment.recyclerViewIncomplete.getItemDecorationCount() == 0) fragment.recyclerViewIncomplete.addItemDecoration(new DividerItemDecoration(fragment.getActivity(), DividerItemDecoration.VERTICAL));
            LinearLayoutManager incompleteLayoutManager = new LinearLayoutManager(fragment.getActivity(), LinearLayoutManager.VERTICAL, false);
            fragment.recyclerViewIncomplete.setLayoutManager(incompleteLayoutManager);
            fragment.recyclerViewIncomplete.setAdapter(new ReceiptsAdapter(incomplete, fragment.context));

            TextDrawable incompleteDrawable = TextDrawable.builder()
                    .buildRound(String.format("%02d", incomplete.size()),
                            Color.parseColor(fragment.getString(R.color.colorPrimary)));
            fragment.totalIncompleteImage.setImageDrawable(incompleteDrawable);
        } else {
            // With no incomplete receipts, the whole section is hidden instead of showing a zero
            // badge, unlike the completed section.
            fragment.incompleteSalesLayout.setVisibility(View.GONE);
        }

        CurrencyFormatter fmt = CurrencyFormatter.getInstance();
        // Only totalCost[0] is shown, formatted by the shared CurrencyFormatter instance.
        fragment.totalCostText.setText(fmt.formatCurrency(totalCost[0]));
        // The combined count is padded to two digits, so 3 incomplete and 4 completed show "07".
        fragment.receiptNoText.setText(String.format("%02d", incomplete.size() + completed.size()));
    }

    /**
     * Errors are ignored, so on failure the summary views keep their previous content.
     */
    @Override
    public void onError(Throwable e) {
    }
}
