/*
 * Shows menu entries as buttons in a RecyclerView, lets them be filtered by text, and opens a
 * calculator screen when one is tapped. The adapter keeps two lists. One is the displayed list,
 * which it changes in place. The other is a full copy taken in the constructor, which filtering
 * always reads from. A query given to the filter builds a new list on the filter's worker thread,
 * then publishResults replaces the displayed list's contents and redraws every row. Each view
 * holder wires its button once, when it is created, and picks the screen by comparing the button's
 * current label with string resources, so rebinding a recycled holder to another item also changes
 * where its tap goes.
 */
package com.zenlenex.libraries.Utils;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Filter;
import android.widget.Filterable;

import com.zenlenex.R;

import java.util.ArrayList;
import java.util.List;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.ListViewHolder> implements Filterable {
    /**
     * mMenuList is the caller's own list object, cleared and refilled by publishResults, so it
     * must support clear and addAll and the caller sees the filtered contents too; mMenuListFull
     * is the unfiltered snapshot.
     */
    private List<MenuItem> mMenuList, mMenuListFull; //must be mutable
    private Filter menuFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<MenuItem> filteredList = new ArrayList<>();
            // A null or empty query copies every item of the full list, which restores the
            // unfiltered view.
            if (constraint == null || constraint.length() == 0) {
                filteredList.addAll(mMenuListFull);
            } else {
                // Matching is a case-insensitive substring test on item text, and only the query
                // is trimmed: "  Prime " becomes "prime", which is found in "prime numbers".
                String filterPattern = constraint.toString().toLowerCase().trim();
                for (MenuItem item : mMenuListFull) {
                    if (item.getText().toLowerCase().contains(filterPattern)) {
                        filteredList.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = filteredList;
            return results;
        }
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Refilling the same list object keeps getItemCount and onBindViewHolder reading the
            // new contents; notifyDataSetChanged redraws all rows because no finer change events
            // are worked out.
            mMenuList.clear();
            mMenuList.addAll((List) results.values);
            notifyDataSetChanged();
        }
    };
    @Override
    public Filter getFilter() {
        return menuFilter;
    }
    /**
     * Holds one row's button; the click listener is attached here, not in onBindViewHolder, so it
     * is set once per holder.
     */
    public static class ListViewHolder extends RecyclerView.ViewHolder {
        public Button mListButton;
        public View view;
        public ListViewHolder(View itemView) {
            super(itemView);
            mListButton = itemView.findViewById(R.id.listButton);
            mListButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each check compares the label shown at tap time with one string resource;
                    // the checks are separate ifs, so a label matching none starts nothing and a
                    // label equal to two resources would start two activities.
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.amdahls_law)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.simple_calc.AmdahlsLawActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.binomial)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.simple_calc.BinomialActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.bloom_filter)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.simple_calc.BloomFilterActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.b_tree_depth)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.simple_calc.BTreeActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.catalan_numbers)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.simple_calc.CatalanNumbActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.cheung_func)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.simple_calc.CheungActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.factorial)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.simple_calc.FactorialActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.gamma_func)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.simple_calc.GammaFuncActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.number_plans)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.simple_calc.NumberPlansActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.prime_numbers)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.simple_calc.PrimeNumbActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.yao_func)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.simple_calc.YaoActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.number_plans_join_trees)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.simple_calc.NumberPlansJoinTreeActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    // From here the screens come from other packages, but the matching rule is the
                    // same.
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.wilson_score)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.complex_calc.WilsonActivity.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.sampling_alpha_omega)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.complex_calc.SamplingAlphaOmega.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.query_graph)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.complex_calc.QueryGraph.class);
                        v.getContext().startActivity(intent);
                    }
                    if (mListButton.getText().equals(v.getContext().getResources().getString(R.string.five_min)))
                    {
                        Intent intent = new Intent(v.getContext(), com.zenlenex.data_input_calc.FiveMinuteRule.class);
                        v.getContext().startActivity(intent);
                    }
                }
            });
        }
    }
    //constructor
    public MenuListAdapter (List<MenuItem> menuList) {
        // The caller's list is kept by reference while the full copy is taken now, so items added
        // to the caller's list later never show up in filter results.
        mMenuList = menuList;
        mMenuListFull = new ArrayList<>(menuList);
    }
    @Override
    public ListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout parameters while
        // leaving RecyclerView to attach the view itself.
        View v = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.generic_activity_menu_item, parent, false);
        ListViewHolder evh = new ListViewHolder(v);
        return evh;
    }
    @Override
    public void onBindViewHolder(ListViewHolder holder, int position) {
        // position indexes the current, possibly filtered, list, and only the button label is set
        // from the item.
        MenuItem currentItem = mMenuList.get(position);
        holder.mListButton.setText(currentItem.getText());
    }
    @Override
    public int getItemCount() {return mMenuList.size(); }
}
