package com.talsalio.superior.ui.products;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.ui.other.LoadFragment;
import com.talsalio.superior.ui.other.Manage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class BrowseProductsTest extends ProductsTestBase {

    @Test
    public void browseSearchOpenDetailsAndStep() throws Exception {
        logIn();
        serverProduct("Apple", "10", "20", "15");
        serverProduct("Banana", "5", "8", "7");
        serverProduct("Cherry", "30", "45", "40");
        pull();

        Manage manage = start(Manage.class, new android.content.Intent(app, Manage.class));
        manage.findViewById(R.id.products).performClick();
        LoadFragment host = follow(manage, LoadFragment.class);
        RecyclerView list = host.findViewById(R.id.recyclerView);
        idleUntil("products listed", () -> rows(list) == 3);

        ((EditText) host.findViewById(R.id.et_search)).setText("err");
        assertEquals(1, rows(list));
        assertEquals("Cherry", ((android.widget.TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        ((EditText) host.findViewById(R.id.et_search)).setText("");
        assertEquals(3, rows(list));

        row(list, 1).performClick();
        ProductDetailsActivity details = follow(host, ProductDetailsActivity.class);
        idleUntil("details", () -> text(details, R.id.product_name).equals("Banana"));
        assertEquals("Ksh 8.00/=", text(details, R.id.retail_price));

        details.findViewById(R.id.imgNext).performClick();
        idleUntil("next", () -> text(details, R.id.product_name).equals("Cherry"));
        details.findViewById(R.id.imgBack).performClick();
        details.findViewById(R.id.imgBack).performClick();
        idleUntil("previous", () -> text(details, R.id.product_name).equals("Apple"));
        assertTrue(!details.isFinishing());
    }
}
