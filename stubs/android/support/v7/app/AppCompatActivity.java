// Stand-in for the Android support library's AppCompatActivity, which no registry here serves:
// the framework's Activity with its own action bar taking the place of the support one.
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends Activity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /**
     * Returns the framework ActionBar here, unlike the library, which returns its own support
     * ActionBar.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
