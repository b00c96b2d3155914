/*
 * Shows a screen where the user enters one whole number and gets eight counts back, two each for
 * chain, cycle, star and clique, all worked out by SimpleFunctionFormula. attachBaseContext runs
 * before onCreate and picks the locale from the stored language preference, so the layout and
 * strings loaded in onCreate come out in that language. onCreate installs the toolbar, the formula
 * page in a WebView, a one-entry expandable description and the two buttons, then caches the eight
 * result views. clearValues and enterValues later write to those cached views, and the settings
 * menu item opens SettingsActivity.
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
 * Views live in package-private fields so the button listeners, which run long after onCreate, can
 * reach the views onCreate looked up.
 */
public class NumberPlansActivity extends AppCompatActivity {
    // Strings for preference keys
    public static final String PREF_LANGUAGE = "pref_language";
    public static final String PREF_EXPAND_COLLAPSE = "pref_expand_collapse";

    // Layout variables
    TextView resultChainCcp, resultChainCsg, resultCycleCcp, resultCycleCsg, resultStarCcp, resultStarCsg, resultCliqueCcp, resultCliqueCsg;
    Button clearButton, enterButton;
    /**
     * Not set in onCreate; clearValues and enterValues each fetch it from the layout first, so it
     * is only non-null after one of them has run.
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
        setContentView(R.layout.activity_number_plans);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar installed on the line above, so it is not null
        // here; only the title text is hidden.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // Web View
        webView = findViewById(R.id.webView);
        // JavaScript is switched on so scripts in the formula page can run, and zoom controls let
        // the user enlarge the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("file:///android_asset/number_plans_formula.html");

        // Description
        expandableListView = findViewById(R.id.description);
        // One header plus a 2D array holding one row of one text gives a single group with a
        // single child, the description text.
        ExpandableTextViewAdapter adapter = new ExpandableTextViewAdapter(this);
        descHeaderString = getString(R.string.desc);
        descTextString = getString(R.string.desc_number_plans);
        String[] descHeaderArray = {descHeaderString};
        String[][] descTextArray = {{descTextString}};
        adapter.setHeader(descHeaderArray);
        adapter.setAnswer(descTextArray);
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // setListViewHeight gets the list and the tapped group before the default handling
                // runs; returning false then lets ExpandableListView expand or collapse the group
                // itself.
                ExpandableTextViewAdapter.setListViewHeight(parent, groupPosition);
                return false;
            }
        });

        // Buttons
        clearButton = findViewById(R.id.clearButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listeners only forward to clearValues and enterValues, which need the result
                // fields below, so a click before onCreate finishes cannot happen.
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
        resultChainCcp = findViewById(R.id.result_chain_ccp);
        resultChainCsg = findViewById(R.id.result_chain_csg);
        // # Cycle
        resultCycleCcp = findViewById(R.id.result_cycle_ccp);
        resultCycleCsg = findViewById(R.id.result_cycle_csg);
        // # Star
        resultStarCcp = findViewById(R.id.result_star_ccp);
        resultStarCsg = findViewById(R.id.result_star_csg);
        // # Clique
        resultCliqueCcp = findViewById(R.id.result_clique_ccp);
        resultCliqueCsg = findViewById(R.id.result_clique_csg);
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

        // Only the settings entry is handled here and consumed by returning true; any other item
        // is passed up to the superclass.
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
        // setText(null) shows empty text, and every result view is emptied as well so no old
        // counts stay next to a blank input.
        parameter.setText(null);
        resultChainCcp.setText(null);
        resultChainCsg.setText(null);
        resultCycleCcp.setText(null);
        resultCycleCsg.setText(null);
        resultStarCcp.setText(null);
        resultStarCsg.setText(null);
        resultCliqueCcp.setText(null);
        resultCliqueCsg.setText(null);
    }

    // Calculate values
    public void enterValues() {
        // Reads the input field on each call rather than once, matching clearValues, which does
        // the same.
        parameter = findViewById(R.id.parameter_number_plans_input);
        try {
            // ### Parse parameter
            String content = parameter.getText().toString();
            // Integer.parseInt accepts only an optional sign and decimal digits that fit in an
            // int, so empty input, spaces, 2.5 or 3000000000 throw NumberFormatException and end
            // in the toast below; zero and negative numbers pass through to the formulas
            // unchanged.
            int contentInt = Integer.parseInt(content);

            // ### Compute number plans
            // # Chain
            // # # ccp
            int resChainCcp = SimpleFunctionFormula.fDpCsgInnerChain(contentInt);
            // String.valueOf prints the int in plain decimal digits, with a leading minus sign for
            // negative results.
            String resStringChainCcp = String.valueOf(resChainCcp);
            resultChainCcp.setText(resStringChainCcp);
            // # # csg
            int resChainCsg = SimpleFunctionFormula.fNoConnectedSubgraphTotalChain(contentInt);
            String resStringChainCsg = String.valueOf(resChainCsg);
            resultChainCsg.setText(resStringChainCsg);

            // # Cycle
            // # # ccp
            int resCycleCcp = SimpleFunctionFormula.fDpCsgInnerCycle(contentInt);
            String resStringCycleCcp = String.valueOf(resCycleCcp);
            resultCycleCcp.setText(resStringCycleCcp);
            // # # csg
            int resCycleCsg = SimpleFunctionFormula.fNoConnectedSubgraphTotalCycle(contentInt);
            String resStringCycleCsg = String.valueOf(resCycleCsg);
            resultCycleCsg.setText(resStringCycleCsg);

            // # Star
            // # # ccp
            int resStarCcp = SimpleFunctionFormula.fDpCsgInnerStar(contentInt);
            String resStringStarCcp = String.valueOf(resStarCcp);
            resultStarCcp.setText(resStringStarCcp);
            // # # csg
            int resStarCsg = SimpleFunctionFormula.fNoConnectedSubgraphTotalStar(contentInt);
            String resStringStarCsg = String.valueOf(resStarCsg);
            resultStarCsg.setText(resStringStarCsg);

            // # Clique
            // # # ccp
            int resCliqueCcp = SimpleFunctionFormula.fDpCsgInnerClique(contentInt);
            String resStringCliqueCcp = String.valueOf(resCliqueCcp);
            resultCliqueCcp.setText(resStringCliqueCcp);
            // # # csg
            int resCliqueCsg = SimpleFunctionFormula.fNoConnectedSubgraphTotalClique(contentInt);
            String resStringCliqueCsg = String.valueOf(resCliqueCsg);
            resultCliqueCsg.setText(resStringCliqueCsg);

        } catch (Exception e) {
            // Catching Exception covers both bad input and anything a formula method throws; the
            // exception's message is shown for a few seconds and no view is cleared.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**********************************************************
     * Localization
     **********************************************************/
    @Override
    protected void attachBaseContext(Context newBase) {
        // Preferences are read through the incoming context because this activity's own base
        // context is not attached yet at this point.
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(newBase);
        // With nothing stored the default "English" applies, and both the English and the German
        // spelling of each language name are matched, so a label saved from either language of the
        // settings screen is recognised.
        String languageCheck = sharedPrefs.getString(PREF_LANGUAGE, "English");
        String actualLanguage = "";
        if (languageCheck.equals("English") || languageCheck.equals("Englisch")) {
            // Locale.ENGLISH.toString() yields "en" and Locale.GERMAN yields "de", the codes
            // handed to LocaleHelper.
            actualLanguage = Locale.ENGLISH.toString();
        }
        if (languageCheck.equals("German") || languageCheck.equals("Deutsch")) {
            actualLanguage = Locale.GERMAN.toString();
        }
        Context context = LocaleHelper.changeLang(newBase, actualLanguage);
        // The context from LocaleHelper becomes this activity's base context, so every later
        // resource lookup, including the layout and the getString calls in onCreate, goes through
        // it.
        super.attachBaseContext(context);
    }
}
