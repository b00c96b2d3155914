/*
 * Base for calculator screens: a subclass passes its layout, description string and parameter
 * field ids to the constructor and implements calculate. onCreate builds the screen and wires a
 * one-header description list and the Enter and Clear buttons. Enter parses each field as a double
 * in id order, passes the array to calculate and shows the returned text, while Clear empties
 * every field and the result.
 */
package com.zenlenex.main;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlenex.R;
import com.zenlenex.libraries.Utils.ExpandableTextViewAdapter;

/**
 * Calculator screen: its description, the parameter fields, Enter and Clear, and the result field.
 */
public abstract class FormulaActivity extends ScreenActivity {
    private final int layout, description;
    /**
     * This order sets the index each field's value takes in calculate's array.
     */
    private final int[] parameterIds;
    private EditText[] parameters;
    private TextView resultField;

    protected FormulaActivity(int layout, int description, int... parameterIds) {
        this.layout = layout;
        this.description = description;
        this.parameterIds = parameterIds;
    }

    /**
     * @param values the parameters in the order of the fields
     * @return the text shown as result
     */
    protected abstract String calculate(double[] values);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setScreen must come before any findViewById, as it sets the content view.
        setScreen(layout);

        ExpandableListView expandableListView = findViewById(R.id.description);
        ExpandableTextViewAdapter adapter = new ExpandableTextViewAdapter(this);
        adapter.setHeader(new String[]{getString(R.string.desc)});
        adapter.setAnswer(new String[][]{{getString(description)}});
        expandableListView.setAdapter(adapter);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                ExpandableTextViewAdapter.setListViewHeight(parent, groupPosition);
                // Returning false lets the list still expand or collapse the group after its
                // height is set.
                return false;
            }
        });

        parameters = new EditText[parameterIds.length];
        for (int i = 0; i < parameterIds.length; i++) {
            parameters[i] = findViewById(parameterIds[i]);
        }
        resultField = findViewById(R.id.result_field);
        findViewById(R.id.enterButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                enterValues();
            }
        });
        findViewById(R.id.clearButton).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                clearValues();
            }
        });
    }

    public void enterValues() {
        try {
            double[] values = new double[parameters.length];
            for (int i = 0; i < parameters.length; i++) {
                // An empty or non-numeric field throws NumberFormatException, so calculate runs
                // only when every field parses.
                values[i] = Double.parseDouble(parameters[i].getText().toString());
            }
            resultField.setText(calculate(values));
        } catch (Exception e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void clearValues() {
        for (EditText parameter : parameters) {
            parameter.setText(null);
        }
        resultField.setText(null);
    }
}
