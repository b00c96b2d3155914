/*
 * A calculator screen that reads four numbers n, m, k and epsilon, computes an alpha and an omega
 * value with ComplexFunctionFormula, and shows each together with the samplingProb value computed
 * for it. A WebView shows a bundled HTML page of the formula, with JavaScript and zoom enabled,
 * and an expandable panel holds the description text. The input and result views are looked up
 * again on each clear or enter, so those fields are set only once a button has been pressed. The
 * UI language comes from a stored preference, applied before the activity is created.
 */
package com.zenlenex.complex_calc;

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
import com.zenlenex.libraries.CalculationLibrary.ComplexFunctionFormula;
import com.zenlenex.libraries.TranslationLibrary.LocaleHelper;
import com.zenlenex.libraries.Utils.ExpandableTextViewAdapter;
import com.zenlenex.main.SettingsActivity;

import java.util.Locale;

@SuppressWarnings("ALL")
public class SamplingAlphaOmega extends AppCompatActivity {

    Button clearButton, enterButton;
    EditText parameter_n, parameter_m, parameter_k, parameter_epsilon;
    TextView resultField_alpha, resultField_p_alpha;
    TextView resultField_omega, resultField_p_omega;
    ExpandableListView expandableListView;
    String descTextString, descHeaderString;
    WebView webView;
    /**
     * Preference key whose stored value decides the locale in attachBaseContext.
     */
    public static final String PREF_LANGUAGE = "pref_language";

    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sampling_alpha_omega);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayShowTitleEnabled(false);

        webView = (WebView) findViewById(R.id.webView);
        // JavaScript is turned on for the bundled formula page; zoom controls let the user enlarge
        // it.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.loadUrl("file:///android_asset/sampling_alpha_omega_formula.html");

        expandableListView = (ExpandableListView) findViewById(R.id.description);
        ExpandableTextViewAdapter expandableTextViewAdapter = new ExpandableTextViewAdapter(this);

        descHeaderString = getString(R.string.desc);
        descTextString = getString(R.string.desc_sampling_alpha_omega);

        String headString[] = {descHeaderString};
        String textString[][] = {{descTextString}};

        expandableTextViewAdapter.setHeader(headString);
        expandableTextViewAdapter.setAnswer(textString);
        expandableListView.setAdapter(expandableTextViewAdapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Resizes the list for the tapped group; returning false keeps the default expand
                // or collapse.
                ExpandableTextViewAdapter.setListViewHeight(parent, groupPosition);
                return false;
            }
        });

        clearButton = (Button) findViewById(R.id.clearButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearValues();
            }
        });

        enterButton = (Button) findViewById(R.id.enterButton);
        enterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enterValues();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.settings) {
            startActivity(new Intent(this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Views are fetched here rather than in onCreate, so clearing works even before any
     * calculation has run.
     */
    public void clearValues() {

        parameter_n = (EditText) findViewById(R.id.parameter_n_input);
        parameter_m = (EditText) findViewById(R.id.parameter_m_input);
        parameter_k = (EditText) findViewById(R.id.parameter_k_input);
        parameter_epsilon = (EditText) findViewById(R.id.epsilon_input);
        resultField_alpha = (TextView) findViewById(R.id.result_field_alpha);
        resultField_p_alpha = (TextView) findViewById(R.id.result_field_p_alpha);
        resultField_omega = (TextView) findViewById(R.id.result_field_omega);
        resultField_p_omega = (TextView) findViewById(R.id.result_field_p_omega);
        // Passing null clears each input and each result field.
        parameter_n.setText(null);
        parameter_m.setText(null);
        parameter_k.setText(null);
        parameter_epsilon.setText(null);
        resultField_alpha.setText(null);
        resultField_p_alpha.setText(null);
        resultField_omega.setText(null);
        resultField_p_omega.setText(null);

    }

    public void enterValues() {

        parameter_n = (EditText) findViewById(R.id.parameter_n_input);
        parameter_m = (EditText) findViewById(R.id.parameter_m_input);
        parameter_k = (EditText) findViewById(R.id.parameter_k_input);
        parameter_epsilon = (EditText) findViewById(R.id.epsilon_input);
        resultField_alpha = (TextView) findViewById(R.id.result_field_alpha);
        resultField_p_alpha = (TextView) findViewById(R.id.result_field_p_alpha);
        resultField_omega = (TextView) findViewById(R.id.result_field_omega);
        resultField_p_omega = (TextView) findViewById(R.id.result_field_p_omega);
        try {
            String content_n = parameter_n.getText().toString();
            String content_m = parameter_m.getText().toString();
            String content_k = parameter_k.getText().toString();
            String content_epsilon = parameter_epsilon.getText().toString();
            // All four inputs are parsed as doubles, so an empty or non-numeric field throws
            // before any result is changed. Its message is shown as a toast.
            double content_n_Double = Double.parseDouble(content_n);
            double content_m_Double = Double.parseDouble(content_m);
            double content_k_Double = Double.parseDouble(content_k);
            double content_epsilon_Double = Double.parseDouble(content_epsilon);
            double resultingAlpha = ComplexFunctionFormula.calculateAlphaSample(content_n_Double, content_m_Double, content_k_Double, content_epsilon_Double);
            // The probability for alpha is computed by passing alpha as the second argument of
            // samplingProb, between n and m.
            double resultingPAlpha = ComplexFunctionFormula.samplingProb(content_n_Double, resultingAlpha, content_m_Double, content_k_Double);
            double resultingOmega = ComplexFunctionFormula.calculateOmegaSample(content_n_Double, content_m_Double, content_k_Double, content_epsilon_Double);
            // The same probability function is applied to omega, so both results are judged with
            // the same n, m and k.
            double resultingPOmega = ComplexFunctionFormula.samplingProb(content_n_Double, resultingOmega, content_m_Double, content_k_Double);

            // String.valueOf gives the full double text, with no rounding or formatting.
            String resultingAlphaStr = String.valueOf(resultingAlpha);
            String resultingPAlphaStr = String.valueOf(resultingPAlpha);
            String resultingOmegaStr = String.valueOf(resultingOmega);
            String resultingPOmegaStr = String.valueOf(resultingPOmega);

            resultField_alpha.setText(resultingAlphaStr);
            resultField_p_alpha.setText(resultingPAlphaStr);
            resultField_omega.setText(resultingOmegaStr);
            resultField_p_omega.setText(resultingPOmegaStr);

        } catch (Exception e) {
            Toast.makeText(SamplingAlphaOmega.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Runs before onCreate, so the description strings loaded there already use the chosen
     * language.
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(newBase);
        String languageCheck = pref.getString(PREF_LANGUAGE, "English");

        // "English" or "Englisch" select English and "German" or "Deutsch" select German; any
        // other stored value leaves this string empty when handed to LocaleHelper.
        String _actualLanguage = "";

        if (languageCheck.equals("English")) {
            _actualLanguage = Locale.ENGLISH.toString();
        }
        if (languageCheck.equals("Englisch")) {
            _actualLanguage = Locale.ENGLISH.toString();
        }
        if (languageCheck.equals("German")) {
            _actualLanguage = Locale.GERMAN.toString();
        }
        if (languageCheck.equals("Deutsch")) {
            _actualLanguage = Locale.GERMAN.toString();
        }

        Context context = LocaleHelper.changeLang(newBase, _actualLanguage);
        super.attachBaseContext(context);
    }
}
