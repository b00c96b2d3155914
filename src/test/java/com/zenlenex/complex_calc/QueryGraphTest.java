/*
 * Drives the QueryGraph screen through its widgets. Each test starts from a four-relation chain
 * R1-R2-R3-R4 whose cardinality and selectivity fields the screen creates at run time and the test
 * finds by their numeric ids. The tests then check the connectivity result, the best plan found by
 * Enter, a removed edge and input out of range.
 */
package com.zenlenex.complex_calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.zenlenex.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QueryGraphTest {

    private Activity activity;

    private void type(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Selects each relation name by its adapter position (getPosition gives -1 for an unknown
     * name), idling the looper after each so the spinner's posted selection callbacks run before
     * Add is clicked.
     */
    @SuppressWarnings("unchecked")
    private void addEdge(String... relations) {
        int[] ids = {R.id.relation_edge_1, R.id.relation_edge_2};
        for (int i = 0; i < 2; i++) {
            Spinner spinner = activity.findViewById(ids[i]);
            spinner.setSelection(((ArrayAdapter<String>) spinner.getAdapter()).getPosition(relations[i]));
            shadowOf(Looper.getMainLooper()).idle();
        }
        activity.findViewById(R.id.addEdgeButton).performClick();
    }

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(QueryGraph.class).setup().get();
        buildChainR1ToR4(2000);
    }

    /**
     * Cardinality fields are found at ids 1000 to 1003 and the three edge selectivity fields from
     * firstEdgeId on, as the screen numbers them.
     */
    private void buildChainR1ToR4(int firstEdgeId) {
        type(R.id.parameter_no_relations, "4");
        activity.findViewById(R.id.set_amount_relations).performClick();
        // R1=10, R2=100, R3=1000, R4=20; with every selectivity 0.1 these give the costs checked
        // below.
        String[] cardinalities = {"10", "100", "1000", "20"};
        for (int i = 0; i < 4; i++) {
            type(1000 + i, cardinalities[i]);
        }
        addEdge("R1", "R2");
        addEdge("R2", "R3");
        addEdge("R3", "R4");
        for (int i = 0; i < 3; i++) {
            type(firstEdgeId + i, "0.1");
        }
    }

    @Test
    public void findsBestPlanOfConnectedChain() {
        checkAndFindBestPlan();
    }

    @Test
    public void settingRelationsAgainStartsANewGraph() {
        // Setting the relations again must drop the old edges: the new selectivity fields come at
        // 2003 to 2005, and the counts must still be those of a single four-relation chain.
        buildChainR1ToR4(2003);
        checkAndFindBestPlan();
    }

    /**
     * For a chain of 4, CSGs are 4·5/2 = 10 and CCPs (64−4)/6 = 10; the cost 22100 equals 100
     * (R1⋈R2) + 2000 (R3⋈R4) + 20000 (the final join).
     */
    private void checkAndFindBestPlan() {
        activity.findViewById(R.id.check_connected_graph_button).performClick();
        assertEquals("Graph is connected", text(R.id.check_connected_graph_result));
        activity.findViewById(R.id.enterButton).performClick();
        String result = text(R.id.result_field);
        assertTrue(result, result.contains("#CSG: 10, #CCP: 10"));
        assertTrue(result, result.contains("Cost: 22100.0"));
        assertTrue(result, result.contains("Best Plan: ((R1 join R2) join (R3 join R4))"));
    }

    @Test
    public void removedEdgeDisconnectsAndInvalidInputIsRefused() {
        // The second edge row is checked to be (R2,R3) first, so removing it splits the chain into
        // {R1,R2} and {R3,R4}.
        ViewGroup edgeRow = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.edge_container)).getChildAt(1);
        assertEquals("(R2,R3)", ((TextView) edgeRow.findViewById(R.id.textout)).getText().toString());
        edgeRow.findViewById(R.id.remove).performClick();
        activity.findViewById(R.id.check_connected_graph_button).performClick();
        assertTrue(text(R.id.check_connected_graph_result).startsWith("Graph is not connected"));

        // A selectivity above 1 is refused with a toast and no connectivity text.
        type(2000, "1.5");
        activity.findViewById(R.id.check_connected_graph_button).performClick();
        assertEquals(activity.getString(R.string.warning_wrong_selectivity), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.check_connected_graph_result));

        // The selectivity is restored first, so only the emptied cardinality can cause the
        // warning.
        type(2000, "0.1");
        type(1000, "");
        activity.findViewById(R.id.check_connected_graph_button).performClick();
        assertEquals(activity.getString(R.string.warning_card_smaller_one), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.check_connected_graph_result));
    }
}
