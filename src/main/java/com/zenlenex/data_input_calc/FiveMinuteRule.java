/*
 * Runs a calculator screen that compares fixed storage and memory descriptions through the
 * FiveMinuteRulePrint formatter. onCreate builds the disk and memory description lists and fills
 * five spinners from them. A category spinner above each name spinner refills that name spinner
 * with the matching subset. The test spinner enables the two number inputs only for the page size
 * test. The enter button runs enterValues, which looks the selected names up in the shared lists
 * and writes the formatted result to resultField, or shows a warning toast. attachBaseContext
 * applies the saved language preference before the screen is created.
 */
package com.zenlenex.data_input_calc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlenex.R;
import com.zenlenex.libraries.FiveMinuteRuleLibrary.DiskDescription;
import com.zenlenex.libraries.FiveMinuteRuleLibrary.Entry;
import com.zenlenex.libraries.FiveMinuteRuleLibrary.FiveMinuteRulePrint;
import com.zenlenex.libraries.FiveMinuteRuleLibrary.MemoryDescription;
import com.zenlenex.libraries.TranslationLibrary.LocaleHelper;
import com.zenlenex.libraries.Utils.ExpandableTextViewAdapter;
import com.zenlenex.main.SettingsActivity;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The description lists are filled once in onCreate and only read afterwards. Every listener and
 * enterValues matches entries by display name, so two descriptions with the same name cannot be
 * told apart.
 */
public class FiveMinuteRule extends AppCompatActivity {

    // General Buttons and needed functions
    Button clearButton;
    /**
     * The enter button runs enterValues and the clear button runs clearValues; both are wired in
     * onCreate.
     */
    Button enterButton;
    /**
     * Holds the last formatted result. enterValues clears it first and later tests whether it is
     * empty to decide on a warning toast, so its text also acts as the success flag.
     */
    TextView resultField;
    /**
     * Read only by the page size test, where it is parsed as a double; it is enabled only while
     * that test is selected.
     */
    EditText numberItems;
    /**
     * Parsed with Integer.parseInt, so a decimal such as 1.5 throws, and enterValues shows the
     * exception message as a toast.
     */
    EditText itemSize;

    // Description
    ExpandableListView expandableListView;
    /**
     * Header and body text for the single group of the expandable description.
     */
    String descHeaderString;
    String descTextString;

    // Library Description
    ArrayList<DiskDescription> arrayListDiskDesc;
    /**
     * Memory descriptions. Their names follow the disks in the initial name lists, and only the
     * first category spinner's RAM and ALL choices offer them later.
     */
    ArrayList<MemoryDescription> arrayListMemDesc;

    // Declare spinner (drop down menu)
    Spinner memoryDiskSpinnerOne;
    /**
     * Category filter for the second name spinner. It has no RAM choice, so once its listener has
     * run the second slot lists disks only.
     */
    Spinner memoryDiskSpinnerTwo;
    /**
     * First name slot: the RAM for the disk/RAM test, the disk for the page size test, or one of
     * the two disks for the disk/disk test.
     */
    Spinner memoryDiskNameOne;
    /**
     * Second name slot: the disk for the disk/RAM test or the other disk for the disk/disk test;
     * the page size test does not read it.
     */
    Spinner memoryDiskNameTwo;
    /**
     * Chooses which branch of enterValues runs; its first entry is empty and matches no branch.
     */
    Spinner testSelection;
    /**
     * Backing lists reused by the category listeners. Each selection clears and refills the list,
     * then wraps it in a fresh adapter.
     */
    ArrayList<String> tempArrayListSpinnerOne;
    ArrayList<String> tempArrayListSpinnerTwo;

