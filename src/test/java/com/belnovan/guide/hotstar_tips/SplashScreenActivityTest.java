/*
 * Tests the app's launcher screen under Robolectric by writing to the in-memory database's "ads"
 * node, launching the activity, and then checking StaticData's public static fields and the intent
 * it starts. The database posts each listener's value to the main looper, so nextStarted must idle
 * that looper before any copy or start can be seen. saveStaticData and restoreStaticData wrap
 * every test so each one begins from StaticData's defaults, which partialNodeKeepsDefaults and
 * missingNodeStaysOnSplash rely on.
 */
package com.belnovan.guide.hotstar_tips;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    private final Map<Field, Object> defaults = new HashMap<>();
    /**
     * JUnit builds a new test instance per test, so this reference is taken again each time;
     * values written through it before launch() still reach the activity, because a listener gets
     * the current value when it registers.
     */
    private final DatabaseReference ads = FirebaseDatabase.getInstance().getReference().child("ads");

    @Before
    public void saveStaticData() throws Exception {
        for (Field field : StaticData.class.getFields()) {
            // getFields returns only public fields, and get(null) reads each one as a static
            // value.
            defaults.put(field, field.get(null));
        }
    }

    @After
    public void restoreStaticData() throws Exception {
        for (Map.Entry<Field, Object> entry : defaults.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
    }

    /** Starts the manifest's launcher activity, as the phone does. */
    private Activity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent is resolved from the manifest, so launchHidesProgressBarAndText also
        // checks which class the phone would open first.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(launcher, intent).setup().get();
    }

    private Intent nextStarted(Activity activity) {
        // Runs the posted onDataChange callbacks; without this step the activity has not yet
        // received any data or started anything.
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes the next queued intent, so a later call returns only activities started
        // after the previous one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchHidesProgressBarAndText() throws Exception {
        ads.setValue(Map.of("BannerId", "banner-1"));
        Activity splash = launch();

        assertEquals(SplashScreenActivity.class, splash.getClass());
        assertEquals(View.GONE, splash.findViewById(R.id.progressBar).getVisibility());
        assertEquals(View.GONE, splash.findViewById(R.id.textView5).getVisibility());
    }

    @Test
    public void adsNodeIsCopiedAndMainActivityOpens() throws Exception {
        ads.setValue(Map.of("BannerId", "banner-1", "interDelay", 7, "applink", "com.example.app",
                "page3", "Third page", "title8", "Last title"));
        Intent next = nextStarted(launch());

        assertEquals("banner-1", StaticData.BANNER_ID);
        assertEquals(7, StaticData.SHOW_INTERTISIAL_DELAY);
        assertEquals("com.example.app", StaticData.YOUR_MARKET_LINK);
        assertEquals("Third page", StaticData.CONTENT_PAGE3);
        assertEquals("Last title", StaticData.CONTENT_PAGE8_TITLE);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(Robolectric.buildActivity(MainActivity.class, next).setup().get().isFinishing());
    }

    @Test
    public void partialNodeKeepsDefaults() throws Exception {
        // interDelay is stored as the String "5" but asserted as the int 5, so the copy must parse
        // text as well as accept numbers.
        ads.setValue(Map.of("InterId", "inter-1", "interDelay", "5"));
        Intent next = nextStarted(launch());

        assertEquals("inter-1", StaticData.INTERSTISIAL_ID);
        assertEquals(5, StaticData.SHOW_INTERTISIAL_DELAY);
        assertEquals("", StaticData.BANNER_ID);
        assertEquals("PAGE 1 CONTENT", StaticData.CONTENT_PAGE1);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void missingNodeStaysOnSplash() throws Exception {
        // Only "other" is written, so the "ads" snapshot has no value, and no activity may be
        // started.
        FirebaseDatabase.getInstance().getReference().child("other").setValue(Map.of("BannerId", "banner-1"));

        assertNull(nextStarted(launch()));
        assertEquals("", StaticData.BANNER_ID);
    }

    @Test
    public void laterChangeIsCopiedAndOpensMainActivityAgain() throws Exception {
        ads.setValue(Map.of("BannerId", "banner-1"));
        Activity splash = launch();
        nextStarted(splash);

        // A write below "ads" also notifies the listener on "ads", because the two paths match up
        // to the length of the shorter one.
        ads.child("BannerId").setValue("banner-2");

        Intent again = nextStarted(splash);
        assertEquals(MainActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("banner-2", StaticData.BANNER_ID);
        // The splash leaves the back stack, and the open MainActivity is reused, not stacked.
        assertTrue(splash.isFinishing());
        // Masks out every other flag bit, so the check passes whatever extra flags the intent
        // carries.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP, again.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }
}
