/*
 * Checks NumberPlansActivity's CCP and CSG counts for chain, cycle, star and clique graphs,
 * including clear and an empty-input toast, and NumberPlansJoinTreeActivity's left-deep, zigzag
 * and bushy join tree counts for three relation counts.
 */
package com.zenlenex.simple_calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.zenlenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NumberPlansActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void countsCcpAndCsgPerTopology() {
        Activity activity = Robolectric.buildActivity(NumberPlansActivity.class).setup().get();
        int[] ids = {R.id.result_chain_ccp, R.id.result_chain_csg, R.id.result_cycle_ccp, R.id.result_cycle_csg,
                R.id.result_star_ccp, R.id.result_star_csg, R.id.result_clique_ccp, R.id.result_clique_csg};
        // For n = 4: chain CSG 4·5/2 = 10, CCP (64−4)/6 = 10; cycle CCP (64−32+4)/2 = 18, CSG
        // 16−4+1 = 13; star CCP 3·4 = 12, CSG 8+3 = 11; clique CCP (81−32+1)/2 = 25, CSG 2⁴−1 =
        // 15.
        String[] expected = {"10", "10", "18", "13", "12", "11", "25", "15"};
        ((EditText) activity.findViewById(R.id.parameter_number_plans_input)).setText("4");
        activity.findViewById(R.id.enterButton).performClick();
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(activity, ids[i]));
        }

        activity.findViewById(R.id.clearButton).performClick();
        assertEquals("", text(activity, R.id.parameter_number_plans_input));
        for (int id : ids) {
            assertEquals("", text(activity, id));
        }
        activity.findViewById(R.id.enterButton).performClick();
        // "For input string" is the message Java's integer parsing gives for the empty field.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("For input string"));
    }

    @Test
    public void countsJoinTrees() {
        Activity activity = Robolectric.buildActivity(NumberPlansJoinTreeActivity.class).setup().get();
        int[] ids = {R.id.result_chain_left_deep, R.id.result_chain_zigzag, R.id.result_chain_bushy,
                R.id.result_star_left_deep, R.id.result_star_zigzag, R.id.result_star_bushy,
                R.id.result_clique_left_deep, R.id.result_clique_zigzag, R.id.result_clique_bushy};
        // 5 also catches a factorial that is only nearly exact: exp(lnGamma(6)) = 119.99999999999997 casts to 119
        String[][] expected = {
                {"4", "8", "32", "40", "12", "48", "48", "24", "96", "120"},
                {"5", "16", "128", "224", "48", "384", "384", "120", "960", "1680"},
                // 13! and the bushy counts pass the int range
                {"13", "4096", "8388608", "852017152", "958003200", "1961990553600", "1961990553600", "6227020800",
                        "12752938598400", "1295295050649600"}};
        // row[0] is the relation count typed in and row[i + 1] the text expected in ids[i]; for 4
        // relations chain bushy is 8 × 5 = 40, clique left-deep 4! = 24 and clique bushy 6!/3! =
        // 120.
        for (String[] row : expected) {
            ((EditText) activity.findViewById(R.id.parameter_number_plans_input)).setText(row[0]);
            activity.findViewById(R.id.enterButton).performClick();
            for (int i = 0; i < ids.length; i++) {
                // The message names the relation count and the view index, so a failure shows
                // which count broke.
                assertEquals(row[0] + " relations, view " + i, row[i + 1], text(activity, ids[i]));
            }
        }
    }
}
