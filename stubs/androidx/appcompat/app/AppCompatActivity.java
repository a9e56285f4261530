// Stand-in for AndroidX AppCompat's AppCompatActivity, which no registry here serves: a plain
// Activity, as the app calls nothing of it beyond Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