    /**
     * Preference key read in attachBaseContext; the stored value is a language name, not a locale
     * code.
     */
    public static final String PREF_LANGUAGE = "pref_language";
    public static final String PREF_EXPAND_COLLAPSE = "pref_expand_collapse";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_five_minute_rule);

        // Add a ToolBar control
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Hides the toolbar's title text.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Connect the description tab with the ListView
        expandableListView = (ExpandableListView) findViewById(R.id.description);
        // The adapter gets one header and one answer group, built from the localized strings
        // below.
        ExpandableTextViewAdapter adapter = new ExpandableTextViewAdapter(this);

        // Set the value of the Description
        descHeaderString = getString(R.string.desc);
        // These strings are loaded after attachBaseContext has applied the chosen language, so
        // they come out in that language.
        descTextString = getString(R.string.desc_five_min_rule);

        String[] descHeaderArray = { descHeaderString };
        // Two-dimensional because each header can own several answer texts; here the single header
        // has one.
        String[][] descTextArray = { { descTextString } };

        adapter.setHeader(descHeaderArray);
        adapter.setAnswer(descTextArray);
        expandableListView.setAdapter(adapter);

        // Set the expandable list View
        expandableListView .setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick( ExpandableListView parent, View v, int groupPosition, long id) {
                // Hands the clicked group to the adapter's static helper before the list reacts.
                // Returning false leaves the normal expand and collapse to the list view.
                ExpandableTextViewAdapter.setListViewHeight(parent, groupPosition);
                return false;
            }

        });


        // connect the Button and to the Java code
        clearButton = (Button) findViewById(R.id.clearButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearValues();
            }
        });

        // connect the Button and to the Java code
        enterButton = (Button) findViewById(R.id.enterButton);
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterValues();
            }
        });

        // Connect the result text view and the edit text from number items and item size
        resultField = (TextView) findViewById(R.id.resultField);
        numberItems = (EditText) findViewById(R.id.numberItemsInput);
        itemSize = (EditText) findViewById(R.id.itemSizeInput);

        // Each DiskDescription takes a display name, a type code, two numbers and a list of Entry
        // rows keyed 12 through 20. The category listeners list type 0 under DISK and type 1 under
        // SSD. The numbers go unchanged to FiveMinuteRulePrint.
        arrayListDiskDesc = new ArrayList<>();

        // INPUT of the Disk Description Constellation_ES3
        ArrayList<Entry> arrayListConstellation_ES3 = new ArrayList<>();
        arrayListConstellation_ES3.add(new Entry(12, 187.04, 15590.31));
        arrayListConstellation_ES3.add(new Entry(13, 189.29, 13604.13));
        arrayListConstellation_ES3.add(new Entry(14, 181.37, 9969.85));
        arrayListConstellation_ES3.add(new Entry(15, 180.19, 2742.57));
        arrayListConstellation_ES3.add(new Entry(16, 173.39, 1808.34));
        arrayListConstellation_ES3.add(new Entry(17, 163.3, 1068.68));
        arrayListConstellation_ES3.add(new Entry(18, 143.55, 562.78));
        arrayListConstellation_ES3.add(new Entry(19, 118.32, 299.54));
        arrayListConstellation_ES3.add(new Entry(20, 86.56, 152.49));
        // Type 0, so this entry appears under DISK and, in the disk/disk test, is accepted only
        // when paired with a type 1 entry.
        arrayListDiskDesc.add(new DiskDescription("Constellation_ES3 (fyndhorn)", 0,
                130.0, 1000.0, arrayListConstellation_ES3));


        // INPUT of the Disk Description WDXEEnterprise
        ArrayList<Entry> arrayListWDXEEnterprise = new ArrayList<>();
        arrayListWDXEEnterprise.add(new Entry(12, 231.59, 9804.96));
        arrayListWDXEEnterprise.add(new Entry(13, 230.1, 8941.29));
        arrayListWDXEEnterprise.add(new Entry(14, 231.88, 6332.47));
        arrayListWDXEEnterprise.add(new Entry(15, 227.42, 3307.58));
        arrayListWDXEEnterprise.add(new Entry(16, 209.73, 2003.00));
        arrayListWDXEEnterprise.add(new Entry(17, 197.08, 1227.85));
        arrayListWDXEEnterprise.add(new Entry(18, 179.33, 694.75));
        arrayListWDXEEnterprise.add(new Entry(19, 142.82, 368.62));
        arrayListWDXEEnterprise.add(new Entry(20, 105.20, 189.24));
        arrayListDiskDesc.add(new DiskDescription("WD_XE Enterprise 10K (centaurus)", 0,
                200.0, 300.0, arrayListWDXEEnterprise));


        // INPUT of the Disk Description Velociraptor
        ArrayList<Entry> arrayListVelociraptor = new ArrayList<>();
        arrayListVelociraptor.add(new Entry(12, 231.61, 10474.53));
        arrayListVelociraptor.add(new Entry(13, 234.26, 10247.7));
        arrayListVelociraptor.add(new Entry(14, 236.71, 9372.97));
        arrayListVelociraptor.add(new Entry(15, 235.46, 5011.78));
        arrayListVelociraptor.add(new Entry(16, 220.21, 2642.54));
        arrayListVelociraptor.add(new Entry(17, 202.95, 1241.05));
        arrayListVelociraptor.add(new Entry(18, 182.68, 687.14));
        arrayListVelociraptor.add(new Entry(19, 147.44, 379.19));
        arrayListVelociraptor.add(new Entry(20, 106.09, 190.37));
        arrayListDiskDesc.add(new DiskDescription("Velociraptor 10K (centaurus)", 0,
                200.0, 250.0, arrayListVelociraptor));


        // INPUT of the Disk Description SavvioEnterprise
        ArrayList<Entry> arrayListSavvio = new ArrayList<>();
        arrayListSavvio.add(new Entry(12, 254.47, 11257.02));
        arrayListSavvio.add(new Entry(13, 260.87, 15110.85));
        arrayListSavvio.add(new Entry(14, 251.8, 7459.4));
        arrayListSavvio.add(new Entry(15, 247.28, 4326.44));
        arrayListSavvio.add(new Entry(16, 239.46, 2398.08));
        arrayListSavvio.add(new Entry(17, 220.65, 1326.36));
        arrayListSavvio.add(new Entry(18, 192.06, 660.38));
        arrayListSavvio.add(new Entry(19, 152.59, 361.54));
        arrayListSavvio.add(new Entry(20, 106.78, 184.32));
        arrayListDiskDesc.add(new DiskDescription("Savvio_10K (centaurus)", 0,
                200.0, 300.0, arrayListSavvio));


        // INPUT of the Disk Description HGSTUltrastar
        ArrayList<Entry> arrayListHGSTUltrastar = new ArrayList<>();
        arrayListHGSTUltrastar.add(new Entry(12, 323.93, 11895.1));
        arrayListHGSTUltrastar.add(new Entry(13, 307.5, 11182.05));
        arrayListHGSTUltrastar.add(new Entry(14, 312.04, 10631.36));
        arrayListHGSTUltrastar.add(new Entry(15, 305.19, 4329.63));
        arrayListHGSTUltrastar.add(new Entry(16, 288.51, 2199.90));
        arrayListHGSTUltrastar.add(new Entry(17, 262.09, 1303.39));
        arrayListHGSTUltrastar.add(new Entry(18, 220.07, 696.98));
        arrayListHGSTUltrastar.add(new Entry(19, 172.40, 362.68));
        arrayListHGSTUltrastar.add(new Entry(20, 83.41, 183.71));
        arrayListDiskDesc.add(new DiskDescription("HGST_Ultrastar 15K (centaurus)", 0,
                200.0, 300.0, arrayListHGSTUltrastar));


        // INPUT of the Disk Description 860 PRO (SSD)
        ArrayList<Entry> arrayList860PRO = new ArrayList<>();
        arrayList860PRO.add(new Entry(12, 4964.2, 6555.8));
        arrayList860PRO.add(new Entry(13, 4792.63, 6146.64));
        arrayList860PRO.add(new Entry(14, 3861.58, 5226.34));
        arrayList860PRO.add(new Entry(15, 2873.0, 3700.61));
        arrayList860PRO.add(new Entry(16, 2050.78, 2467.1));
        arrayList860PRO.add(new Entry(17, 1338.9, 1438.23));
        arrayList860PRO.add(new Entry(18, 840.0, 941.78));
        arrayList860PRO.add(new Entry(19, 498.57, 546.74));
        arrayList860PRO.add(new Entry(20, 280.5, 298.62));
        // Type 1, so this entry appears under SSD.
        arrayListDiskDesc.add(new DiskDescription("860_PRO (bilbo[1])", 1,
                125.0, 256.0, arrayList860PRO));


        // INPUT of the Disk Description 850 Pro (SSD)
        ArrayList<Entry> arrayList850Pro = new ArrayList<>();
        arrayList850Pro.add(new Entry(12, 10364.83, 23899.84));
        arrayList850Pro.add(new Entry(13, 9689.6, 20396.0));
        arrayList850Pro.add(new Entry(14, 8477.72, 15785.62));
        arrayList850Pro.add(new Entry(15, 6412.46, 10884.53));
        arrayList850Pro.add(new Entry(16, 3762.88, 5956.29));
        arrayList850Pro.add(new Entry(17, 2572.42, 3127.76));
        arrayList850Pro.add(new Entry(18, 1447.54, 1625.89));
        arrayList850Pro.add(new Entry(19, 850.94, 904.84));
        arrayList850Pro.add(new Entry(20, 458.44, 479.94));
        arrayListDiskDesc.add(new DiskDescription("850_PRO (fyndhorn)", 1,
                125.0, 256.0, arrayList850Pro));


        // INPUT of the Disk Description 970 Pro (SSD)
        ArrayList<Entry> arrayList970Pro = new ArrayList<>();
        arrayList970Pro.add(new Entry(12, 13459.21, 54329.74));
        arrayList970Pro.add(new Entry(13, 13128.9, 44376.36));
        arrayList970Pro.add(new Entry(14, 12367.88, 40697.77));
        arrayList970Pro.add(new Entry(15, 10005.49, 27305.99));
        arrayList970Pro.add(new Entry(16, 8282.67, 18283.38));
        arrayList970Pro.add(new Entry(17, 5987.37, 9895.71));
        arrayList970Pro.add(new Entry(18, 4027.78, 5475.89));
        arrayList970Pro.add(new Entry(19, 2446.27, 2902.1));
        arrayList970Pro.add(new Entry(20, 1365.84, 1497.63));
        arrayListDiskDesc.add(new DiskDescription("970_PRO (pi3amd)", 1,
                170.0, 512.0, arrayList970Pro));


        // Each MemoryDescription takes a display name, a date string and two numbers that are
        // passed on to the formatter.
        arrayListMemDesc = new ArrayList<>();
        // Alternate Mushkin DIMM 8GB DDR4-2400
        arrayListMemDesc.add(new MemoryDescription("Alternate Mushkin DIMM 8GB DDR4-2400","24.08.2018",64.9, 8.0));

        // Samsung DIMM 128 GB, DDR4-2666, ECC
        arrayListMemDesc.add(new MemoryDescription("Samsung DIMM 128 GB, DDR4-2666, ECC", "24.08.2018",1251.0,128.0));

        memoryDiskSpinnerOne = (Spinner) findViewById(R.id.memoryDiskSpinner_1);
        memoryDiskSpinnerTwo = (Spinner) findViewById(R.id.memoryDiskSpinner_2);

        memoryDiskNameOne = (Spinner) findViewById(R.id.memoryDiskName_1);
        memoryDiskNameTwo = (Spinner) findViewById(R.id.memoryDiskName_2);

        testSelection = (Spinner) findViewById(R.id.testSelection);

        // Category labels. The listeners compare against these exact strings, so renaming one here
        // stops its filter from running.
        ArrayList<String> arrayListMemDisk = new ArrayList<String>();
        arrayListMemDisk.add("ALL");
        arrayListMemDisk.add("DISK");
        arrayListMemDisk.add("SSD");
        arrayListMemDisk.add("RAM");

        // The second category list leaves out RAM because the second slot is meant for a disk.
        ArrayList<String> arrayListMemDiskTwo = new ArrayList<String>();
        arrayListMemDiskTwo.add("ALL");
        arrayListMemDiskTwo.add("DISK");
        arrayListMemDiskTwo.add("SSD");

        // These labels are matched literally in the test listener and in enterValues. The leading
        // empty entry is the default and runs no test.
        ArrayList<String> arrayListTests = new ArrayList<String>();
        arrayListTests.add("");
        arrayListTests.add("Disk/Ram Comparison");
        arrayListTests.add("Find Page Size B-Tree");
        arrayListTests.add("Disk/Disk Comparison");

        // Initial list for both name spinners: all disks, then all memory, in declaration order,
        // which gives eight disk names followed by two RAM names.
        ArrayList<String> arrayListMemDiskName = new ArrayList<String>();
        for (int i = 0; i < arrayListDiskDesc.size(); i++) {
            // For the Drop down menu
            arrayListMemDiskName.add(arrayListDiskDesc.get(i).getName());
        }
        for (int i = 0; i < arrayListMemDesc.size(); i++) {
            // For the Drop down menu
            arrayListMemDiskName.add(arrayListMemDesc.get(i).getName());
        }

        // Creating adapter for spinner (drop down) menu
        ArrayAdapter<String> adapterMemDiskSpinnerOne = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arrayListMemDisk);

        // Creating adapter for spinner (drop down) menu
        ArrayAdapter<String> adapterMemDiskSpinnerTwo = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arrayListMemDiskTwo);

        // Creating adapter for spinner (drop down) menu
        ArrayAdapter<String> adapterMemDiskNameOne = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arrayListMemDiskName);

        // Creating adapter for spinner (drop down) menu
        ArrayAdapter<String> adapterMemDiskNameTwo = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arrayListMemDiskName);

        // Creating adapter for spinner (drop down) menu
        ArrayAdapter<String> adapterTests = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, arrayListTests);

        // Drop down layout style - list view with radio button
        adapterMemDiskSpinnerOne.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        memoryDiskSpinnerOne.setAdapter(adapterMemDiskSpinnerOne);

        // Drop down layout style - list view with radio button
        adapterMemDiskSpinnerTwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        memoryDiskSpinnerTwo.setAdapter(adapterMemDiskSpinnerTwo);

        // Drop down layout style - list view with radio button
        adapterMemDiskNameOne.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        memoryDiskNameOne.setAdapter(adapterMemDiskNameOne);

        // Drop down layout style - list view with radio button
        adapterMemDiskNameTwo.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        memoryDiskNameTwo.setAdapter(adapterMemDiskNameTwo);

        // Drop down layout style - list view with radio button
        adapterTests.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        // attaching data adapter to spinner
        testSelection.setAdapter(adapterTests);

        // Shared between repeated selections of the same category spinner, as the listeners below
        // show.
        tempArrayListSpinnerOne = new ArrayList<>();
        tempArrayListSpinnerTwo = new ArrayList<>();

        // Refills the first name spinner from the chosen category. Each branch clears the shared
        // list and copies the matching names: DISK keeps type 0, SSD keeps type 1, RAM takes every
        // memory name, and ALL takes disks then memory. It then installs a new adapter on the name
        // spinner.
        memoryDiskSpinnerOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // DISK yields the five type 0 names, from Constellation_ES3 through
                // HGST_Ultrastar.
                if (memoryDiskSpinnerOne.getSelectedItem().equals("DISK")) {
                    tempArrayListSpinnerOne.clear();
                    for (int i = 0; i < arrayListDiskDesc.size(); i++) {
                        if (arrayListDiskDesc.get(i).getType() == 0)
                            tempArrayListSpinnerOne.add(arrayListDiskDesc.get(i).getName());
                    }
                    ArrayAdapter<String> helpAdapter = new ArrayAdapter<>(getBaseContext(),
                            android.R.layout.simple_spinner_item, tempArrayListSpinnerOne);
                    // Drop down layout style - list view with radio button
                    helpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    memoryDiskNameOne.setAdapter(helpAdapter);
                    helpAdapter.notifyDataSetChanged();
                }

                // SSD yields the three type 1 names: 860_PRO, 850_PRO and 970_PRO.
                if (memoryDiskSpinnerOne.getSelectedItem().equals("SSD")) {
                    tempArrayListSpinnerOne.clear();
                    for (int i = 0; i < arrayListDiskDesc.size(); i++) {
                        if (arrayListDiskDesc.get(i).getType() == 1)
                            tempArrayListSpinnerOne.add(arrayListDiskDesc.get(i).getName());
                    }
                    ArrayAdapter<String> helpAdapter = new ArrayAdapter<>(getBaseContext(),
                            android.R.layout.simple_spinner_item, tempArrayListSpinnerOne);
                    // Drop down layout style - list view with radio button
                    helpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    memoryDiskNameOne.setAdapter(helpAdapter);
                    helpAdapter.notifyDataSetChanged();
                }

                // RAM ignores the disk list and offers the two memory names.
                if (memoryDiskSpinnerOne.getSelectedItem().equals("RAM")) {
                    tempArrayListSpinnerOne.clear();
                    for (int i = 0; i < arrayListMemDesc.size(); i++) {
                        tempArrayListSpinnerOne.add(arrayListMemDesc.get(i).getName());
                    }
                    ArrayAdapter<String> helpAdapter = new ArrayAdapter<>(getBaseContext(),
                            android.R.layout.simple_spinner_item, tempArrayListSpinnerOne);
                    // Drop down layout style - list view with radio button
                    helpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    memoryDiskNameOne.setAdapter(helpAdapter);
                    helpAdapter.notifyDataSetChanged();
                }

                // ALL restores the full ten-name list in the same order as the initial adapter.
                if (memoryDiskSpinnerOne.getSelectedItem().equals("ALL")) {
                    tempArrayListSpinnerOne.clear();
                    for (int i = 0; i < arrayListDiskDesc.size(); i++) {
                        tempArrayListSpinnerOne.add(arrayListDiskDesc.get(i).getName());
                    }
                    for (int i = 0; i < arrayListMemDesc.size(); i++) {
                        tempArrayListSpinnerOne.add(arrayListMemDesc.get(i).getName());
                    }
                    ArrayAdapter<String> helpAdapter = new ArrayAdapter<>(getBaseContext(),
                            android.R.layout.simple_spinner_item, tempArrayListSpinnerOne);
                    // Drop down layout style - list view with radio button
                    helpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    memoryDiskNameOne.setAdapter(helpAdapter);
                    helpAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                // Rebuilds the full list only when the current item still reads ALL; any other
                // category is left as it was.
                if (memoryDiskSpinnerOne.getSelectedItem().equals("ALL")) {
                    tempArrayListSpinnerOne.clear();
                    for (int i = 0; i < arrayListDiskDesc.size(); i++) {
                        tempArrayListSpinnerOne.add(arrayListDiskDesc.get(i).getName());
                    }
                    for (int i = 0; i < arrayListMemDesc.size(); i++) {
                        tempArrayListSpinnerOne.add(arrayListMemDesc.get(i).getName());
                    }
                    ArrayAdapter<String> helpAdapter = new ArrayAdapter<>(getBaseContext(),
                            android.R.layout.simple_spinner_item, tempArrayListSpinnerOne);
                    // Drop down layout style - list view with radio button
                    helpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    memoryDiskNameOne.setAdapter(helpAdapter);
                    helpAdapter.notifyDataSetChanged();
                }
            }
        });

        // Same filtering for the second name spinner, but with no RAM branch. Its ALL lists only
        // the eight disk names, so memory names drop out of the second slot once this listener has
        // run.
        memoryDiskSpinnerTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (memoryDiskSpinnerTwo.getSelectedItem().equals("DISK")) {
                    tempArrayListSpinnerTwo.clear();
                    for (int i = 0; i < arrayListDiskDesc.size(); i++) {
                        if (arrayListDiskDesc.get(i).getType() == 0)
                            tempArrayListSpinnerTwo.add(arrayListDiskDesc.get(i).getName());
                    }
                    ArrayAdapter<String> helpAdapter = new ArrayAdapter<>(getBaseContext(),
                            android.R.layout.simple_spinner_item, tempArrayListSpinnerTwo);
                    // Drop down layout style - list view with radio button
                    helpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    memoryDiskNameTwo.setAdapter(helpAdapter);
                    helpAdapter.notifyDataSetChanged();
                }

                if (memoryDiskSpinnerTwo.getSelectedItem().equals("SSD")) {
                    tempArrayListSpinnerTwo.clear();
                    for (int i = 0; i < arrayListDiskDesc.size(); i++) {
                        if (arrayListDiskDesc.get(i).getType() == 1)
                            tempArrayListSpinnerTwo.add(arrayListDiskDesc.get(i).getName());
                    }
                    ArrayAdapter<String> helpAdapter = new ArrayAdapter<>(getBaseContext(),
                            android.R.layout.simple_spinner_item, tempArrayListSpinnerTwo);
                    // Drop down layout style - list view with radio button
                    helpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    memoryDiskNameTwo.setAdapter(helpAdapter);
                    helpAdapter.notifyDataSetChanged();
                }

                // Unlike the first listener, ALL here skips the memory list.
                if (memoryDiskSpinnerTwo.getSelectedItem().equals("ALL")) {
                    tempArrayListSpinnerTwo.clear();
                    for (int i = 0; i < arrayListDiskDesc.size(); i++) {
                        tempArrayListSpinnerTwo.add(arrayListDiskDesc.get(i).getName());
                    }
                    ArrayAdapter<String> helpAdapter = new ArrayAdapter<>(getBaseContext(),
                            android.R.layout.simple_spinner_item, tempArrayListSpinnerTwo);
                    // Drop down layout style - list view with radio button
                    helpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    memoryDiskNameTwo.setAdapter(helpAdapter);
                    helpAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (memoryDiskSpinnerTwo.getSelectedItem().equals("ALL")) {
                    tempArrayListSpinnerTwo.clear();
                    for (int i = 0; i < arrayListDiskDesc.size(); i++) {
                        tempArrayListSpinnerTwo.add(arrayListDiskDesc.get(i).getName());
                    }
                    ArrayAdapter<String> helpAdapter = new ArrayAdapter<>(getBaseContext(),
                            android.R.layout.simple_spinner_item, tempArrayListSpinnerTwo);
                    // Drop down layout style - list view with radio button
                    helpAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    memoryDiskNameTwo.setAdapter(helpAdapter);
                    helpAdapter.notifyDataSetChanged();
                }
            }
        });

        // Name selections need no immediate reaction; enterValues reads them from the spinners
        // when the enter button is pressed.
        memoryDiskNameOne.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView <?> parent) {

            }
        });

        memoryDiskNameTwo.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {
            }

            @Override
            public void onNothingSelected(AdapterView <?> parent) {

            }
        });

        // Disables both inputs first, so every choice, including the empty one, starts locked. It
        // then re-enables them only for the page size test.
        testSelection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView <?> parent, View view, int position, long id) {
                numberItems.setEnabled(false);
                itemSize.setEnabled(false);

                if (testSelection.getSelectedItem().equals("Disk/Ram Comparison")) {
                    numberItems.setEnabled(false);
                    itemSize.setEnabled(false);
                }

                // Only this test reads the two inputs.
                if (testSelection.getSelectedItem().equals("Find Page Size B-Tree")) {
                    numberItems.setEnabled(true);
                    itemSize.setEnabled(true);
                }

                if (testSelection.getSelectedItem().equals("Disk/Disk Comparison")) {
                    numberItems.setEnabled(false);
                    itemSize.setEnabled(false);
                }
            }

            @Override
            public void onNothingSelected(AdapterView <?> parent) {

            }
        });

    }

    // This function creates the Toolbar menu for the back and setting button
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the toolbar menu;
        // this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    // This function activates the option to choose if the activity goes backward or to the setting
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        switch (item.getItemId()) {
            // Opens the settings screen; the return below marks the item as handled.
            case R.id.settings:
                Intent settingsIntent = new Intent(this, SettingsActivity.class);
                startActivity(settingsIntent);
                break;

            default:
                // Any other menu item goes to the default handling.
                return super.onOptionsItemSelected(item);

        }
        return true;
    }


    // Function to Clear all fields
    public void clearValues() {
        // Clears only the text fields; spinner selections and the enabled state of the inputs stay
        // as they are.
        resultField.setText(null);
        numberItems.setText(null);
        itemSize.setText(null);
    }


    // Function To ask for test and the result(s) from the method.
    public void enterValues() {
        // Exceptions from the lookups or number parsing land in the catch at the end and appear as
        // a toast, so bad input ends in a message rather than a crash.
        try {
            String selection = testSelection.getSelectedItem().toString();
            // Cleared first because every branch below checks for an empty result field to decide
            // whether to warn.
            resultField.setText(null);
            DiskDescription tempDiskDescOne = null;
            DiskDescription tempDiskDescTwo = null;
            MemoryDescription tempMemDesc = null;

            // Combined list of all names, memory first and then disks; the disk/RAM test walks it
            // to find both selections in one pass.
            ArrayList<String> tempMemDiskArray = new ArrayList<>();
            // Set when the disk/disk test rejects two disks of the same type, so the general
            // missing-description toast is not shown on top of that warning.
            boolean sameVal = false;

            // Store the name of the Ram and Disk in an array to get the value.
            for (int i = 0; i < arrayListMemDesc.size(); i++) {
                tempMemDiskArray.add(arrayListMemDesc.get(i).getName());
            }
            for (int i = 0; i < arrayListDiskDesc.size(); i++) {
                tempMemDiskArray.add(arrayListDiskDesc.get(i).getName());
            }

            // Test One (Disk/Ram Comparison)
            if (selection.equals("Disk/Ram Comparison")) {
                // Each name is checked against both slots: a match for slot one counts only if it
                // is a memory name, and a match for slot two only if it is a disk name. Example:
                // slot one Samsung DIMM and slot two 850_PRO sit at combined positions 1 and 8, so
                // the result is formatted on the pass at position 8.
                for (int i = 0; i < tempMemDiskArray.size(); i++) {
                    if (tempMemDiskArray.get(i).equals(memoryDiskNameOne.getSelectedItem().toString())) {
                        // Check which one is RAM
                        if (inMemoryDesc(tempMemDiskArray.get(i))) {
                            // The index lookup returns the matching position, here 1 for the
                            // Samsung name; inMemoryDesc has already confirmed a match, so the
                            // fallback of 0 is not reached.
                            tempMemDesc = arrayListMemDesc.get(
                                    getValueAtMemoryDesc(tempMemDiskArray.get(i), arrayListMemDesc));
                        }
                    }
                    // Check which one is DISK
                    if (tempMemDiskArray.get(i).equals(memoryDiskNameTwo.getSelectedItem().toString())) {
                        if (inDiskDesc(tempMemDiskArray.get(i))) {
                            tempDiskDescTwo = arrayListDiskDesc.get(
                                    getValueAtDiskDesc(tempMemDiskArray.get(i), arrayListDiskDesc));
                        }
                    }
                    // Once both are known the result is written, and it is written again with the
                    // same pair on each later pass.
                    if (tempMemDesc != null && tempDiskDescTwo != null) {
                        String resultString = FiveMinuteRulePrint.diskRamComparison(tempDiskDescTwo, tempMemDesc);
                        resultField.setText(resultString);
                    }
                }
                // An empty result means slot one was not a memory name or slot two was not a disk
                // name, for example a disk chosen in the first slot under ALL.
                if (TextUtils.isEmpty(resultField.getText())) {
                    // Display message if disk or memory description is null
                    Toast.makeText(this, getResources().getString(R.string.warning_mem_disk_desc_null), Toast.LENGTH_LONG).show();
                }
            }

            // Test Two (Find Page Size B-Tree)
            if (selection.equals("Find Page Size B-Tree")) {
                // The trimmed copies are used only for the emptiness check; the parse calls below
                // read the text as entered.
                String currNumberItems = numberItems.getText().toString().trim();
                String currItemSize = itemSize.getText().toString().trim();
                // Check if the parameters are empty
                if (!(TextUtils.isEmpty(currNumberItems)) && !(TextUtils.isEmpty(currItemSize))) {
                    // Slot one must be a disk here. A memory name matches nothing in the disk list
                    // and falls through to the warning below.
                    for (int i = 0; i < arrayListDiskDesc.size(); i++) {
                        if (arrayListDiskDesc.get(i).getName().equals(
                                memoryDiskNameOne.getSelectedItem().toString())) {
                            tempDiskDescOne = arrayListDiskDesc.get(i);
                            // Store the edit text value in a variable
                            double numberItemDouble = Double.parseDouble(numberItems.getText().toString());
                            int itemSizeInt = Integer.parseInt(itemSize.getText().toString());
                            String resultString = FiveMinuteRulePrint.findPageSizeBTreeExtraParams(
                                    tempDiskDescOne, itemSizeInt, numberItemDouble);
                            resultField.setText(resultString);
                        }
                    }
                    // Still empty after the loop means no disk matched the first slot.
                    if (TextUtils.isEmpty(resultField.getText())) {
                        // Display message if disk description is null
                        Toast.makeText(this, getResources().getString(R.string.warning_first_disk_desc_null), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Display message if the values for numer of items is empty
                    Toast.makeText(this, getResources().getString(R.string.warning_param_empty), Toast.LENGTH_LONG).show();
                }
            }


            // Test Three (Disk/Disk Comparison)
            if (selection.equals("Disk/Disk Comparison")) {
                // Looks up both slots in the disk list. Once both are found, it orders them so the
                // type 0 disk is passed first and the type 1 disk second.
                for (int i = 0; i < arrayListDiskDesc.size(); i++) {
                    if (arrayListDiskDesc.get(i).getName().equals(
                            memoryDiskNameOne.getSelectedItem().toString())) {
                        tempDiskDescOne = arrayListDiskDesc.get(i);
                    }
                    if (arrayListDiskDesc.get(i).getName().equals(
                            memoryDiskNameTwo.getSelectedItem().toString())) {
                        tempDiskDescTwo = arrayListDiskDesc.get(i);
                    }
                    if (tempDiskDescOne != null && tempDiskDescTwo != null) {
                        // Example: slot one Velociraptor (type 0) and slot two 970_PRO (type 1)
                        // give diskComparison(Velociraptor, 970_PRO). Swapping the slots hits the
                        // next check and makes the same call.
                        if (tempDiskDescOne.getType() == 0 && tempDiskDescTwo.getType() == 1) {
                            String resultString = FiveMinuteRulePrint.diskComparison(tempDiskDescOne, tempDiskDescTwo);
                            resultField.setText(resultString);
                        }
                        if (tempDiskDescOne.getType() == 1 && tempDiskDescTwo.getType() == 0) {
                            String resultString = FiveMinuteRulePrint.diskComparison(tempDiskDescTwo, tempDiskDescOne);
                            resultField.setText(resultString);
                        }
                        // Check if both are of the same type
                        if (tempDiskDescOne.getType() == 0 && tempDiskDescTwo.getType() == 0) {
                            // Display message pick two different disk
                            Toast.makeText(this, getResources().getString(R.string.warning_disk), Toast.LENGTH_LONG).show();
                            // Stops the scan on the first pass where both are known and share a
                            // type, for example two type 0 disks or the same disk chosen twice.
                            sameVal = true;
                            break;
                        }
                        if (tempDiskDescOne.getType() == 1 && tempDiskDescTwo.getType() == 1) {
                            Toast.makeText(this, getResources().getString(R.string.warning_disk), Toast.LENGTH_LONG).show();
                            sameVal = true;
                            break;
                        }
                    }
                }
                // Warns only when nothing was formatted and the same-type warning was not already
                // shown, for example when slot one holds a memory name.
                if (TextUtils.isEmpty(resultField.getText()) && !sameVal) {
                    // Display message if disk description is null
                    Toast.makeText(this, getResources().getString(R.string.warning_disk_desc_null), Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            // The message of the caught exception becomes the toast text.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }

    } // End of enterValues()


    // Check if value or string are from MemoryDescription class or not
    public boolean inMemoryDesc(String s) {
        // Linear search by exact, case-sensitive name; returns true on the first match.
        for (int i = 0; i < arrayListMemDesc.size(); i++) {
            if (arrayListMemDesc.get(i).getName().equals(s)) {
                return true;
            }
        }
        return false;
    }


    // Check if value or string are from DiskDescription class or not
    public boolean inDiskDesc(String s) {
        // Same exact-name search as inMemoryDesc, over the disk list.
        for (int i = 0; i < arrayListDiskDesc.size(); i++) {
            if (arrayListDiskDesc.get(i).getName().equals(s)) {
                return true;
            }
        }
        return false;
    }


    // Returns the index of the memory description with the given name (0 if not found)
    public int getValueAtMemoryDesc(String val, ArrayList <MemoryDescription> memDescArray) {
        // Stays 0 when nothing matches, which is also the index of the first entry, so callers
        // check membership first, as enterValues does with inMemoryDesc. The loop never stops
        // early, so with duplicate names the last index wins.
        int res = 0;
        for (int i = 0; i < memDescArray.size(); i++) {
            if (val.equals(memDescArray.get(i).getName())) {
                res = i;
            }
        }
        return res;
    }


    // Returns the index of the disk description with the given name (0 if not found)
    public int getValueAtDiskDesc(String val, ArrayList <DiskDescription> diskDescArray) {
        // Same rule as the memory lookup: 0 on no match, last index on duplicates; enterValues
        // calls inDiskDesc before using it.
        int res = 0;
        for (int i = 0; i < diskDescArray.size(); i++) {
            if (val.equals(diskDescArray.get(i).getName())) {
                res = i;
            }
        }
        return res;
    }

    @Override
    protected void attachBaseContext(Context newBase) {

        // Runs before onCreate, so the locale chosen here applies to every string that onCreate
        // loads with getString.
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(newBase);
        // Defaults to English when the preference was never stored.
        String languageCheck = sharedPref.getString(PREF_LANGUAGE, "English");

        // Accepts each language under its English and its German name and maps it to the en or de
        // locale string. Any other stored value leaves this empty, and the empty code is passed on
        // unchanged.
        String actualLanguage = "";
        if (languageCheck.equals("English") || languageCheck.equals("Englisch")) {
            actualLanguage = Locale.ENGLISH.toString();
        }
        if (languageCheck.equals("German") || languageCheck.equals("Deutsch")) {
            actualLanguage = Locale.GERMAN.toString();
        }
        // The context returned by the helper replaces newBase as this activity's base.
        Context context = LocaleHelper.changeLang(newBase, actualLanguage);
        super.attachBaseContext(context);
    }

} // End of class
