/*
 * Drives the launcher's main menu under Robolectric. Each test starts it through launch, then
 * clicks a category button or taps list rows, and checks three things: which lists show, what
 * their adapters hold, and which screen or dialog follows. Expected texts come from the same
 * string arrays the app uses, read through Screens.array, so the tests follow resource edits. The
 * ad tests share state through the elapsed ad time stored in shared preferences and move the main
 * looper's clock with pass. Some of them seed that value before launch, because the launched menu
 * resumes its countdown from it.
 */
package io.grammar.german.direct_and_indirect_speeches;

import static io.grammar.german.direct_and_indirect_speeches.Screens.array;
import static io.grammar.german.direct_and_indirect_speeches.Screens.pass;
import static io.grammar.german.direct_and_indirect_speeches.Screens.storeAdTime;
import static io.grammar.german.direct_and_indirect_speeches.Screens.storedAdTime;
import static io.grammar.german.direct_and_indirect_speeches.Screens.tapRow;
import static io.grammar.german.direct_and_indirect_speeches.Screens.text;
import static io.grammar.german.direct_and_indirect_speeches.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.facebook.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the activity that the manifest names as the launcher, as Android would. */
    static Activity launch() throws ClassNotFoundException {
        // Resolving ACTION_MAIN with CATEGORY_LAUNCHER inside this package finds whichever
        // activity the manifest marks as launcher, so no class is hard-coded. If nothing matches,
        // resolveActivity returns null and the next line throws.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(main, 0);
        // asSubclass throws ClassCastException if the resolved name is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup drives create, start, post-create, resume and visible, so the returned activity
        // has its views laid out and its startup work done.
        return Robolectric.buildActivity(launcher, main).setup().get();
    }

    @Test
    public void launcherShowsTheMainMenu() throws Exception {
        Activity activity = launch();

        // All five category buttons, including fav_button2, which leads to the tense topics, must
        // be visible once launch returns.
        for (int id : new int[] {R.id.prose_btn, R.id.poetry_btn, R.id.rapid_btn, R.id.grammar_btn, R.id.fav_button2}) {
            assertEquals(View.VISIBLE, ((Button) activity.findViewById(id)).getVisibility());
        }
        ListView list3 = activity.findViewById(R.id.list3);
        // list3 is already filled with the narration topics before any button is pressed. Checking
        // both the count and the first item pins the array and its order.
        String[] topics = activity.getResources().getStringArray(R.array.narration_button);
        assertEquals(topics.length, list3.getAdapter().getCount());
        assertEquals(topics[0], list3.getAdapter().getItem(0));
        LinearLayout banner = activity.findViewById(R.id.banner_container);
        // The banner container's first child must be an AdView, so the ad view is added during
        // startup.
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }

    /**
     * Clicks a table button and checks that list2 takes over while list3 and list4 are hidden. It
     * then builds the row at the given position through list2's adapter.
     */
    private static View tableRow(Activity main, int button, int row) {
        main.findViewById(button).performClick();
        ListView list2 = main.findViewById(R.id.list2);
        assertEquals(View.VISIBLE, list2.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.list3).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.list4).getVisibility());
        return Screens.row(list2, row);
    }

    /**
     * Checks that each of the three cells, verb1, verb2 and verb3 in that order, shows the entry
     * at index from its own string array. It also checks that each cell's background was inflated
     * from the given drawable. columns must hold at least three ids.
     */
    private static void assertRow(View row, int[] columns, int index, int background) {
        int[] views = {R.id.verb1, R.id.verb2, R.id.verb3};
        for (int i = 0; i < views.length; i++) {
            assertEquals(array(columns[i])[index], text(row, views[i]));
            // getCreatedFromResId reports the resource a drawable was loaded from, so backgrounds
            // are compared by resource id rather than by pixels.
            assertEquals(background, shadowOf(row.findViewById(views[i]).getBackground()).getCreatedFromResId());
        }
    }

    @Test
    public void verbButtonListsTheThreeVerbForms() throws Exception {
        Activity main = launch();
        // Row 1 of list2 requires the entries at index 1 of all three verb arrays to appear in the
        // same row.
        View row = tableRow(main, R.id.prose_btn, 1);

        // The list holds one row per entry of verb_array_1.
        assertEquals(array(R.array.verb_array_1).length,
                ((ListView) main.findViewById(R.id.list2)).getAdapter().getCount());
        assertRow(row, new int[] {R.array.verb_array_1, R.array.verb_array_2, R.array.verb_array_3}, 1,
                R.drawable.button_backgroun2);
    }

    @Test
    public void degreeButtonListsTheDegreesOfComparison() throws Exception {
        View row = tableRow(launch(), R.id.poetry_btn, 2);

        // The degree table uses the same three cell ids as the verb table, with a different
        // background drawable.
        assertRow(row, new int[] {R.array.positive_array, R.array.comparative_array, R.array.superlative_array}, 2,
                R.drawable.button_background3);
    }

    @Test
    public void eachNarrationTopicFillsList4() throws Exception {
        Activity main = launch();
        // poetry_btn is pressed first, so that rapid_btn is seen to hide list2 again and bring
        // list3 back.
        main.findViewById(R.id.poetry_btn).performClick();
        main.findViewById(R.id.rapid_btn).performClick();
        ListView list3 = main.findViewById(R.id.list3);
        ListView list4 = main.findViewById(R.id.list4);
        assertEquals(View.VISIBLE, list3.getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.list2).getVisibility());
        // Item 3 is checked because the loop below taps rows 0 to 3 of this list.
        assertEquals(array(R.array.narration_button)[3], list3.getAdapter().getItem(3));

        // Row i of list3 fills list4 from lists[i]; for example, row 2 gives R.array.basic. The
        // last item is compared so that a shortened adapter fails.
        int[] lists = {R.array.single, R.array.multiple, R.array.basic, R.array.all_rules};
        for (int row = 0; row < lists.length; row++) {
            tapRow(list3, row);
            assertEquals(View.VISIBLE, list4.getVisibility());
            String[] expected = array(lists[row]);
            assertEquals(expected.length, list4.getAdapter().getCount());
            assertEquals(expected[expected.length - 1], list4.getAdapter().getItem(expected.length - 1));
        }
    }

    /**
     * Takes the most recent dialog, which must be showing, and clicks its activation_button to
     * dismiss it. Only the latest dialog is checked, so the tap that should raise it must come
     * right before this call.
     */
    private static Dialog closesBusyDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.activation_button).performClick();
        assertFalse(dialog.isShowing());
        return dialog;
    }

    @Test
    public void voiceTopicOpensTheVoiceScreenAndTheOthersAreNotReady() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.grammar_btn).performClick();
        ListView list3 = main.findViewById(R.id.list3);
        ListView list4 = main.findViewById(R.id.list4);
        assertEquals(array(R.array.voice2).length, list3.getAdapter().getCount());

        // Rows 1 to 4 each raise the not-ready dialog and leave list4 filled from voice3.
        for (int row = 1; row <= 4; row++) {
            tapRow(list3, row);
            closesBusyDialog();
            assertEquals(array(R.array.voice3)[0], list4.getAdapter().getItem(0));
        }
        // Tapping a voice3 row starts no screen.
        tapRow(list4, 0);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Only row 0 fills list4 from the voice array, and row 1 of that list starts the voice
        // activity.
        tapRow(list3, 0);
        assertEquals(array(R.array.voice)[0], list4.getAdapter().getItem(0));
        tapRow(list4, 1);
        assertEquals(voice.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The voice screen comes back to a new main menu, so this one leaves the back stack.
        assertTrue(main.isFinishing());
    }

    @Test
    public void tenseTopicsBeyondTheFirstAreNotReady() throws Exception {
        Activity main = launch();
        main.findViewById(R.id.fav_button2).performClick();
        ListView list3 = main.findViewById(R.id.list3);
        assertEquals(array(R.array.tense_button)[4], list3.getAdapter().getItem(4));

        // Tense rows 1 to 4 each raise the not-ready dialog. Afterwards, row 0 of list4 starts
        // nothing.
        for (int row = 1; row <= 4; row++) {
            tapRow(list3, row);
            closesBusyDialog();
        }
        tapRow(main.findViewById(R.id.list4), 0);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void offlineTopicOpensTheNoInternetNoticeAndNoScreen() throws Exception {
        Activity main = launch();
        // Clearing the active network means the lesson reached by rapid_btn, list3 row 1 and list4
        // row 0 shows a notice instead of starting an activity.
        ConnectivityManager connectivity = (ConnectivityManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(null);
        main.findViewById(R.id.rapid_btn).performClick();
        tapRow(main.findViewById(R.id.list3), 1);
        tapRow(main.findViewById(R.id.list4), 0);

        assertNull(shadowOf(main).getNextStartedActivity());
        // Both a toast and the notice dialog appear, and btnn closes the dialog.
        assertEquals("No internet", toast());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.btnn).performClick();
        assertFalse(notice.isShowing());
    }

    @Test
    public void freshStartShowsAnInterstitialAndCountsItsTime() throws Exception {
        // With no stored ad time, an interstitial shows as soon as the menu starts.
        Activity main = launch();
        assertEquals("show", toast());

        // After 3000 ms the stored elapsed time is at least 3000. Tapping list3 row 0 then toasts
        // "Time" followed by that same value, for example Time3000.
        pass(3000);
        int elapsed = storedAdTime();
        assertTrue(elapsed >= 3000);
        tapRow(main.findViewById(R.id.list3), 0);
        assertEquals("Time" + elapsed, toast());
    }

    @Test
    public void resumedCountdownIsFollowedByFullOnes() throws Exception {
        // 20000 ms already counted leaves 30000 of the 50000 countdown. After 30500 ms that has
        // run out and the interstitial shows.
        storeAdTime(20000);
        launch();
        pass(30500);
        assertEquals("show", toast());

        // The countdown after that interstitial runs the full 50 seconds, not the 30 left before.
        pass(40000);
        // Reaching 40000 shows the count restarted from zero after the interstitial instead of
        // stopping at the 30000 that remained before it.
        assertTrue(storedAdTime() >= 40000);
    }

    @Test
    public void fullyElapsedCountdownShowsAnInterstitialThenCountsAFullOne() throws Exception {
        // A stored 50000 already equals the whole countdown, so launch shows the interstitial at
        // once and the count starts again from zero.
        storeAdTime(50000);
        launch();
        assertEquals("show", toast());

        pass(3000);
        assertTrue(storedAdTime() >= 3000);
    }
}
