/*
 * Shows a screen where the user enters one whole number and gets nine plan counts, a left-deep,
 * bushy and zig-zag figure each for chain, clique and star, computed in double precision by
 * SimpleFunctionFormula. attachBaseContext sets the locale from the stored language preference
 * before onCreate, which then loads the layout, the join-tree formula page, a one-entry expandable
 * description, the two buttons and the nine result views. enterValues parses the input, widens it
 * to double, calls the nine formulas in turn and prints each result as a whole number. clearValues
 * empties the input and all nine results, and the settings menu entry opens SettingsActivity.
 */
package com.zenlenex.simple_calc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlenex.R;
import com.zenlenex.libraries.CalculationLibrary.SimpleFunctionFormula;
import com.zenlenex.libraries.TranslationLibrary.LocaleHelper;
import com.zenlenex.libraries.Utils.ExpandableTextViewAdapter;
import com.zenlenex.main.SettingsActivity;

import java.util.Locale;

/**
 * The result views are package-private fields so clearValues and enterValues can write to them
 * after onCreate has looked them up.
 */
public class NumberPlansJoinTreeActivity extends AppCompatActivity {
    // Strings for preference keys
    public static final String PREF_LANGUAGE = "pref_language";
    public static final String PREF_EXPAND_COLLAPSE = "pref_expand_collapse";

    // Layout variables
    TextView resultChainLeftDeep, resultChainBushy, resultChainZigZag, resultCliqueLeftDeep, resultCliqueBushy, resultCliqueZigZag, resultStarLeftDeep, resultStarBushy, resultStarZigZag;
    Button clearButton, enterButton;
    /**
     * Only assigned inside clearValues and enterValues, each of which looks the input up again
     * before using it.
     */
    EditText parameter;
    WebView webView;
    ExpandableListView expandableListView;

    // Variable
    String descHeaderString, descTextString;

