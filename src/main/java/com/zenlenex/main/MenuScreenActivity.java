/*
 * Base for menu screens: a subclass passes string resource ids for its entries, and onCreate turns
 * each into a MenuItem in the given order and shows them through a MenuListAdapter in a
 * RecyclerView. Each edit of the search field hands the text to the adapter's filter to narrow the
 * list.
 */
package com.zenlenex.main;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.zenlenex.R;
import com.zenlenex.libraries.Utils.MenuItem;
import com.zenlenex.libraries.Utils.MenuListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Menu of calculators: the list of their names, narrowed by the search field.
 */
public class MenuScreenActivity extends ScreenActivity {
    private final int[] entries;

    protected MenuScreenActivity(int... entries) {
        this.entries = entries;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setScreen(R.layout.activity_menu_list);

        List<MenuItem> menuList = new ArrayList<>();
        for (int entry : entries) {
            menuList.add(new MenuItem(getString(entry)));
        }
        final MenuListAdapter adapter = new MenuListAdapter(menuList);
        RecyclerView recyclerView = findViewById(R.id.menuList);
        recyclerView.setAdapter(adapter);

        EditText searchInput = findViewById(R.id.searchInput);
        searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            public void afterTextChanged(Editable s) {
                // Filters after every edit, so the list follows the field's full current text
                // rather than the single change.
                adapter.getFilter().filter(s);
            }
        });
    }
}
