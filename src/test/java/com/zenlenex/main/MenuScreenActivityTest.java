/*
 * Tests the menu screens that list calculators as buttons in a RecyclerView, which here has every
 * entry as a child view: the full count, narrowing by the search field, and that pressing an entry
 * starts its calculator through MainActivityTest.open.
 */
package com.zenlenex.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;

import com.zenlenex.R;
import com.zenlenex.complex_calc.QueryGraph;
import com.zenlenex.complex_calc.main.ComplexCalcActivity;
import com.zenlenex.data_input_calc.FiveMinuteRule;
import com.zenlenex.data_input_calc.main.DataInputCalcActivity;
import com.zenlenex.simple_calc.NumberPlansActivity;
import com.zenlenex.simple_calc.main.SimpleCalcActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuScreenActivityTest {

    @Test
    public void simpleMenuOpensEntryAndSearchNarrowsTheList() throws Exception {
        Activity menu = Robolectric.buildActivity(SimpleCalcActivity.class).setup().get();
        RecyclerView list = menu.findViewById(R.id.menuList);
        EditText search = menu.findViewById(R.id.searchInput);
        // The simple menu shows 12 entries; the count is also the one the cleared search must
        // return to.
        assertEquals(12, list.getChildCount());

        // Only the number_plans_join_trees entry is left for this query.
        search.setText("JOIN");
        waitForRows(list, 1);
        assertEquals(menu.getString(R.string.number_plans_join_trees), ((Button) list.getChildAt(0)).getText());
        search.setText("");
        waitForRows(list, 12);

        openEntry(menu, R.string.number_plans, NumberPlansActivity.class);
    }

    @Test
    public void complexAndDataInputMenusOpenTheirCalculators() {
        openEntry(Robolectric.buildActivity(ComplexCalcActivity.class).setup().get(), R.string.query_graph, QueryGraph.class);
        openEntry(Robolectric.buildActivity(DataInputCalcActivity.class).setup().get(), R.string.five_min, FiveMinuteRule.class);
    }

    private static void openEntry(Activity menu, int entry, Class<?> calculator) {
        RecyclerView list = menu.findViewById(R.id.menuList);
        // Clicks every button whose text equals the entry's string; if none matches, no intent is
        // started and open fails on the null intent.
        for (int i = 0; i < list.getChildCount(); i++) {
            Button button = (Button) list.getChildAt(i);
            if (button.getText().equals(menu.getString(entry))) {
                button.performClick();
            }
        }
        MainActivityTest.open(calculator, shadowOf(menu).getNextStartedActivity());
    }

    // the filter works on a background thread and hands its result to the main looper
    private static void waitForRows(RecyclerView list, int rows) throws InterruptedException {
        // Tries for up to 200 rounds of 10 ms, about 2 seconds, idling the main looper each round
        // so the filter's posted result is applied; the final assert reports the count on timeout.
        for (int i = 0; i < 200 && list.getChildCount() != rows; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(rows, list.getChildCount());
    }
}
