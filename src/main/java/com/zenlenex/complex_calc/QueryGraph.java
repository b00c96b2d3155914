/*
 * Builds a join query graph from user input and runs a plan optimizer on it. The user enters a
 * relation count and a naming scheme, which creates one cardinality row per relation and fills the
 * two edge spinners. Picking a pair of relations adds an edge row with a selectivity input and
 * records the edge in both queryGraph and connectivity_dfs. The connection check reads every input
 * back into the graph, runs a DFS from relation 0 and only then unlocks the enter button, which
 * runs PgSimple. Rebuilding the relations or removing an edge locks that button again, so the
 * check must be repeated.
 */
package com.zenlenex.complex_calc;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlenex.R;
import com.zenlenex.libraries.QueryGraphLibrary.Connectivity_DFS;
import com.zenlenex.libraries.QueryGraphLibrary.Edge;
import com.zenlenex.libraries.QueryGraphLibrary.Graph;
import com.zenlenex.libraries.QueryGraphLibrary.PgSimple;
import com.zenlenex.libraries.TranslationLibrary.LocaleHelper;
import com.zenlenex.libraries.Utils.ExpandableTextViewAdapter;
import com.zenlenex.main.SettingsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@SuppressWarnings("ALL")
public class QueryGraph extends AppCompatActivity {

    // next view ids handed to the dynamically created cardinality and selectivity inputs
    int relationViewId = 1000;
    int edgeViewId = 2000;
    /**
     * Preference key read in attachBaseContext to choose the UI language.
     */
    public static final String PREF_LANGUAGE = "pref_language";

    Button clearButton, addEdgeButton, enterButton, checkConnectionButton, setNumberRelationButton;
    Spinner spinnerRelSelection, relationEdgeSpinnerOne, relationEdgeSpinnerTwo;
    TextView resultField, checkConnectionResult;
    EditText parameterNumberRelations;
    Graph queryGraph;
    ExpandableListView expandableListView;
    String descTextString, descHeaderString;
    /**
     * Created in addRelationRowView only when the count is within the limit; edges are mirrored
     * into it so that dfs(0) can report on the graph's connectivity.
     */
    Connectivity_DFS connectivity_dfs;

    /**
     * View ids of the cardinality inputs in row order, starting at 1000; setRelationCard uses only
     * its size and rebuilds the ids from 1000.
     */
    ArrayList<Integer> relationIdList;
    /**
     * Maps each added edge to the view id of its selectivity input; a removed edge is dropped here
     * so it is no longer read.
     */
    HashMap<Edge, Integer> editTextIdList;
    /**
     * Cardinalities in the same order as queryGraph.getRelationList(); setCardinality pairs them
     * by index.
     */
    ArrayList<Integer> relationCardList;
    /**
     * Selectivities keyed by the view id of their input field, not by the edge; getSelectivity
     * bridges the two through editTextIdList.
     */
    HashMap<Integer, Double> relationSelList;


