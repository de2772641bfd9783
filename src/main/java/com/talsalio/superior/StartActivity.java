/*
 * Start screen that shows a swipeable four-page welcome carousel with a row of indicator dots,
 * plus buttons that lead to login and sign-up. onCreate sets the layout and stores the activity as
 * the context the button listeners use, then initViews attaches the adapter and the page listener.
 * Titles, descriptions and images are parallel arrays indexed by page position, so they must stay
 * the same length. The adapter's page count and the number of dots both come from titles, and
 * PagerListener calls back into updateDots on each page selection.
 */
package com.talsalio.superior;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

public class StartActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private Button nextButton;
    private StartActivity.WelcomePagerAdapter pagerAdapter;
    Context context;
    ViewPager.OnPageChangeListener pageChangeListener=new PagerListener(StartActivity.this);

    /**
     * Package-visible because PagerListener reads it; its length sets both the page count and the
     * dot count.
     */
    String[] titles = {
            "Welcome",
            "Inventory Monitor",
            "Sales Reporting",
            "Revenue Tracking"
    };

    private String[] descriptions = {
            "Digitize your retail enterprise with P.O.S, revenue track, purchase orders management and inventory levels monitors with ease",
            "Avoid surprises on your premise by products being out of stock.Get to know what is on stock ,out of stock and those almost getting depleted",
            "Generate all the essentials reports on sales and know the flow of your business.Daily Sales Reports, User margins.Gross Profit and much more",
            "Track your revenue per type: Mobile Money , Cash and those made on credit"
    };
    private int[] images = {
            R.drawable.ic_welcome,
            R.drawable.ic_data_monitor,
            R.drawable.ic_sales_report,
            R.drawable.ic_revenue
    };

    /**
     * Rebuilds every dot from scratch rather than recolouring the old ones, then tints only the
     * selected dot with the primary dark colour; selected must lie between 0 and titles.length -
     * 1, for example 3 for the last of four pages, or the array index throws.
     */
    final void updateDots(int selected) {
        LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        ImageView[] dots = new ImageView[titles.length];
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);

            // Each dot is 20 by 20 pixels with a 10 pixel margin on every side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(20, 20));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            dotsLayout.addView(dots[i]);
        }

        if (dots.length > 0) {
            dots[selected].setImageResource(R.drawable.shape_circle);
            dots[selected].setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_IN);
        }
    }

    private void initViews() {
        viewPager = findViewById(R.id.view_pager);
        nextButton = findViewById(R.id.btn_next);
        // The first dot is highlighted here because the page listener only fires on later
        // selections, not for the initial page 0.
        updateDots(0);
        pagerAdapter = new StartActivity.WelcomePagerAdapter();

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // Must be set before any button is clicked, since both listeners build their Intents from
        // this field.
        context = StartActivity.this;
        Button btnLogin = (Button) findViewById(R.id.btnLogin);

        //Listening to login button press event
        btnLogin.setOnClickListener(new LoginButtonListener(StartActivity.this));
        Button btnSignUp = (Button) findViewById(R.id.btn_sign_up);
        //Listening to sign up button click event
        btnSignUp.setOnClickListener(new SignUpButtonListener(StartActivity.this));
        //initialize views
        initViews();
    }

    public class WelcomePagerAdapter extends androidx.viewpager.widget.PagerAdapter {
        private LayoutInflater inflater;

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page key is the inflated view itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched from the activity's system services on every call.
            inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.welcome_wizard, container, false);
            ((TextView) view.findViewById(R.id.txtDescription)).setText(descriptions[position]);
            ((TextView) view.findViewById(R.id.txtTitle)).setText(titles[position]);
            ((ImageView) view.findViewById(R.id.image)).setImageResource(images[position]);
            // The page is added to the container here; destroyItem later removes this same view
            // object.
            container.addView(view);

            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }


}