    /**********************************************************
     * Standard onCreate method
     **********************************************************/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_number_plans_join_trees);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The toolbar was made the action bar just above, so getSupportActionBar is not null here;
        // showing the title is turned off.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Web View
        webView = findViewById(R.id.webView);
        // Scripts in the bundled formula page can run because JavaScript is on, and built-in zoom
        // lets the user scale the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        // The android_asset path loads a page packaged with the app rather than fetched over the
        // network.
        webView.loadUrl("file:///android_asset/number_plans_join_tree_formula.html");

        // Description
        expandableListView = findViewById(R.id.description);
        // The adapter is fed one header and one matching row with one text, so the list shows one
        // group whose only child is the description.
        ExpandableTextViewAdapter adapter = new ExpandableTextViewAdapter(this);
        descHeaderString = getString(R.string.desc);
        descTextString = getString(R.string.desc_number_plans_join_trees);
        String[] descHeaderArray = {descHeaderString};
        String[][] descTextArray = {{descTextString}};
        adapter.setHeader(descHeaderArray);
        adapter.setAnswer(descTextArray);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The height helper runs with the list and the tapped group first; returning false
                // leaves the actual expand or collapse to ExpandableListView's default handling.
                ExpandableTextViewAdapter.setListViewHeight(parent, groupPosition);
                return false;
            }
        });

        // Buttons
        clearButton = findViewById(R.id.clearButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Both listeners only forward to the methods below, which use the result fields
                // assigned at the end of onCreate.
                clearValues();

            }
        });
        enterButton = findViewById(R.id.enterButton);
        enterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterValues();

            }
        });

        // Set Views
        // # Chain
        resultChainLeftDeep = findViewById(R.id.result_chain_left_deep);
        resultChainBushy = findViewById(R.id.result_chain_bushy);
        resultChainZigZag = findViewById(R.id.result_chain_zigzag);
        // # Clique
        resultCliqueLeftDeep = findViewById(R.id.result_clique_left_deep);
        resultCliqueBushy = findViewById(R.id.result_clique_bushy);
        resultCliqueZigZag = findViewById(R.id.result_clique_zigzag);
        // # Star
        resultStarLeftDeep = findViewById(R.id.result_star_left_deep);
        resultStarBushy = findViewById(R.id.result_star_bushy);
        resultStarZigZag = findViewById(R.id.result_star_zigzag);
    }

    /**********************************************************
     * Specific overridden methods
     **********************************************************/

    // Activity menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // Only the settings item is handled and consumed with true; every other item goes to the
        // superclass.
        if (id == R.id.settings) {
            Intent intent = new Intent(this, SettingsActivity.class);
            startActivity(intent);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**********************************************************
     * Own methods
     **********************************************************/
    // Clear values
    public void clearValues() {
        parameter = findViewById(R.id.parameter_number_plans_input);
        // setText(null) leaves each view empty; the input and all nine results are cleared
        // together so no result stays next to an empty field.
        parameter.setText(null);
        resultChainLeftDeep.setText(null);
        resultChainBushy.setText(null);
        resultChainZigZag.setText(null);
        resultCliqueLeftDeep.setText(null);
        resultCliqueBushy.setText(null);
        resultCliqueZigZag.setText(null);
        resultStarLeftDeep.setText(null);
        resultStarBushy.setText(null);
        resultStarZigZag.setText(null);
    }

    // Calculate values
    public void enterValues() {
        // The input view is fetched on each call, just as in clearValues.
        parameter = findViewById(R.id.parameter_number_plans_input);
        try {
            // ### Parse parameter
            String content = parameter.getText().toString();
            // Integer.parseInt still limits input to whole numbers in int range, so 2.5, blanks or
            // 3000000000 throw NumberFormatException and reach the toast; the int then widens to
            // double, e.g. 5 becomes 5.0.
            double contentDouble = Integer.parseInt(content);

            // ### Compute number plans
            // # Chain
            // # # Left Deep
            double resChainLeftDeep = SimpleFunctionFormula.fNoPlansChainLeftDeep(contentDouble);
            // %.0f rounds half up to a whole number with no decimal point and no exponent, e.g.
            // 2.5 prints as 3 and 1.0E20 as 100000000000000000000; an infinite result prints as
            // Infinity.
            String resStringChainLeftDeep = String.format("%.0f", resChainLeftDeep);
            resultChainLeftDeep.setText(resStringChainLeftDeep);
            // # # Bushy
            double resChainBushy = SimpleFunctionFormula.fNoPlansChainBushy(contentDouble);
            String resStringChainBushy = String.format("%.0f", resChainBushy);
            resultChainBushy.setText(resStringChainBushy);
            // # # Zig-Zag
            double resChainZigZag = SimpleFunctionFormula.fNoPlansChainZigZag(contentDouble);
            String resStringChainZigZag = String.format("%.0f", resChainZigZag);
            resultChainZigZag.setText(resStringChainZigZag);

            // # Clique
            // # # Left Deep
            double resCliqueLeftDeep = SimpleFunctionFormula.fNoPlansCliqueLeftDeep(contentDouble);
            String resStringCliqueLeftDeep = String.format("%.0f", resCliqueLeftDeep);
            resultCliqueLeftDeep.setText(resStringCliqueLeftDeep);
            // # # Bushy
            double resCliqueBushy = SimpleFunctionFormula.fNoPlansCliqueBushy(contentDouble);
            String resStringCliqueBushy = String.format("%.0f", resCliqueBushy);
            resultCliqueBushy.setText(resStringCliqueBushy);
            // # # Zig-Zag
            double resCliqueZigZag = SimpleFunctionFormula.fNoPlansCliqueZigZag(contentDouble);
            String resStringCliqueZigZag = String.format("%.0f", resCliqueZigZag);
            resultCliqueZigZag.setText(resStringCliqueZigZag);

            // # Star
            // # # Left Deep
            double resStarLeftDeep = SimpleFunctionFormula.fNoPlansStarLeftDeep(contentDouble);
            String resStringStarLeftDeep = String.format("%.0f", resStarLeftDeep);
            resultStarLeftDeep.setText(resStringStarLeftDeep);
            // # # Bushy
            double resStarBushy = SimpleFunctionFormula.fNoPlansStarBushy(contentDouble);
            String resStringStarBushy = String.format("%.0f", resStarBushy);
            resultStarBushy.setText(resStringStarBushy);
            // # # Zig-Zag
            double resStarZigZag = SimpleFunctionFormula.fNoPlansStarZigZag(contentDouble);
            String resStringStarZigZag = String.format("%.0f", resStarZigZag);
            resultStarZigZag.setText(resStringStarZigZag);

        } catch (Exception e) {
            // Catching Exception handles parse failures and any exception from the formula methods
            // alike, showing the exception's message in a long toast without clearing any view.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**********************************************************
     * Localization
     **********************************************************/
    @Override
    protected void attachBaseContext(Context newBase) {
        // The incoming context is used for preferences because this activity has no base context
        // until super.attachBaseContext runs below.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        // With no stored value the default "English" applies; each language is matched by both its
        // English and its German name, so a label saved from either language of the settings
        // screen works.
        String languageCheck = sharedPrefs.getString(PREF_LANGUAGE, "English");
        String actualLanguage = "";
        if (languageCheck.equals("English") || languageCheck.equals("Englisch")) {
            // Locale.ENGLISH.toString() gives "en" and Locale.GERMAN gives "de", which are what
            // LocaleHelper receives.
            actualLanguage = Locale.ENGLISH.toString();
        }
        if (languageCheck.equals("German") || languageCheck.equals("Deutsch")) {
            actualLanguage = Locale.GERMAN.toString();
        }
        Context context = LocaleHelper.changeLang(newBase, actualLanguage);
        // Handing the localized context to super makes it the base context, so the layout and
        // strings loaded later in onCreate use the chosen language.
        super.attachBaseContext(context);
    }
}
