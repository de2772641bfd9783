/*
 * Lists the saved printers from the local database, kept current by a LiveData observer tied to
 * this activity's lifecycle. When the intent carries receipt sections, the print button is shown.
 * printReceipt() then picks a printer from the list the adapter currently holds. It passes that
 * printer's address and UUID, the whole list and the five sections to PrintActivity, and closes
 * this screen.
 */
package com.talsalio.superior.ui.printer;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.db.Local_Db;
import com.talsalio.superior.models.Printer;
import com.talsalio.superior.ui.printer.adapter.PrinterAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Saved printers (PrinterListObserver fills the list; a row opens the edit dialog). The add
 * button opens DeviceList. When started with a receipt to print (no printer was saved yet), the
 * print button sends it to the default printer, or the first one, through PrintActivity.
 */
public class PrinterListActivity extends AppCompatActivity {
    /**
     * Same extra keys that PrintActivity reads and forwards.
     */
    private static final String[] SECTIONS = {"header", "receipt_head", "receipt_items", "cost_payment", "footer"};
    private RecyclerView recyclerView;
    private View emptyView;
    private View progressView;

    /**
     * These accessors return null until onCreate has assigned the views.
     */
    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public final View getEmptyView() {
        return emptyView;
    }

    public final View getProgressView() {
        return progressView;
    }

    private void printReceipt() {
        // With no adapter installed yet, the list counts as empty and only the toast shows.
        List<Printer> printers = recyclerView.getAdapter() == null ? new ArrayList<>()
                : ((PrinterAdapter) recyclerView.getAdapter()).getPrinters();
        if (printers.isEmpty()) {
            Toast.makeText(this, "Add a printer first", Toast.LENGTH_SHORT).show();
            return;
        }
        Printer printer = printers.get(0);
        // The last printer flagged with default status 1 wins, and with none flagged the first
        // stays chosen; for example, flags [0, 1, 1] pick the third printer.
        for (Printer candidate : printers) {
            if (candidate.getDefaultStatus() == 1) printer = candidate;
        }
        Intent intent = new Intent(this, PrintActivity.class);
        intent.putExtra("printer_socket", printer.getSocketAddress());
        intent.putExtra("printer_uuid", printer.getPrinterUuid());
        // Copied into an ArrayList, which is Serializable, to match the Serializable extra
        // PrintActivity reads back.
        intent.putExtra("printerList", (Serializable) new ArrayList<>(printers));
        for (String section : SECTIONS) {
            intent.putStringArrayListExtra(section, getIntent().getStringArrayListExtra(section));
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_printer_list);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("Printers");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        emptyView = findViewById(R.id.show_no_item);
        progressView = findViewById(R.id.progressBar);
        findViewById(R.id.fab_add_printer).setOnClickListener(new OpenDeviceListClickListener(this));

        Button printButton = findViewById(R.id.btn_print);
        // The presence of "receipt_items" is what marks this screen as opened for printing.
        printButton.setVisibility(getIntent().hasExtra("receipt_items") ? View.VISIBLE : View.GONE);
        printButton.setOnClickListener(view -> printReceipt());

        Local_Db.getInstance(this).getPrinterDao().getAll().observe(this, new PrinterListObserver<List<Printer>>(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow simply closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
