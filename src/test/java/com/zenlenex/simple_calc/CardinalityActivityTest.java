/*
 * Only checks that CardinalityActivity is created and its layout holds a toolbar view; no
 * calculation is exercised.
 */
package com.zenlenex.simple_calc;

import static org.junit.Assert.assertNotNull;

import com.zenlenex.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CardinalityActivityTest {

    @Test
    public void screenOpens() {
        assertNotNull(Robolectric.buildActivity(CardinalityActivity.class).setup().get().findViewById(R.id.toolbar));
    }
}
