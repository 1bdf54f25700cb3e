/*
 * Covers two screens: MainActivity7, the practice list for one tense reached from the tense menu,
 * and the tense lesson screen. The lesson screen moves from its menu layout lay1 to a list and
 * then to an answer detail in lay3. assertDetail checks the detail's question and answer, plus the
 * rule in English and Bengali taken from rull_in_english and rull_in_bengali at the index the
 * sentence uses. Back steps through detail, list and menu before starting a new MainActivity. The
 * last test checks that Loading is not toasted again until a minute has passed.
 */
package io.grammar.german.direct_and_indirect_speeches;

import static io.grammar.german.direct_and_indirect_speeches.Screens.array;
import static io.grammar.german.direct_and_indirect_speeches.Screens.fromMenu;
import static io.grammar.german.direct_and_indirect_speeches.Screens.idle;
import static io.grammar.german.direct_and_indirect_speeches.Screens.open;
import static io.grammar.german.direct_and_indirect_speeches.Screens.pass;
import static io.grammar.german.direct_and_indirect_speeches.Screens.start;
import static io.grammar.german.direct_and_indirect_speeches.Screens.tapRow;
import static io.grammar.german.direct_and_indirect_speeches.Screens.text;
import static io.grammar.german.direct_and_indirect_speeches.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The tense screens: one tense's practice (MainActivity7) and the tense lessons (tense). */
@RunWith(RobolectricTestRunner.class)
public class TenseTest {

    /**
     * rule indexes both rule arrays, so the two arrays must stay aligned entry for entry.
     */
    private static void assertDetail(View detail, String question, String answer, int rule) {
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals(question, text(detail, R.id.questionTxt));
        assertEquals(answer, text(detail, R.id.answerTxt));
        assertEquals(array(R.array.rull_in_english)[rule], text(detail, R.id.textView6));
        assertEquals(array(R.array.rull_in_bengali)[rule], text(detail, R.id.textView7));
    }

    @Test
    public void tenseTopicShowsTheAnswerWithTheRuleItNames() throws Exception {
        // Tense topic 0, item 3 opens MainActivity7 on the past_perfect sentences. Sentence 1's
        // expected answer text and rule index 3 are written out here.
        Activity practice = open(fromMenu(R.id.fav_button2, 0, 3));
        assertTrue(practice instanceof MainActivity7);
        ListView list = practice.findViewById(R.id.list);
        assertEquals(array(R.array.past_perfect)[1], list.getAdapter().getItem(1));

        tapRow(list, 1);
        assertDetail(practice.findViewById(R.id.lay3), array(R.array.past_perfect)[1], "He had gone to school.", 3);
        assertEquals(View.GONE, list.getVisibility());

        practice.onBackPressed();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, practice.findViewById(R.id.lay3).getVisibility());
        practice.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(practice).getNextStartedActivity().getComponent().getClassName());
        // Left for a new main menu, so it can't be come back to with its list hidden.
        assertTrue(practice.isFinishing());
    }

    @Test
    public void lessonShowsTheAnswerAndBackWalksUpToTheMainMenu() {
        // button11 hides lay1 and fills the list from present_perfect.
        tense lessons = start(tense.class);
        lessons.findViewById(R.id.button11).performClick();
        ListView list = lessons.findViewById(R.id.list);
        assertEquals(View.GONE, lessons.findViewById(R.id.lay1).getVisibility());
        assertEquals(array(R.array.present_perfect)[0], list.getAdapter().getItem(0));

        tapRow(list, 0);
        View detail = lessons.findViewById(R.id.lay3);
        assertDetail(detail, array(R.array.present_perfect)[0], "I have eaten rice.", 7);

        lessons.onBackPressed();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, detail.getVisibility());
        // Back from the list brings lay1 back and toasts Loading.
        lessons.onBackPressed();
        assertEquals(View.VISIBLE, lessons.findViewById(R.id.lay1).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("Loading", toast());
        lessons.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(lessons).getNextStartedActivity().getComponent().getClassName());
        assertTrue(lessons.isFinishing());
    }

    @Test
    public void unfinishedLessonsSayWorkingOnItAndTheLinkLeadsHome() {
        tense lessons = start(tense.class);
        // button12 and button10 only toast and leave lay1 on screen.
        for (int id : new int[] {R.id.button12, R.id.button10}) {
            lessons.findViewById(id).performClick();
            assertEquals("working on it.........", toast());
            assertEquals(View.VISIBLE, lessons.findViewById(R.id.lay1).getVisibility());
        }
        // txtv1 starts MainActivity directly.
        lessons.findViewById(R.id.txtv1).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(lessons).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void interstitialWaitsAMinuteAfterTheLastOne() {
        // The first return to lay1 toasts Loading, and once the looper runs it toasts show. A
        // second return straight after does not toast Loading, and only after 60000 ms does
        // Loading come back.
        tense lessons = start(tense.class);
        lessons.findViewById(R.id.button11).performClick();
        lessons.onBackPressed();
        assertEquals("Loading", toast());
        idle();
        assertEquals("show", toast());
        lessons.findViewById(R.id.button11).performClick();
        lessons.onBackPressed();
        assertNotEquals("Loading", toast());

        pass(60000);
        lessons.findViewById(R.id.button11).performClick();
        lessons.onBackPressed();
        assertEquals("Loading", toast());
    }
}
