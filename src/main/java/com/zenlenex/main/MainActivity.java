/*
 * Shows the start screen: a toolbar, four buttons that each start one calculator screen through an
 * explicit intent, and an options menu whose settings item starts the settings screen. Before any
 * of that, attachBaseContext reads the saved language preference and wraps the base context
 * through LocaleHelper. This screen's resources are then resolved for the chosen language.
 */
package com.zenlenex.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import com.zenlenex.R;
import com.zenlenex.complex_calc.main.ComplexCalcActivity;
import com.zenlenex.data_input_calc.main.DataInputCalcActivity;
import com.zenlenex.libraries.TranslationLibrary.LocaleHelper;
import com.zenlenex.simple_calc.ApplyFuncActivity;
import com.zenlenex.simple_calc.main.SimpleCalcActivity;

import java.util.Locale;

public class MainActivity extends AppCompatActivity {

    private Button applyFuncButton, simpleCalcButton, complexCalcButton, calcDataInput;
    /**
     * PREF_LANGUAGE is the key read in attachBaseContext; ApplyFuncActivity declares the same
     * string, so both screens read one stored value.
     */
    public static final String PREF_EXPAND_COLLAPSE = "pref_expand_collapse";
    public static final String PREF_LANGUAGE = "pref_language";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar must be installed as the support action bar before getSupportActionBar is
        // called on the next line, or that call has no bar to return.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        applyFuncButton = (Button) findViewById(R.id.applyFuncMain);
        applyFuncButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openApplyFuncActivity();
            }
        });

        simpleCalcButton = (Button) findViewById(R.id.simpleCalc);
        simpleCalcButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openSimpleCalcActivity();
            }
        });

        complexCalcButton = (Button) findViewById(R.id.complexCalc);
        complexCalcButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openComplexCalcActivity();
            }
        });

        calcDataInput = (Button) findViewById(R.id.calcDataInput);
        calcDataInput.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                openCalcDataInputActivity();
            }
        });
    }

    /**
     * Each open method builds an explicit intent for one target activity and starts it on top of
     * this one; no extras are passed.
     */
    public void openApplyFuncActivity(){
        Intent intent = new Intent(this, ApplyFuncActivity.class);
        startActivity(intent);
    }

    public void openSimpleCalcActivity(){
        Intent intent = new Intent(this, SimpleCalcActivity.class);
        startActivity(intent);
    }

    public void openComplexCalcActivity(){
        Intent intent = new Intent(this, ComplexCalcActivity.class);
        startActivity(intent);
    }

    public void openCalcDataInputActivity(){
        Intent intent = new Intent(this, DataInputCalcActivity.class);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present
        getMenuInflater().inflate(R.menu.menu, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the settings item is handled here, and returning true marks it consumed; any other
        // item falls through to the superclass.
        if (item.getItemId() == R.id.settings) {
            Intent settingsIntent = new Intent(this, SettingsActivity.class);
            startActivity(settingsIntent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The framework calls this before onCreate, so the locale chosen here is already in place when
     * the layout and its strings are inflated.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        // Falls back to "English" when the key was never saved.
        String languageCheck = PreferenceManager.getDefaultSharedPreferences(newBase).getString(PREF_LANGUAGE, "English");
        // Stays empty if the stored value matches none of the four accepted names, and is passed
        // on as it is.
        String actualLanguage = "";

        //App in english
        if(languageCheck.equals("English") || languageCheck.equals("Englisch")){
            actualLanguage = Locale.ENGLISH.toString();
        }

        //App in german
        if(languageCheck.equals("German") || languageCheck.equals("Deutsch")){
            actualLanguage = Locale.GERMAN.toString();
        }

        // The returned context, not newBase, is handed to the superclass; this is what applies the
        // language to this activity.
        Context context = LocaleHelper.changeLang(newBase, actualLanguage);
        super.attachBaseContext(context);

    }

}
