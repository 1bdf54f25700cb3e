/*
 * Covers the voice activity. From its menu layout lay1, buttons fill one shared list with either
 * sentences or a verb table; a sentence tap opens an answer detail in lay3; and a lesson raises a
 * notice when offline. Each answer string is split into fields that fill seven views of the
 * detail. Back walks from detail to list to menu and then starts a new MainActivity. The
 * interstitial checks expect a minute between loads.
 */
package io.grammar.german.direct_and_indirect_speeches;

import static io.grammar.german.direct_and_indirect_speeches.Screens.array;
import static io.grammar.german.direct_and_indirect_speeches.Screens.fromMenu;
import static io.grammar.german.direct_and_indirect_speeches.Screens.idle;
import static io.grammar.german.direct_and_indirect_speeches.Screens.open;
import static io.grammar.german.direct_and_indirect_speeches.Screens.pass;
import static io.grammar.german.direct_and_indirect_speeches.Screens.row;
import static io.grammar.german.direct_and_indirect_speeches.Screens.start;
import static io.grammar.german.direct_and_indirect_speeches.Screens.tapRow;
import static io.grammar.german.direct_and_indirect_speeches.Screens.text;
import static io.grammar.german.direct_and_indirect_speeches.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The voice screen: lesson menu, sentence list, answer detail and verb table. */
@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    /**
     * The sentence list and the verb table share this ListView.
     */
    private static ListView list(Activity voice) {
        return voice.findViewById(R.id.list);
    }

    @Test
    public void lessonListsSentencesAndOpensTheSplitAnswer() throws Exception {
        Activity voice = open(fromMenu(R.id.grammar_btn, 0, 0));
        // A minute passes first, so the later return to the menu is followed by Loading and then
        // show.
        pass(60000);
        voice.findViewById(R.id.button8).performClick();
        ListView list = list(voice);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, voice.findViewById(R.id.lay1).getVisibility());
        assertEquals(array(R.array.active_assertive).length, list.getAdapter().getCount());
        View row = row(list, 0);
        // Each row shows a serial, the sentence, the subject, the object and the structure, each
        // taken from its own array at the row index.
        assertEquals(array(R.array.assertive_serial)[0], text(row, R.id.serial));
        assertEquals(array(R.array.active_assertive)[0], text(row, R.id.title));
        assertEquals(array(R.array.active_subject)[0], text(row, R.id.textView8));
        assertEquals(array(R.array.active_Oject)[0], text(row, R.id.textView10));
        assertEquals(array(R.array.assertive_stracture)[0], text(row, R.id.stracture));

        tapRow(list, 0);
        View detail = voice.findViewById(R.id.lay3);
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        // The answer entry is split on asterisks, and field i goes to views[i] in this order. The
        // entry must therefore hold at least seven fields.
        String[] fields = array(R.array.assertive_answer)[0].split("\\*");
        int[] views = {R.id.title, R.id.stracture, R.id.textView8, R.id.body, R.id.textView7, R.id.textView9, R.id.textView10};
        for (int i = 0; i < views.length; i++) {
            assertEquals(fields[i], text(detail, views[i]));
        }
        // question1 repeats the tapped sentence from active_assertive.
        assertEquals(array(R.array.active_assertive)[0], text(detail, R.id.question1));

        voice.onBackPressed();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, detail.getVisibility());
        voice.onBackPressed();
        assertEquals(View.VISIBLE, voice.findViewById(R.id.lay1).getVisibility());
        assertEquals("Loading", toast());
        idle();
        assertEquals("show", toast());
        voice.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(voice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(voice.isFinishing());
    }

    @Test
    public void answerFieldsSplitOnCommasAsOnAsterisks() {
        voice voice = start(voice.class);
        voice.findViewById(R.id.button8).performClick();
        // Row 1's answer is checked field by field against literal texts in the subject, verb,
        // participle, time and object views.
        tapRow(list(voice), 1);

        View detail = voice.findViewById(R.id.lay3);
        assertEquals("A song", text(detail, R.id.textView8));
        assertEquals("has been", text(detail, R.id.body));
        assertEquals("sung", text(detail, R.id.textView7));
        assertEquals("today", text(detail, R.id.textView9));
        assertEquals("her", text(detail, R.id.textView10));
    }

    @Test
    public void verbTableShowsItsHeadsAndRowsOpenNoDetail() {
        voice voice = start(voice.class);
        // txtv1 shows the v2 header and fills the list as a verb table, with one row per
        // verb_array_3 entry.
        voice.findViewById(R.id.txtv1).performClick();
        ListView list = list(voice);
        assertEquals(View.VISIBLE, voice.findViewById(R.id.v2).getVisibility());
        assertEquals(array(R.array.verb_array_3).length, list.getAdapter().getCount());
        View row = row(list, 2);
        assertEquals(array(R.array.verb_array_1)[2], text(row, R.id.verb1));
        assertEquals(array(R.array.verb_array_2)[2], text(row, R.id.verb2));
        assertEquals(array(R.array.verb_array_3)[2], text(row, R.id.verb3));

        // Tapping a table row opens no detail, and Back hides the header v2.
        tapRow(list, 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, voice.findViewById(R.id.lay3).getVisibility());
        voice.onBackPressed();
        assertEquals(View.GONE, voice.findViewById(R.id.v2).getVisibility());
    }

    @Test
    public void unfinishedLessonsSayWorkingOnIt() {
        voice voice = start(voice.class);
        // Four buttons and txtv2 only toast, and lay1 stays showing.
        for (int id : new int[] {R.id.button13, R.id.button12, R.id.button11, R.id.button10, R.id.txtv2}) {
            voice.findViewById(id).performClick();
            assertEquals("Working on it.....", toast());
            assertEquals(View.VISIBLE, voice.findViewById(R.id.lay1).getVisibility());
        }
    }

    @Test
    public void offlineLessonShowsTheNoticeAndKeepsTheListHidden() {
        voice voice = start(voice.class);
        // With no active network, button16 leaves the list hidden, toasts No internet and shows
        // the notice dialog.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        voice.findViewById(R.id.button16).performClick();

        assertEquals(View.GONE, list(voice).getVisibility());
        assertEquals("No internet", toast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void interstitialWaitsAMinuteAfterTheLastOne() {
        voice voice = start(voice.class);
        // An interstitial shows at start, so an immediate return from button9's list does not
        // toast Loading; after 60000 ms the same steps do.
        assertEquals("show", toast());
        voice.findViewById(R.id.button9).performClick();
        voice.onBackPressed();
        assertNotEquals("Loading", toast());

        pass(60000);
        voice.findViewById(R.id.button9).performClick();
        voice.onBackPressed();
        assertEquals("Loading", toast());
    }
}
