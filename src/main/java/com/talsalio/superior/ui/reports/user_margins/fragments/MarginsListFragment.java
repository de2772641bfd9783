/*
 * Shows a list of margins in a vertical RecyclerView through MarginsListAdapter. newInstance packs
 * the list into the fragment arguments, onCreate unpacks it, and onCreateView hands it to the
 * adapter. Instances shown by the pager must therefore come from newInstance.
 */
package com.talsalio.superior.ui.reports.user_margins.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talsalio.superior.R;
import com.talsalio.superior.models.Margin;
import com.talsalio.superior.ui.reports.adapters.MarginsListAdapter;

import java.io.Serializable;
import java.util.List;

public class MarginsListFragment extends Fragment {

    private List<Margin> margins;
    private RecyclerView recyclerView;
    private String param1;
    private String param2;
    private ProgressBar progressBar;

    public MarginsListFragment() {

    }

    public static MarginsListFragment newInstance(String param1, String param2, List<Margin> margins) {
        MarginsListFragment fragment = new MarginsListFragment();
        Bundle args = new Bundle();
        args.putString("param1", param1);
        args.putString("param2", param2);
        // Same key and Serializable requirement as GraphFragment, since the list goes into a
        // Bundle.
        args.putSerializable("user_margin", (Serializable) margins);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_margins_list, container, false);
        progressBar = view.findViewById(R.id.progressBar);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Built after onCreate has restored margins; with no arguments margins stays null and is
        // passed to the adapter as null.
        recyclerView.setAdapter(new MarginsListAdapter(margins, getActivity()));
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param1 = getArguments().getString("param1");
            param2 = getArguments().getString("param2");
            // Unchecked cast back to the list type stored by newInstance.
            margins = (List<Margin>) getArguments().getSerializable("user_margin");
        }
    }
}
