/*
 * Before each test, RxJava's computation work is moved onto the Android main thread, so any timer
 * advances only when the test idles the main looper. launch runs the launcher and advances three
 * seconds. start builds the screen named by an intent that next took from an earlier screen. list,
 * row and texts lay a RecyclerView out at a fixed 1080 by 1920 px so its rows exist to read and
 * click.
 */
package com.prilania.vtbwallpapertwo;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilania.commonlibrary.utils.SharedPreferencesUtil;
import com.prilania.vtbwallpapertwo.ui.mime.launcher.LauncherActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the app as Android would: the splash's Rx timer on the main looper, screens built from the
 * intents the app itself starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    @Before
    public void routeRxToMainLooper() {
        // Observable timers run on the computation scheduler by default, so after this they wait
        // for the paused main looper; new-thread work runs at once on the calling thread through
        // trampoline.
        RxJavaPlugins.setComputationSchedulerHandler(s -> AndroidSchedulers.mainThread());
        RxJavaPlugins.setNewThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void resetRx() {
        // Clears the handlers so the scheduler swaps do not carry over into later tests in the
        // same process.
        RxJavaPlugins.reset();
    }

    /** Starts the launcher and lets its splash run out. */
    protected LauncherActivity launch() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // The splash countdown must finish within these three seconds of looper time.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        return launcher;
    }

    /** A later start: consent stored and storage granted; the launcher imports the data and hands on. */
    protected Intent launchAgreed() {
        SharedPreferencesUtil.setArgeePrivacy(RuntimeEnvironment.getApplication(), true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Returns the intent the launcher fired after importing, which names the next screen.
        return next(launch());
    }

    protected static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass replaces any component on the intent, so a blank Intent carrying only extras
        // works too; setup runs create, start and resume.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen)).setup().get();
        // Runs posted main-thread work, such as Rx results, before the caller reads the screen.
        shadowOf(getMainLooper()).idle();
        return activity;
    }

    protected static Intent next(Activity activity) {
        // Robolectric removes the intent it returns from the queue, so consecutive calls give
        // successive starts, and the result is null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static RecyclerView list(Activity activity, int id) {
        RecyclerView recycler = activity.findViewById(id);
        // Measuring and laying out by hand makes the RecyclerView create and place its rows;
        // otherwise getChildAt and findViewHolderForAdapterPosition find nothing.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    protected static View row(RecyclerView recycler, int position) {
        // findViewHolderForAdapterPosition returns null when the position is not laid out, and
        // dereferencing that null throws.
        return recycler.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of view id in each row laid out. */
    protected static List<String> texts(RecyclerView recycler, int id) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            // Reads only the attached children, in layout order, and every child must contain a
            // TextView with the given id.
            texts.add(((TextView) recycler.getChildAt(i).findViewById(id)).getText().toString());
        }
        return texts;
    }

    protected static void confirmDialog() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }
}
