package io.grammar.german.direct_and_indirect_speeches;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Drives the screens as a user would: start them as the app does, tap rows, read views. */
final class Screens {
    private Screens() {
    }

    /** Starts the activity that an intent names, as the host does when the app starts it. */
    static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /** Builds a list's row view as the list does when it shows that row. */
    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps a row the way ListView does: the row's view goes to the item click listener. */
    static void tapRow(ListView list, int position) {
        list.performItemClick(row(list, position), position, position);
        idle();
    }

    /** From the main menu: a category button, then list3 row, then list4 row. */
    static Intent fromMenu(int button, int row3, int row4) throws ClassNotFoundException {
        Activity main = MainActivityTest.launch();
        main.findViewById(button).performClick();
        tapRow(main.findViewById(R.id.list3), row3);
        tapRow(main.findViewById(R.id.list4), row4);
        return shadowOf(main).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String[] array(int id) {
        return RuntimeEnvironment.getApplication().getResources().getStringArray(id);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Elapsed ad time as the screens store it. */
    static int storedAdTime() {
        return RuntimeEnvironment.getApplication()
                .getSharedPreferences("sharedPrefs2", Context.MODE_PRIVATE).getInt("nothing2", 0);
    }

    static void storeAdTime(int millis) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs2", Context.MODE_PRIVATE)
                .edit().putInt("nothing2", millis).commit();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
