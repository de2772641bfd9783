/*
 * Walks the products list reached from the Manage screen. The list starts in an empty state and
 * fills with three server products only after sync. The test then checks search filtering and
 * opens one product's details. It steps between products with the next and back buttons and with a
 * swipe.
 */
package com.talsalio.superior.ui.products;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.ui.other.LoadFragment;
import com.talsalio.superior.ui.other.Manage;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

public class BrowseProductsTest extends ProductsTestBase {

    @Test
    public void browseSearchOpenDetailsAndStep() throws Exception {
        logIn();
        serverProduct("Apple", "10", "20", "15");
        serverProduct("Banana", "5", "8", "7");
        serverProduct("Cherry", "30", "45", "40");

        Manage manage = start(Manage.class, new Intent(app, Manage.class));
        manage.findViewById(R.id.products).performClick();
        LoadFragment host = follow(manage, LoadFragment.class);
        RecyclerView list = host.findViewById(R.id.recyclerView);
        // Nothing pulled yet: the screen says so and offers to synchronise.
        idleUntil("empty state", () -> host.findViewById(R.id.show_no_product).getVisibility() == View.VISIBLE);
        host.findViewById(R.id.btn_sync).performClick();
        idleUntil("products pulled and listed", () -> rows(list) == 3);
        assertEquals(View.GONE, host.findViewById(R.id.show_no_product).getVisibility());

        ((EditText) host.findViewById(R.id.et_search)).setText("err");
        assertEquals(1, rows(list));
        assertEquals("Cherry", ((TextView) row(list, 0).findViewById(R.id.name)).getText().toString());
        ((EditText) host.findViewById(R.id.et_search)).setText("");
        assertEquals(3, rows(list));

        // With the search cleared, row 1 is Banana, as the details screen confirms.
        row(list, 1).performClick();
        ProductDetailsActivity details = follow(host, ProductDetailsActivity.class);
        idleUntil("details", () -> text(details, R.id.product_name).equals("Banana"));
        // The retail price is shown with a currency prefix, two decimals and a trailing "/=".
        assertEquals("Ksh 8.00/=", text(details, R.id.retail_price));

        // Next from Banana reaches Cherry, and two backs from Cherry reach Apple, so stepping
        // follows list order.
        details.findViewById(R.id.imgNext).performClick();
        idleUntil("next", () -> text(details, R.id.product_name).equals("Cherry"));
        details.findViewById(R.id.imgBack).performClick();
        details.findViewById(R.id.imgBack).performClick();
        idleUntil("previous", () -> text(details, R.id.product_name).equals("Apple"));
        // A right-to-left swipe on the details steps on as well.
        View content = details.findViewById(R.id.nested_content);
        // The press at x 400 and the release at x 20, 50 ms later, make a 380 px leftward move
        // with 10 px of vertical drift. From Apple this steps to Banana, like Next.
        content.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 400, 300, 0));
        content.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 20, 310, 0));
        idleUntil("swiped", () -> text(details, R.id.product_name).equals("Banana"));
        // Stepping by swipe leaves the details screen open.
        assertFalse(details.isFinishing());
    }
}
