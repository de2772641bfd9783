package com.talsalio.superior.ui.other;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.talsalio.superior.R;
import com.talsalio.superior.ui.products.ProductsActivity;
import com.talsalio.superior.ui.shoplocations.AddNewLocationActivity;
import com.talsalio.superior.ui.users.AddUserActivity;

public class StartUpWizardActivity extends AppCompatActivity {

    ViewPager viewPager;
    Context context;
    Button nextButton;
    /**
     * Titles to be displayed on the viewpager
     */
    String[] titles = new String[]{
            "Location",
            "Users",
            "Products"
    };
    /**
     * Descriptions to be displayed on the viewpager
     */
    private String[] descriptions = new String[]{
            "Location.These are different places where the app will be used.For instance Store,Shop A Shop B.To add Click on Add Location",
            "For easy delegation,You can add your user of the system as the admin.The users will have varied roles and authority in the sysytem",
            "To begin , you need to add your products.These are the items you'll be selling and keeping its inventory track using Vidduka.To add Click on Add Products below"
    };
    /**
     * Images to be displayed on the center of the viewpager
     */
    private int[] images = new int[]{
            R.drawable.ic_store,
            R.drawable.ic_people_black_24dp,
            R.drawable.ic_shopping_basket
    };
    private WizardPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up_wizard);
        this.context = this;
        ImageButton closeButton = findViewById(R.id.bt_close);



        // Closing asks for confirmation first. YES goes to WizardFinishListener and NO to
        // NoOpDialogListener.
        closeButton.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setMessage("Are you sure you want to close this startup wizard ?");
            builder.setPositiveButton("YES",new WizardFinishListener(this));
            builder.setNegativeButton("NO", new NoOpDialogListener(this));
            builder.show();
        });


        setupViewPager();

    }


    /**
     * Setup the viewpager
     * Sets the page change listener for the pager and the button listener for the pager
     */
    private void setupViewPager() {
        viewPager = findViewById(R.id.view_pager);
        nextButton = findViewById(R.id.btn_next);
        //add listener for page change
        showPageDots(0);
        pagerAdapter = new com.talsalio.superior.ui.other.StartUpWizardActivity.WizardPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
        nextButton.setOnClickListener(new WizardNextClickListener(this));

    }

    /**
     * Method to display the page indicator dots on the viewpager
     * Dynamically create as many as required
     *
     * @param position position of the view pager
     */
    final void showPageDots(int position) {
        LinearLayout dotsLayout = findViewById(R.id.layoutDots);
        ImageView[] dots = new ImageView[titles.length];
        //clear the layout
        dotsLayout.removeAllViews();
        //add all of them back every time to reset their colors
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            layoutParams.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(layoutParams);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            dotsLayout.addView(dots[i]);
        }
        //set the color of the viewpager position to primary
        if (dots.length > 0) {
            dots[position].setImageResource(R.drawable.shape_circle);
            dots[position].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * The page change listener for the view pager
     */
     ViewPager.OnPageChangeListener pageChangeListener = new WizardPageChangeListener(this);

    /**
     * Adapter Class of the Wizard Pager
     */
    public class WizardPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater;
        /**
         * Method that displays a message using toast
         *
         * @param message the message to display
         */
        private void showToast(String message) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }

        /**
         * Override the get count method
         *
         * @return the number of items to display in the view pager
         */
        @Override
        public int getCount() {
            return titles.length;
        }

        /**
         * Override the instantiateItem interface for the pager adapter
         *
         * @param container the current pager view
         * @param position  position of the current pager view
         * @return the pager view
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            //get the view from the layout item_stepper_wizard
            View view = inflater.inflate(R.layout.item_stepper_wizard, container, false);
            ((TextView) view.findViewById(R.id.title)).setText(titles[position]);
            ((TextView) view.findViewById(R.id.description)).setText(descriptions[position]);
            ((ImageView) view.findViewById(R.id.image)).setImageResource(images[position]);

            Button actionButton = (Button) view.findViewById(R.id.btn_action);
            actionButton.setText("Add " + titles[position]);

            //setup button action click listener
            actionButton.setOnClickListener(v -> {

                // The handler dispatches on the button label. Each current title produces one of
                // the first three labels, so the default branch runs only for a title added
                // without its own case.
                switch (actionButton.getText().toString()) {
                    case "Add Location":
                        showToast("Add Location");
                        startActivity(new Intent(context, AddNewLocationActivity.class));
                        break;
                    case "Add Products":
                        showToast("Add Products");
                        startActivity(new Intent(context, ProductsActivity.class));
                        break;
                    case "Add Users":
                        startActivity(new Intent(context, AddUserActivity.class));

                        break;
                    default:
                        showToast("Setup Printer");
                        startActivity(new Intent(context, SetupPrinterActivity.class));

                }
            });
            container.addView(view);

            return view;
        }

        /**
         * Remove a page from the view pager
         *
         * @param container the pager
         * @param position  position of the viewpager
         * @param object    the viewpager object to remove
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // This removes exactly the view instance that instantiateItem added and returned.
            View view = (View) object;
            container.removeView(view);
        }

        /**
         * Defines whether a view belongs to the pager or not
         *
         * @param view   the view
         * @param object the view object
         * @return a boolean
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == object;
        }
    }

}
