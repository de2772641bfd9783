/*
 * RecyclerView adapter that lists saved printers by name and socket address, with a marker on the
 * default printer. Tapping a row opens an edit dialog whose close, save, set-default and delete
 * buttons each get their own listener. The save, default and delete listeners run coroutines and
 * then dismiss the dialog. The adapter holds the list it was given and does not change that list
 * itself.
 */
package com.talsalio.superior.ui.printer.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Printer;

import kotlin.jvm.internal.Ref;

import java.util.List;

public final class PrinterAdapter extends RecyclerView.Adapter<PrinterAdapter.ViewHolder> {
    /**
     * Caches the three child views of one printer_list row, so binding does not have to search the
     * layout again.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView defaultImage;
        private TextView nameView;
        private TextView addressView;
        private final View itemView;

        public final ImageView getDefaultImage() {
            return this.defaultImage;
        }

        public final TextView getNameView() {
            return this.nameView;
        }

        public final TextView getAddressView() {
            return this.addressView;
        }

        public final View getItemView() {
            return this.itemView;
        }

        /**
         * Looks the child views up once, when the row is inflated.
         */
        public ViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.nameView = this.itemView.findViewById(R.id.name);
            this.defaultImage = this.itemView.findViewById(R.id.img_default);
            this.addressView = this.itemView.findViewById(R.id.printer_address);
        }
    }

    private Context context;
    /**
     * The list passed in by the constructor; it is read by position when binding rows and by
     * EditClickListener.
     */
    private List<Printer> printers;

    public final List<Printer> getPrinters() {
        return this.printers;
    }

    public final void showEditDialog(Printer printer) {
        Dialog dialog = new Dialog(this.context);
        // FEATURE_NO_TITLE must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.edit_printer_name);
        // Not cancelable: back presses and taps outside do not close the dialog, only its close
        // and action buttons.
        dialog.setCancelable(false);
        // Starts from the window's current attributes and overrides only the size, making the
        // dialog full width and as tall as its content.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        Window window = dialog.getWindow();
        layoutParams.copyFrom(window != null ? window.getAttributes() : null);
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        if (window != null) {
            window.setAttributes(layoutParams);
        }
        View btbtclose = dialog.findViewById(R.id.bt_close);
        ((ImageButton)btbtclose).setOnClickListener(new DismissClickListener(dialog));

        // The EditText is held in a Ref.ObjectRef and passed to SaveClickListener, so the save can
        // use whatever text the field holds when Save is clicked, not its text now.
        Ref.ObjectRef nameRef = new Ref.ObjectRef();
        nameRef.element = (EditText)dialog.findViewById(R.id.name);
        ((EditText)nameRef.element).setText(printer.getName());
        Button btnSave = (Button)dialog.findViewById(R.id.btn_save);
        btnSave.setOnClickListener(new SaveClickListener(this, nameRef, printer, dialog));

        Button btnDefault = (Button)dialog.findViewById(R.id.btnDefault);
        btnDefault.setOnClickListener(new SetDefaultClickListener(this, printer, dialog));
        Button btnDelete = (Button)dialog.findViewById(R.id.btnDelete);
        btnDelete.setOnClickListener(new DeleteClickListener(this, printer, dialog));
        dialog.show();
    }

    @Override
    public int getItemCount() {
        return this.printers.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        TextView nameView = viewHolder.getNameView();
        nameView.setText(this.printers.get(i).getName());
        TextView addressView = viewHolder.getAddressView();
        addressView.setText(this.printers.get(i).getSocketAddress());
        // A new listener capturing this position is set on each bind, so a recycled row always
        // opens the printer it currently shows.
        viewHolder.getItemView().setOnClickListener(new EditClickListener(this, i));
        // defaultStatus 1 shows the default marker and any other value hides it; both branches are
        // needed because a recycled row may still show the previous printer's marker state.
        if(this.printers.get(i).getDefaultStatus() == 1) {
            ImageView defaultImage = viewHolder.getDefaultImage();
            defaultImage.setVisibility(View.VISIBLE);
        } else {
            ImageView defaultImage = viewHolder.getDefaultImage();
            defaultImage.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because the RecyclerView adds the row itself; passing the parent
        // still lets the row's layout params apply.
        View itemView = LayoutInflater.from(this.context).inflate(R.layout.printer_list, viewGroup, false);
        return new ViewHolder(itemView);
    }

    public final Context getContext() {
        return this.context;
    }

    public PrinterAdapter(List<Printer> list, Context context) {
        super();
        this.printers = list;
        this.context = context;
    }
}
