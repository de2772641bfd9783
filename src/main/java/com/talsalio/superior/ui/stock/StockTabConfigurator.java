/*
 * Sets the title and count badge of each of the four stock tabs when TabLayoutMediator builds
 * them. Tabs 1 to 3 read the in-stock, out-of-stock and below-reorder lists from
 * StockSectionedActivity, and show each list's size as a badge only when it is above zero. Tab 0,
 * the summary, never shows a count. Badges reflect the list sizes at the moment the tabs are
 * configured.
 */
package com.talsalio.superior.ui.stock;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.talsalio.superior.R;
import com.talsalio.superior.models.MyStock;

import java.util.List;

final class StockTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {

    final StockSectionedActivity activity;

    StockTabConfigurator(StockSectionedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, final int position) {
        // getOrCreateBadge attaches a badge to every tab; position 0 has no count, so its badge is
        // hidden.
        BadgeDrawable badge = tab.getOrCreateBadge();
        badge.setBackgroundColor(this.activity.getContext().getResources().getColor(R.color.overlay_light_80));
        badge.setBadgeTextColor(this.activity.getContext().getResources().getColor(
                        R.color.grey_90
                )
        );
        List<MyStock> list;
        // A position outside 0 to 3 gets no title, and its badge visibility is left untouched.
        switch (position) {
            case 0:
                tab.setText("Stock Summary");
                badge.setVisible(false);
                break;
            case 1:
                tab.setText("In Stock");
                // With an in-stock list of 12 items, the badge is visible and shows 12; an empty
                // list hides it.
                if (this.activity.getInStock().size() > 0) {
                    badge.setVisible(true);
                    list = this.activity.getInStock();
                    badge.setNumber(list.size());
                } else {
                    badge.setVisible(false);
                }
                break;
            case 2:
                tab.setText("Out of Stock");
                if (this.activity.getOutOfStock().size() > 0) {
                    badge.setVisible(true);
                    list = this.activity.getOutOfStock();
                    badge.setNumber(list.size());
                } else {
                    badge.setVisible(false);
                }
                break;
            // The last case needs no break, since nothing follows it.
            case 3:
                tab.setText("Below Reorder Level");
                if (this.activity.getBelowReorder().size() > 0) {
                    badge.setVisible(true);
                    list = this.activity.getBelowReorder();
                    badge.setNumber(list.size());
                } else {
                    badge.setVisible(false);
                }
        }

    }
}
