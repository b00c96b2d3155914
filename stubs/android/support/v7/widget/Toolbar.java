// Stand-in for the Android support library's Toolbar, which no registry here serves:
// the framework's Toolbar under the support library's name, so layouts can hold it.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
