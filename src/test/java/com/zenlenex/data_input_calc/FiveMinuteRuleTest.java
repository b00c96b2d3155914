/*
 * Exercises the FiveMinuteRule screen's three modes, chosen in the testSelection spinner, with
 * RAM, disk and SSD models picked by their names in the two model spinners. Each test selects
 * items, presses Enter and checks either parts of the result text or an empty result together with
 * a specific warning toast.
 */
package com.zenlenex.data_input_calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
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
public class FiveMinuteRuleTest {

    /**
     * These names must match adapter entries exactly; select asserts a position of at least 0 and
     * reports the name if it is missing.
     */
    private static final String RAM = "Alternate Mushkin DIMM 8GB DDR4-2400";
    private static final String DISK = "Constellation_ES3 (fyndhorn)";
    private static final String SSD = "860_PRO (bilbo[1])";

    private Activity activity;

    @Before
    public void openScreen() {
        activity = Robolectric.buildActivity(FiveMinuteRule.class).setup().get();
        // Runs work that setup queued on the main looper before any spinner is used.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private void select(int spinnerId, String item) {
        Spinner spinner = activity.findViewById(spinnerId);
        int position = ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(item);
        assertTrue(item, position >= 0);
        // Idling after the selection lets the spinner's posted callbacks run before the next
        // selection or click.
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the result field's text; refused input leaves it empty.
     */
    private String enter() {
        activity.findViewById(R.id.enterButton).performClick();
        return ((TextView) activity.findViewById(R.id.resultField)).getText().toString();
    }

    @Test
    public void comparesRamWithDisk() {
        select(R.id.testSelection, "Disk/Ram Comparison");
        select(R.id.memoryDiskName_1, RAM);
        select(R.id.memoryDiskName_2, DISK);
        String result = enter();
        assertTrue(result, result.startsWith("Name: " + RAM));
        assertTrue(result, result.contains("lg2 (BS)"));
        assertTrue(result, result.contains("Name: " + DISK));

        // The disk in the first slot, where this mode's result starts with the RAM model, is
        // refused with warning_mem_disk_desc_null and no result.
        select(R.id.memoryDiskName_1, DISK);
        assertEquals("", enter());
        assertEquals(activity.getString(R.string.warning_mem_disk_desc_null), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void findsPageSizeOrAsksForParameters() {
        select(R.id.testSelection, "Find Page Size B-Tree");
        select(R.id.memoryDiskName_1, DISK);
        // Without item count and item size the page size mode is refused with warning_param_empty.
        assertEquals("", enter());
        assertEquals(activity.getString(R.string.warning_param_empty), ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.numberItemsInput)).setText("1000000");
        ((EditText) activity.findViewById(R.id.itemSizeInput)).setText("8");
        // One million items of size 8 on the disk model give the page size report.
        String result = enter();
        assertTrue(result, result.contains("Find best page size for b-tree"));
        assertTrue(result, result.contains("Disk Model = " + DISK));
    }

    @Test
    public void comparesDiskWithSsdInEitherOrder() {
        select(R.id.testSelection, "Disk/Disk Comparison");
        // The SSD is in the first slot here, yet the result still names the hard disk as slow and
        // the SSD as fast.
        select(R.id.memoryDiskName_1, SSD);
        select(R.id.memoryDiskName_2, DISK);
        String result = enter();
        assertTrue(result, result.contains("Comparing a Fast and Slow Disk"));
        assertTrue(result, result.contains("Disk Slow: " + DISK + ", Disk Fast: " + SSD));

        // Clearing first, so the empty result below cannot be left over from the previous one.
        activity.findViewById(R.id.clearButton).performClick();
        select(R.id.memoryDiskName_1, DISK);
        // This pair of models is refused with warning_disk and no result.
        select(R.id.memoryDiskName_2, "WD_XE Enterprise 10K (centaurus)");
        assertEquals("", enter());
        assertEquals(activity.getString(R.string.warning_disk), ShadowToast.getTextOfLatestToast());
    }
}
