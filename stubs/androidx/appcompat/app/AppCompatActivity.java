// Stand-in for androidx.appcompat's AppCompatActivity: a plain platform Activity.
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity directly; the androidx class extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {
}
