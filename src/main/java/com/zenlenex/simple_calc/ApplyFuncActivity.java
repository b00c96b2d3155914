/*
 * Lets the user build a math expression in one text field and evaluates it with exp4j. The keypad
 * and function buttons put text into the field, and function buttons take their parameters from
 * small fields. Every digit, operator and function click inserts text at the cursor of
 * expressionInput. The enter button parses that text with seven custom exp4j functions registered
 * and replaces it with the numeric result; any error is shown as a toast instead. The names that
 * the applyFunc methods write into the text must equal the names the Function objects are
 * registered under, or evaluation fails.
 */
package com.zenlenex.simple_calc;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.zenlenex.R;
import com.zenlenex.libraries.CalculationLibrary.SimpleFunctionFormula;
import com.zenlenex.libraries.TranslationLibrary.LocaleHelper;

import java.util.Locale;

import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;

public class ApplyFuncActivity extends AppCompatActivity {

    private Button enterButton, clearButton;
    private ImageButton deleteValueButton;
    private Button enterZeroButton, enterOneButton, enterTwoButton, enterThreeButton, enterFourButton, enterFiveButton, enterSixButton, enterSevenButton, enterEightButton, enterNineButton;
    private Button enterPlusButton, enterMinusButton, enterMultButton, enterDivButton, enterBrackOpenButton, enterBrackCloseButton, enterModuloButton, enterDotButton, enterExponentButton;
    private Button binomialButton, factorialButton, yaoButton, cheungButton, numbDistItemsButton, expNumbZeroButton, expTotalNumbButton;
    /**
     * Parameter fields for the function buttons; each applyFunc method reads its own fields,
     * inserts their text into the expression and then empties them.
     */
    private EditText binomialParamNText, binomialParamKText, factorialParamNText, cheungParamNText, cheungParamKText, cheungParamMText, yaoParamNText, yaoParamKText, yaoParamMText, numbDistItemsParamNText, numbDistItemsParamkText, expNumbZeroParamBText,
            expNumbZeroParambText, expTotalNumbParamBText, expTotalNumbParambText;