    protected void onCreate(Bundle savedInstanceState){

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_query_graph);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);


        getSupportActionBar().setDisplayShowTitleEnabled(false);

        expandableListView = (ExpandableListView) findViewById(R.id.description);
        ExpandableTextViewAdapter expandableTextView = new ExpandableTextViewAdapter(this);

        descHeaderString  = getString(R.string.desc);
        descTextString = getString(R.string.desc_query_graph);

        String headString[] = {descHeaderString};
        String textString [][] = {{descTextString}};

        expandableTextView.setHeader(headString);
        expandableTextView.setAnswer(textString);
        expandableListView.setAdapter(expandableTextView);
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The adapter resizes the list for the tapped group; returning false lets the
                // default expand or collapse go ahead.
                ExpandableTextViewAdapter.setListViewHeight(parent, groupPosition);
                return false;
            }
        });

        clearButton = (Button)findViewById(R.id.clearButton);
        clearButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                clearValues();
            }
        });

        enterButton = (Button)findViewById(R.id.enterButton);
        enterButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {
                enterValues();}
        });

        resultField = (TextView) findViewById(R.id.result_field);

        checkConnectionButton = (Button)findViewById(R.id.check_connected_graph_button);
        checkConnectionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view)
            {
                checkConnection();
            }
        });

        checkConnectionResult = (TextView) findViewById(R.id.check_connected_graph_result);
        setNumberRelationButton = (Button)findViewById(R.id.set_amount_relations);
        setNumberRelationButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                addRelationRowView();
            }
        });

        addEdgeButton = (Button)findViewById(R.id.addEdgeButton);
        addEdgeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                addEdgeRowView();
            }
        });

        parameterNumberRelations = (EditText) findViewById(R.id.parameter_no_relations);
        spinnerRelSelection = (Spinner)findViewById(R.id.relation_name_spinner);
        relationEdgeSpinnerOne = (Spinner)findViewById(R.id.relation_edge_1);
        relationEdgeSpinnerTwo = (Spinner)findViewById(R.id.relation_edge_2);
        // One graph instance serves the whole activity; addRelationRowView empties it in place
        // rather than replacing it.
        queryGraph = new Graph();
        container = (LinearLayout)findViewById(R.id.edge_container);
        relationContainer = (LinearLayout)findViewById(R.id.relation_container);
        relationIdList = new ArrayList<Integer>();
        editTextIdList = new HashMap<Edge, Integer>();
        relationCardList = new ArrayList<Integer>();
        relationSelList = new HashMap<Integer, Double>();
        ArrayList<String> spinnerRelationSelection = new ArrayList<>();
        // The first scheme allows up to 10 relations and the second up to 8, as checked in
        // addRelationRowView.
        spinnerRelationSelection.add("Ri");
        spinnerRelationSelection.add("Other");

        ArrayAdapter<String> adapterSpinnerRelationSelection = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_item,spinnerRelationSelection);
        adapterSpinnerRelationSelection.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerRelSelection.setAdapter(adapterSpinnerRelationSelection);
        // Enter stays locked until checkConnection has read valid cardinalities and selectivities.
        enterButton.setClickable(false);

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

    /*dynamically adding new rows*/

    LinearLayout container;
    LinearLayout relationContainer;

    /**
     * Resets every field, map and dynamic row by finishing this activity and starting it again
     * with the same intent.
     */
    public void clearValues(){
        finish();
        startActivity(getIntent());
    }

    /**
     * Optimizes whatever queryGraph holds after the last successful checkConnection; any exception
     * thrown by the optimizer or its reports is shown as a toast with its message.
     */
    public void enterValues(){

        try {
            resultField.setText("");
            PgSimple pgSimple = new PgSimple();
            pgSimple.optimize(queryGraph);
            String allText = "#CSG: " + pgSimple.noCsg() + ", #CCP: " + pgSimple.noCcp() + "\n" + "Cost: " + pgSimple.costOfBestPlan() + "\n" + "Best Plan: " + pgSimple.printBestPlan();
            resultField.setText(allText);

        } catch (Exception e) {
            Toast.makeText(QueryGraph.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // attachBaseContext runs before onCreate, so every getString there already uses the locale
        // chosen here.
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

    /**
     * Everything from the previous setup is cleared before the count is parsed: relation mappings,
     * rows, edges, the id maps and the id counter. A non-numeric count therefore leaves an empty
     * graph, and the parse error is shown as a toast.
     */
    public void addRelationRowView(){
        try {
           queryGraph.getRelStrIntList().clear();
           queryGraph.getRelationList().clear();
            relationContainer.removeAllViews();
            relationIdList.clear();
            relationViewId = 1000;
            queryGraph.getEdgeList().clear();
            editTextIdList.clear();
            container.removeAllViews();
            enterButton.setClickable(false);
            String tempNoRelStr = parameterNumberRelations.getText().toString();
            int noRelations = Integer.parseInt(tempNoRelStr);
           if (spinnerRelSelection.getSelectedItem().toString() == "Ri") {
               // A count above the limit only shows a warning, so the relation list stays empty,
               // no rows are made and connectivity_dfs keeps its previous value.
               if(noRelations <= 10) {
                   queryGraph.generateRelationNames(noRelations);
                   connectivity_dfs = new Connectivity_DFS(noRelations);
               } else {
                   Toast.makeText(QueryGraph.this, getResources().getString(R.string.warning_amount_relations_10), Toast.LENGTH_LONG).show();
               }
           }
            if(spinnerRelSelection.getSelectedItem().toString() == "Other"){
                if(noRelations <= 8) {
                    queryGraph.generateRelationNamesSec(noRelations);
                    connectivity_dfs = new Connectivity_DFS(noRelations);
                } else {
                    Toast.makeText(QueryGraph.this, getResources().getString(R.string.warning_amount_relations), Toast.LENGTH_LONG).show();
                }
            }

            // One row per generated relation. Its input gets the next id from 1000 upward, so with
            // 3 relations the ids are 1000, 1001 and 1002, the range setRelationCard scans.
            for(int i = 0; i < queryGraph.getRelationList().size(); i++) {
                LayoutInflater layoutInflater = (LayoutInflater)getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                final View newView = layoutInflater.inflate(R.layout.relation_row, null);
                TextView textOut = (TextView) newView.findViewById(R.id.textout);
                textOut.setText(queryGraph.getRelationNameListString().get(i));
                final EditText cardinalityInput = (EditText) newView.findViewById(R.id.cardinality_input);
                cardinalityInput.setId(relationViewId);
                relationIdList.add(relationViewId);
                relationViewId++;
                relationContainer .addView(newView);
               }
            // Both edge spinners are refilled with the new relation names, so edges can only join
            // the current relations.
            createSpinnerRelations();
        }catch (Exception e) {
            Toast.makeText(QueryGraph.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Relation names from the spinners are mapped to their integer ids through getRelStrIntList.
     * The edge is rejected with a warning when either checkExistingEdge or checkSameEdge reports
     * true. Any exception, for example when no relations have been set up yet, is shown as a
     * toast.
     */
    public void addEdgeRowView(){
        try {

            final String firstRelation = relationEdgeSpinnerOne.getSelectedItem().toString();
            final String secondRelation = relationEdgeSpinnerTwo.getSelectedItem().toString();
            final Edge tempEdge = new Edge(queryGraph.getRelStrIntList().get(firstRelation),queryGraph.getRelStrIntList().get(secondRelation));
            if(!queryGraph.checkExistingEdge(tempEdge) && !queryGraph.checkSameEdge(tempEdge)) {
                queryGraph.getEdgeList().add(tempEdge);
                final int firstRelInt=queryGraph.getRelStrIntList().get(firstRelation);
                final int secondRelInt=queryGraph.getRelStrIntList().get(secondRelation);
                // The same pair is mirrored into the connectivity structure, with 1 as the third
                // argument, so the DFS sees the edge.
                connectivity_dfs.makeEdge(firstRelInt, secondRelInt, 1);

                LayoutInflater layoutInflater
                        = (LayoutInflater)getBaseContext()
                        .getSystemService(LAYOUT_INFLATER_SERVICE);
                final View newView = layoutInflater.inflate(R.layout.row, null);
                TextView textOut = (TextView) newView.findViewById(R.id.textout);
                final EditText selectivityInput = (EditText) newView.findViewById(R.id.selectivity_input);
                // Edge ids keep counting up from 2000 and are not reset with the relations, so
                // each edge row gets an id that is new within this activity.
                selectivityInput.setId(edgeViewId);
                editTextIdList.put(tempEdge, edgeViewId);
                edgeViewId++;
                textOut.setText("(" + firstRelation +"," + secondRelation + ")");

                Button buttonRemove = (Button)newView.findViewById(R.id.remove);
                buttonRemove.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        ((LinearLayout)newView.getParent()).removeView(newView);
                        queryGraph.deleteEdge(tempEdge);
                        connectivity_dfs.deleteEdge(firstRelInt, secondRelInt);
                        editTextIdList.remove(tempEdge);
                        enterButton.setClickable(false);
                    }
                });
                container.addView(newView);
            } else {
               Toast.makeText(QueryGraph.this, getResources().getString(R.string.warning_relation_selection), Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            Toast.makeText(QueryGraph.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

    public void createSpinnerRelations(){
        ArrayList<String> spinnerList = queryGraph.getRelationNameListString();

        ArrayAdapter<String> arrayAdapterOne = new ArrayAdapter<String>(QueryGraph.this, android.R.layout.simple_spinner_item,spinnerList);
        relationEdgeSpinnerOne.setAdapter(arrayAdapterOne);

        ArrayAdapter<String> arrayAdapterTwo = new ArrayAdapter<String>(QueryGraph.this, android.R.layout.simple_spinner_item,spinnerList);
        relationEdgeSpinnerTwo.setAdapter(arrayAdapterTwo);
    }

    /**
     * setRelationCard must run first because setEdgeSelectivity ends by calling setCardinality,
     * which reads relationCardList. With no edges, relationSelList stays empty, so enter stays
     * locked.
     */
    public void checkConnection(){
        setRelationCard();
        setEdgeSelectivity();
        if(relationCardList.isEmpty() || relationSelList.isEmpty()){
            checkConnectionResult.setText("");
            enterButton.setClickable(false);
        }else{
            // The DFS starts from relation 0, and its returned text is shown as the connection
            // result.
            checkConnectionResult.setText(connectivity_dfs.dfs(0));
            enterButton.setClickable(true);
        }
    }

    public void setRelationCard(){
            try {
                relationCardList.clear();
                // Walks ids 1000 up to 1000 plus the row count minus one, so it relies on the
                // consecutive numbering from addRelationRowView.
                for (int i = 1000; i < (relationIdList.size() + 1000); i++) {

                    EditText tempEditText = (EditText) findViewById(i);
                    String resultStr = tempEditText.getText().toString();
                    int resultInt = Integer.parseInt(resultStr);
                    // A cardinality must be at least 1, so 0 or a negative value empties the list
                    // and stops the scan. A parse failure, such as an empty field, ends the same
                    // way through the catch.
                    if (resultInt < 1) {
                        Toast.makeText(QueryGraph.this, getResources().getString(R.string.warning_card_smaller_one), Toast.LENGTH_LONG).show();
                        relationCardList.clear();
                        return;
                    }
                    relationCardList.add(resultInt);
                }

            } catch (Exception e) {
                Toast.makeText(QueryGraph.this, getResources().getString(R.string.warning_card_smaller_one), Toast.LENGTH_LONG).show();
                relationCardList.clear();
            }
    }

    public void setEdgeSelectivity(){
        try {
            relationSelList.clear();
            for (Map.Entry<Edge, Integer> entry : editTextIdList.entrySet()) {
                int currView = entry.getValue();
                EditText tempEditText = (EditText) findViewById(currView);
                String resultStr = tempEditText.getText().toString();
                // An empty field fails the check before parsing. Values from 0 to 1 inclusive are
                // accepted, so "0.5" is stored and "1.2" empties the list.
                if(resultStr.equals("")){
                    Toast.makeText(QueryGraph.this, getResources().getString(R.string.warning_wrong_selectivity), Toast.LENGTH_LONG).show();
                    relationSelList.clear();
                    break;
                }
                double resultDouble = Double.parseDouble(resultStr);
                if(0 <= resultDouble && resultDouble <= 1) {
                } else {
                    Toast.makeText(QueryGraph.this, getResources().getString(R.string.warning_wrong_selectivity), Toast.LENGTH_LONG).show();
                   relationSelList.clear();
                    break;
                }
                relationSelList.put(entry.getValue(), resultDouble);
            }
            // Accepted values are pushed into the graph: selectivities onto each edge, then
            // cardinalities per relation.
            setSelectivity();
            setCardinality();
        }catch (NumberFormatException e) {
            Toast.makeText(QueryGraph.this, getResources().getString(R.string.warning_wrong_selectivity), Toast.LENGTH_LONG).show();
            relationSelList.clear();
        }catch (Exception e) {
           }
    }

    /**
     * Two lookups: the edge gives its input's view id, and that id gives the stored selectivity.
     */
    public double getSelectivity(Edge e){
        return relationSelList.get(editTextIdList.get(e));
    }

    public void setSelectivity(){
        for(int i = 0; i < queryGraph.getEdgeList().size(); i++){
            queryGraph.getEdgeList().get(i).setSelectivity(getSelectivity(queryGraph.getEdgeList().get(i)));
        }
    }

    /**
     * Pairs each relation with the cardinality at the same index; for relations [r0, r1] and
     * cardinalities [100, 20] the graph receives {r0:100, r1:20}.
     */
    public void setCardinality(){
        HashMap<Integer, Integer> currentHashMap = new HashMap<Integer, Integer>();
        for(int i = 0; i<queryGraph.getRelationList().size(); i++ ){
            currentHashMap.put(queryGraph.getRelationList().get(i), relationCardList.get(i));
        }
        queryGraph.setRelationCardList(currentHashMap);
    }
}
