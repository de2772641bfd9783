/*
 * RecyclerView adapter that shows item groups as rows with a lettered tile and lets them be
 * narrowed by name. allGroups holds the full list and filteredGroups the rows shown; both start as
 * the same list passed in. Either filterGroups or GroupsFilter swaps filteredGroups for a matching
 * subset. Binding reads only filteredGroups, and each row's click listener indexes that list by
 * position to hand the group to the host ItemGroup.
 */
package com.talsalio.superior.ui.products.itemgroup;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.talsalio.superior.R;
import com.talsalio.superior.models.GroupsResults;

import java.util.ArrayList;
import java.util.List;

public class ItemGroupAdapter extends RecyclerView.Adapter<ItemGroupAdapter.GroupViewHolder> implements Filterable
{
    List<GroupsResults> allGroups;
    Context context;
    ItemGroup host;
    int tileColor;
    private List<GroupsResults> sourceGroups = new ArrayList<>();
    /**
     * getItemCount and onBindViewHolder index this list, so it must be replaced together with a
     * notifyDataSetChanged call.
     */
    List<GroupsResults> filteredGroups;
    public ItemGroupAdapter(List<GroupsResults> groups, Context context,ItemGroup host)
    {
        this.allGroups = groups;
        this.filteredGroups=groups;
        this.context = context;
        this.sourceGroups = groups;
        this.host=host;
    }

    @Override
    public GroupViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cat_items, parent, false);
        return new GroupViewHolder(v);
    }



    /**
     * Uses the same case-insensitive substring match as GroupsFilter, but runs on the calling
     * thread and shows a centred toast when nothing matches. For example, "zz" against "Milk" and
     * "Bread" empties the list and shows the toast.
     */
    public void filterGroups(String query)
    {
        List<GroupsResults> filter = new ArrayList<>();
        List<GroupsResults> query_data = new ArrayList<>();
        query_data.addAll(allGroups);
        // An empty query shows allGroups itself rather than a copy.
        if (query.equals(""))
        {
            filter = allGroups;
        }
        else
        {
            Log.e("List", "query: " + query + " filter " + sourceGroups);
            filter.clear();

            for (GroupsResults g : allGroups)
            {
                if (g.getName().toLowerCase().contains(query.toLowerCase())) {
                    filter.add(g);
                }

            }
        }
        filteredGroups = filter;
       notifyDataSetChanged();
        if (filteredGroups.isEmpty())
        {
            final Toast toast = Toast.makeText(context, "No GroupsResults Item Found", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }

    @Override
    public void onBindViewHolder(GroupViewHolder holder, int position) {
        holder.group = filteredGroups.get(position);
        holder.nameText.setText(filteredGroups.get(position).getName());
        // charAt(0) needs a non-empty name. The tile shows the name's first letter in upper case,
        // so "bread" gives B.
        char avatar=Character.toUpperCase(filteredGroups.get(position).getName().charAt(0));
        List<Integer> colors=new ArrayList<>();
        colors.add(Color.parseColor("#9d9fa3"));
        colors.add(Color.parseColor("#7f8486"));
        colors.add(Color.parseColor("#646969"));
        colors.add(Color.parseColor("#4c4f4d"));
        colors.add(Color.parseColor("#353634"));
        // Each bind picks a random material colour, so a row's tile can change colour when it is
        // rebound while scrolling.
        tileColor = ColorGenerator.MATERIAL.getRandomColor();
        TextDrawable.IConfigBuilder thumb1= TextDrawable.builder().beginConfig();
        thumb1.withBorder(4);
        TextDrawable drawable = thumb1.endConfig().buildRoundRect("" + avatar, tileColor,10);
        holder.avatarImage.setImageDrawable(drawable);
        // A new listener on each bind captures this position. Because filtering calls
        // notifyDataSetChanged, rows are rebound and positions stay in step with filteredGroups.
        holder.rowView.setOnClickListener(new ItemClickListener(this,position));

    }




    @Override
    public int getItemCount() {
        return filteredGroups.size();
    }


    @Override
    public Filter getFilter() {
        return new GroupsFilter(this);
    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {
        public final View rowView;
        public final TextView nameText;
        ImageView avatarImage;
        public GroupsResults group;

        public GroupViewHolder(View view) {
            super(view);
            rowView = view;
            nameText = (TextView) view.findViewById(R.id.name);
            avatarImage = view.findViewById(R.id.image);
        }
    }
}