    /**
     * The one expression being edited: every button writes into it, and enterExpression both reads
     * it and overwrites it with the result.
     */
    private EditText expressionInput;
    public static final String PREF_EXPAND_COLLAPSE = "pref_expand_collapse";
    /**
     * Same key as in MainActivity, so this screen reads the language chosen there.
     */
    public static final String PREF_LANGUAGE = "pref_language";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_func);
        // The screen starts with the soft keyboard hidden; text normally comes from the keypad
        // buttons.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        //********************************************************************************************************************************************************************************************
        //set all listeners:
        expressionInput = (EditText) findViewById(R.id.expressionInput);

        enterButton = (Button) findViewById(R.id.enterButton);
        enterButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                enterExpression();
            }
        });
        clearButton = (Button) findViewById(R.id.clearButton);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                clearExpression();
            }
        });
        deleteValueButton = (ImageButton) findViewById(R.id.deleteValueButton);
        deleteValueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                deleteValue();
            }
        });
        enterZeroButton = (Button) findViewById(R.id.numberZero);
        enterOneButton = (Button) findViewById(R.id.numberOne);
        enterTwoButton = (Button) findViewById(R.id.numberTwo);
        enterThreeButton = (Button) findViewById(R.id.numberThree);
        enterFourButton = (Button) findViewById(R.id.numberFour);
        enterFiveButton = (Button) findViewById(R.id.numberFive);
        enterSixButton = (Button) findViewById(R.id.numberSix);
        enterSevenButton = (Button) findViewById(R.id.numberSeven);
        enterEightButton = (Button) findViewById(R.id.numberEight);
        enterNineButton = (Button) findViewById(R.id.numberNine);
        enterDotButton = (Button) findViewById(R.id.dot);

        // The dot shares the digit handler. enterValue tells all eleven buttons apart by view id,
        // so one listener shape serves them all.
        Button[] numberButtons = { enterZeroButton, enterOneButton, enterTwoButton, enterThreeButton, enterFourButton, enterFiveButton, enterSixButton, enterSevenButton, enterEightButton, enterNineButton, enterDotButton };

        // Each listener passes on the clicked view so the switch in enterValue can pick the
        // character to insert by its id.
        for (int i=0; i<numberButtons.length; i++) {
            numberButtons[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    enterValue(view);
                }
            });
        }
        enterPlusButton = (Button) findViewById(R.id.plusButton);
        enterMinusButton = (Button) findViewById(R.id.minusButton);
        enterMultButton = (Button) findViewById(R.id.multButton);
        enterDivButton = (Button) findViewById(R.id.divisionButton);
        enterBrackOpenButton  = (Button) findViewById(R.id.bracketOpen);
        enterBrackCloseButton = (Button) findViewById(R.id.bracketClosed);
        enterModuloButton = (Button) findViewById(R.id.moduloButton);
        enterExponentButton = (Button) findViewById(R.id.exponentButton);

        // Brackets, modulo and power count as operators here and all go through enterOperator.
        Button[] operatorButtons = { enterPlusButton, enterMinusButton, enterMultButton, enterDivButton, enterBrackOpenButton, enterBrackCloseButton, enterModuloButton, enterExponentButton };

        for (int i=0; i<operatorButtons.length; i++) {
            operatorButtons[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    enterOperator(view);
                }
            });
        }

        binomialButton = (Button) findViewById(R.id.binomialFunc);
        factorialButton = (Button) findViewById(R.id.factorialFunc);
        cheungButton = (Button) findViewById(R.id.cheungFunc);
        yaoButton = (Button) findViewById(R.id.yaoFunc);
        numbDistItemsButton = (Button) findViewById(R.id.numbDistItemsButton);
        expNumbZeroButton = (Button) findViewById(R.id.expNumbZeroButton);
        expTotalNumbButton = (Button) findViewById(R.id.expTotalNumbButton);

        // Function buttons go through enterFunction, which dispatches to one applyFunc method per
        // id.
        Button[] functionButtons = { binomialButton, factorialButton, cheungButton, yaoButton, numbDistItemsButton, expNumbZeroButton, expTotalNumbButton };

        for (int i=0; i<functionButtons.length; i++) {
            functionButtons[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    enterFunction(view);
                }
            });
        }

        binomialParamNText = (EditText) findViewById(R.id.binomialParamN);
        binomialParamKText = (EditText) findViewById(R.id.binomialParamK);
        factorialParamNText = (EditText) findViewById(R.id.factorialParamN);
        cheungParamKText = (EditText) findViewById(R.id.cheungParamK);
        cheungParamNText = (EditText) findViewById(R.id.cheungParamN);
        cheungParamMText = (EditText) findViewById(R.id.cheungParamM);
        yaoParamKText = (EditText) findViewById(R.id.yaoParamK);
        yaoParamNText = (EditText) findViewById(R.id.yaoParamN);
        yaoParamMText = (EditText) findViewById(R.id.yaoParamM);

        numbDistItemsParamNText = (EditText) findViewById(R.id.numbDistItemsN);
        numbDistItemsParamkText = (EditText) findViewById(R.id.numbDistItemsK);

        expNumbZeroParamBText = (EditText) findViewById(R.id.expNumbZeroB);
        expNumbZeroParambText = (EditText) findViewById(R.id.expNumbZerob);

        expTotalNumbParamBText = (EditText) findViewById(R.id.expTotalNumbB);
        expTotalNumbParambText = (EditText) findViewById(R.id.expTotalNumbb);
    }

    /**
     * Custom exp4j function with one argument. "Factorial" is the name that must appear in the
     * expression text, and args[0] is the value between the brackets. The functions below follow
     * the same pattern, and exp4j checks the declared argument count when it parses the
     * expression.
     */
    final Function factorial = new Function("Factorial", 1) {
        @Override
        public double apply(double... args) {
            return SimpleFunctionFormula.calculateTGammaFactorial(args[0]);
        }
    };

    /**
     * args[0] and args[1] are the first and second comma-separated arguments as written, so
     * "Binomial(5,2)" calls the formula with 5 and 2; applyFuncBinomial writes N first, then K.
     */
    final Function binomial = new Function("Binomial", 2) {
        @Override
        public double apply(double... args) {
            return SimpleFunctionFormula.calculateExpLogBinomial(args[0], args[1]);
        }
    };

    /**
     * Arguments arrive in written order; applyFuncYao writes K, N, M, so args[0] is K, args[1] is
     * N and args[2] is M.
     */
    final Function yao = new Function("Yao", 3) {
        @Override
        public double apply(double... args) {
            return SimpleFunctionFormula.calculateYao(args[0], args[1], args[2]);
        }
    };

    /**
     * applyFuncCheung also writes K, N, M, so the three args arrive in that order.
     */
    final Function cheung = new Function("Cheung", 3) {
        @Override
        public double apply(double... args) {
            return SimpleFunctionFormula.calculateCheung(args[0], args[1], args[2]);
        }
    };

    /**
     * applyFuncNumbDistItems writes N and then k, so args[0] is N.
     */
    final Function numbDistItems = new Function("NumbDistItems", 2) {
        @Override
        public double apply(double... args) {
            return SimpleFunctionFormula.calculateNumbDistItems(args[0], args[1]);
        }
    };

    /**
     * applyFuncExpNumbZero writes B and then b, so args[0] is B and args[1] is b.
     */
    final Function expNumbZero = new Function("ExpNumbZero", 2) {
        @Override
        public double apply(double... args) {
            return SimpleFunctionFormula.calculateExpNumbZero(args[0], args[1]);
        }
    };

    /**
     * applyFuncExpTotalNumb writes B and then b in the same order as ExpNumbZero.
     */
    final Function expTotalNumb = new Function("ExpTotalNumb", 2) {
        @Override
        public double apply(double... args) {
            return SimpleFunctionFormula.calculateExpTotalNumb(args[0], args[1]);
        }
    };

    /**
     * Parses the whole field and evaluates it. For example "2+3*4" evaluates to 14.0, and the
     * field then shows "14.0". That text parses again as a number, so it can start a new
     * expression.
     */
    private void enterExpression() {
        try {

            String expressionString = expressionInput.getText().toString();

            // Every name the applyFunc methods insert must be registered here; a name left out
            // makes the builder reject any expression that uses it.
            double result = new ExpressionBuilder(expressionString).function(factorial).function(binomial).function(yao).function(cheung).function(expNumbZero).function(expTotalNumb)
                    .function(numbDistItems).build().evaluate();

            String resultString = String.valueOf(result);
            expressionInput.setText(resultString);
            // The cursor goes to the end so that later keypad input, which inserts at the cursor,
            // is appended after the result.
            expressionInput.setSelection(expressionInput.getText().length());

        } catch (Exception e) {

            // Parse and evaluation errors, such as unbalanced brackets or an unknown name, land
            // here; the field keeps its text and the exception message is shown.
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    private void clearExpression() {
        // Passing null leaves the field empty.
        expressionInput.setText(null);
    }

    /**
     * Inserts at the cursor rather than appending, so the user can edit inside an expression.
     * Nothing checks the number format here; a second dot, for instance, is only caught when
     * enterExpression parses the text.
     */
    private void enterValue(View v){
        switch(v.getId()){
            case R.id.numberZero:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "0");
                break;
            case R.id.numberOne:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "1");
                break;
            case R.id.numberTwo:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "2");
                break;
            case R.id.numberThree:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "3");
                break;
            case R.id.numberFour:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "4");
                break;
            case R.id.numberFive:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "5");
                break;
            case R.id.numberSix:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "6");
                break;
            case R.id.numberSeven:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "7");
                break;
            case R.id.numberEight:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "8");
                break;
            case R.id.numberNine:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "9");
                break;
            case R.id.dot:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), ".");
                break;
        }
    }

    /**
     * Operators are inserted the same way; "%" and "^" are exp4j's modulo and power operators.
     * Brackets go in one at a time, so their balance is only checked on evaluation.
     */
    private void enterOperator(View v){
        switch(v.getId()){
            case R.id.plusButton:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "+");
                break;
            case R.id.minusButton:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "-");
                break;
            case R.id.multButton:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "*");
                break;
            case R.id.divisionButton:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "/");
                break;
            case R.id.bracketOpen:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "(");

                break;
            case R.id.bracketClosed:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), ")");
                break;
            case R.id.moduloButton:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "%");
                break;
            case R.id.exponentButton:
                expressionInput.getText().insert(expressionInput.getSelectionStart(), "^");
                break;
        }
    }

    /**
     * Maps each function button id to the applyFunc method that builds that function's call text.
     */
    private void enterFunction(View v){
        switch (v.getId()){
            case R.id.binomialFunc:
                applyFuncBinomial();
                break;
            case R.id.factorialFunc:
                applyFuncFactorial();
                break;
            case R.id.cheungFunc:
                applyFuncCheung();
                break;
            case R.id.yaoFunc:
                applyFuncYao();
                break;
            case R.id.numbDistItemsButton:
                applyFuncNumbDistItems();
                break;
            case R.id.expNumbZeroButton:
                applyFuncExpNumbZero();
                break;
            case R.id.expTotalNumbButton:
                applyFuncExpTotalNumb();
                break;
        }
    }

    /**
     * Removes the last character of the field whatever the cursor position, then moves the cursor
     * to the end; e.g. "12+3" becomes "12+". The length check leaves an empty field as it is.
     */
    private void deleteValue() {
        try {
            String test = expressionInput.getText().toString();
            if (expressionInput.getText().length() >= 1)
            {
                expressionInput.setText(test.substring(0, test.length() - 1));
                expressionInput.setSelection(expressionInput.getText().length());
            }
        } catch (Exception e) {

            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Same language handling as the main screen: it runs before onCreate, defaults to "English",
     * and accepts "English" or "Englisch" for English and "German" or "Deutsch" for German.
     */
    @Override
    protected void attachBaseContext(Context newBase) {

        String languageCheck = PreferenceManager.getDefaultSharedPreferences(newBase).getString(PREF_LANGUAGE, "English");
        String actualLanguage = "";

        //App in english
        if(languageCheck.equals("English") || languageCheck.equals("Englisch")){
            actualLanguage = Locale.ENGLISH.toString();
        }

        //App in german
        if(languageCheck.equals("German") || languageCheck.equals("Deutsch")){
            actualLanguage = Locale.GERMAN.toString();
        }

        Context context = LocaleHelper.changeLang(newBase, actualLanguage);
        super.attachBaseContext(context);

    }
    /**
     * Builds "Binomial(N,K)" from the two parameter fields and inserts it at the cursor; N 5 and K
     * 2 give "Binomial(5,2)". The text goes in as typed with no check and is only parsed when
     * enterExpression runs.
     */
    private void applyFuncBinomial(){

        String paramN = binomialParamNText.getText().toString();
        String paramK = binomialParamKText.getText().toString();

        expressionInput.getText().insert(expressionInput.getSelectionStart(), "Binomial(" + paramN + "," + paramK + ")");

        // The parameter fields are emptied after use so the next press starts from blank fields.
        binomialParamNText.setText(null);
        binomialParamKText.setText(null);

        // Sets the hidden soft-input state again after a parameter field may have been typed into,
        // as onCreate does at start.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Inserts "Factorial(N)" from the single parameter field, e.g. "Factorial(4)", then empties
     * that field.
     */
    private void applyFuncFactorial(){

        String paramN = factorialParamNText.getText().toString();

        expressionInput.getText().insert(expressionInput.getSelectionStart(), "Factorial(" + paramN + ")");

        factorialParamNText.setText(null);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Inserts "Cheung(K,N,M)"; this K, N, M order fixes which value the Cheung function receives
     * as args[0], args[1] and args[2].
     */
    private void applyFuncCheung(){

        String paramK = cheungParamKText.getText().toString();
        String paramN = cheungParamNText.getText().toString();
        String paramM = cheungParamMText.getText().toString();

        expressionInput.getText().insert(expressionInput.getSelectionStart(), "Cheung(" + paramK + "," + paramN + "," + paramM + ")");

        cheungParamKText.setText(null);
        cheungParamNText.setText(null);
        cheungParamMText.setText(null);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Inserts "Yao(K,N,M)" in the same order the Yao function reads its arguments.
     */
    private void applyFuncYao(){

        String paramK = yaoParamKText.getText().toString();
        String paramN = yaoParamNText.getText().toString();
        String paramM = yaoParamMText.getText().toString();

        expressionInput.getText().insert(expressionInput.getSelectionStart(), "Yao(" + paramK + "," + paramN + "," + paramM + ")");

        yaoParamKText.setText(null);
        yaoParamNText.setText(null);
        yaoParamMText.setText(null);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Inserts "NumbDistItems(N,k)", e.g. N 10 and k 3 give "NumbDistItems(10,3)".
     */
    private void applyFuncNumbDistItems(){
        String paramN = numbDistItemsParamNText.getText().toString();
        String paramK = numbDistItemsParamkText.getText().toString();

        expressionInput.getText().insert(expressionInput.getSelectionStart(), "NumbDistItems(" + paramN + "," + paramK + ")");

        numbDistItemsParamNText.setText(null);
        numbDistItemsParamkText.setText(null);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Inserts "ExpNumbZero(B,b)", with the B field first and the b field second.
     */
    private void applyFuncExpNumbZero(){
        String paramB = expNumbZeroParamBText.getText().toString();
        String paramb = expNumbZeroParambText.getText().toString();

        expressionInput.getText().insert(expressionInput.getSelectionStart(), "ExpNumbZero(" + paramB + "," + paramb + ")");

        expNumbZeroParamBText.setText(null);
        expNumbZeroParambText.setText(null);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Inserts "ExpTotalNumb(B,b)", with the B field first and the b field second.
     */
    private void applyFuncExpTotalNumb(){
        String paramB = expTotalNumbParamBText.getText().toString();
        String paramb = expTotalNumbParambText.getText().toString();

        expressionInput.getText().insert(expressionInput.getSelectionStart(), "ExpTotalNumb(" + paramB + "," + paramb + ")");

        expTotalNumbParamBText.setText(null);
        expTotalNumbParambText.setText(null);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
