/*
 * Only inflates its layout when created; the screen has no behaviour of its own beyond that
 * layout.
 */
package com.zenlenex.simple_calc;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.zenlenex.R;

public class CardinalityActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardinality);
    }
}
