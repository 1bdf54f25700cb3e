/*
 * Reaches each narration screen either through the menu path that fromMenu follows or by starting
 * it directly, then checks its texts against the string arrays for that topic. Screens started
 * directly take their topic from the position that storeTopic writes under nothing1 in
 * sharedPrefs1. Each Back check expects a fresh MainActivity to be started and the screen to be
 * finishing. The last two tests seed the stored ad time. They check that a screen resumes the
 * shared countdown and that destroying the screen other than by Back leaves the stored value
 * still.
 */
package io.grammar.german.direct_and_indirect_speeches;

import static io.grammar.german.direct_and_indirect_speeches.Screens.array;
import static io.grammar.german.direct_and_indirect_speeches.Screens.fromMenu;
import static io.grammar.german.direct_and_indirect_speeches.Screens.open;
import static io.grammar.german.direct_and_indirect_speeches.Screens.pass;
import static io.grammar.german.direct_and_indirect_speeches.Screens.row;
import static io.grammar.german.direct_and_indirect_speeches.Screens.start;
import static io.grammar.german.direct_and_indirect_speeches.Screens.storeAdTime;
import static io.grammar.german.direct_and_indirect_speeches.Screens.storedAdTime;
import static io.grammar.german.direct_and_indirect_speeches.Screens.tapRow;
import static io.grammar.german.direct_and_indirect_speeches.Screens.text;
import static io.grammar.german.direct_and_indirect_speeches.Screens.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** The narration screens: rules (MainActivity3), sentences (2), practice (4) and lessons (5). */
@RunWith(RobolectricTestRunner.class)
public class NarrationTest {

    /**
     * Writes the topic position that the screens read when created. commit writes synchronously,
     * so the value is in place before the screen is built.
     */
    private static void storeTopic(int position) {
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedPrefs1", Context.MODE_PRIVATE)
                .edit().putInt("nothing1", position).commit();
    }

    @Test
    public void rulesTopicOpensItsRuleAndSentencePairs() throws Exception {
        // Rapid topic 0, item 2 opens MainActivity3. It shows rule 2 of english_rule, and its
        // listts rows pair dont_question with dont_answer by index.
        Activity rules = open(fromMenu(R.id.rapid_btn, 0, 2));

        assertTrue(rules instanceof MainActivity3);
        assertEquals(array(R.array.english_rule)[2], text(rules, R.id.rules_txt));
        View row = row(rules.findViewById(R.id.listts), 1);
        assertEquals(array(R.array.dont_question)[1], text(row, R.id.textView10));
        assertEquals(array(R.array.dont_answer)[1], text(row, R.id.textView12));
    }

    @Test
    public void sentencesTopicListsNumberedRowsWithThreeRules() throws Exception {
        // Rapid topic 1, item 4 opens MainActivity2 on the wh_direct arrays, with one list1 row
        // per question.
        Activity sentences = open(fromMenu(R.id.rapid_btn, 1, 4));

        assertTrue(sentences instanceof MainActivity2);
        assertEquals(array(R.array.wh_direct_question).length,
                ((ListView) sentences.findViewById(R.id.list1)).getAdapter().getCount());
        View second = row(sentences.findViewById(R.id.list1), 1);
        // id_txt shows the position plus one, so row 1 reads 2.
        assertEquals("2", text(second, R.id.id_txt));
        assertEquals(array(R.array.wh_direct_question)[1], text(second, R.id.question_txt));
        assertEquals(array(R.array.wh_direct_answer)[1], text(second, R.id.answer_txt));
        assertEquals(array(R.array.wh_direct_english)[1], text(second, R.id.rule_txt));
        assertEquals(array(R.array.wh_direct_hindi)[1], text(second, R.id.rule_hindi));
        assertEquals(array(R.array.wh_direct_bengali)[1], text(second, R.id.rule_bengali));
        // Rows are built again and again as the list scrolls; the numbers stay put.
        assertEquals("1", text(row(sentences.findViewById(R.id.list1), 0), R.id.id_txt));

        // Back starts MainActivity anew rather than only returning to it, and finishes this
        // screen.
        sentences.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(sentences).getNextStartedActivity().getComponent().getClassName());
        assertTrue(sentences.isFinishing());
    }

    @Test
    public void sentencesFromEightOnSwapQuestionAndAnswer() {
        // Position 12 selects the let_direct arrays. The question cell shows the answer array and
        // the answer cell shows the question array, while the rule cell is not swapped.
        storeTopic(12);
        View first = row(start(MainActivity2.class).findViewById(R.id.list1), 0);

        assertEquals(array(R.array.let_direct_answer)[0], text(first, R.id.question_txt));
        assertEquals(array(R.array.let_direct_questing)[0], text(first, R.id.answer_txt));
        assertEquals(array(R.array.let_direct_english)[0], text(first, R.id.rule_txt));
    }

    @Test
    public void practiceShowsTheTappedSentenceAndGoesBackStepByStep() throws Exception {
        // Rapid topic 2, item 3 opens MainActivity4 on the exclamatory_direct arrays. Its two
        // spinners are filled from spinner_verb and voice_list.
        Activity practice = open(fromMenu(R.id.rapid_btn, 2, 3));
        assertTrue(practice instanceof MainActivity4);
        assertEquals(array(R.array.spinner_verb)[0], ((Spinner) practice.findViewById(R.id.spinner2)).getItemAtPosition(0));
        assertEquals(array(R.array.voice_list)[1], ((Spinner) practice.findViewById(R.id.spinner3)).getItemAtPosition(1));
        ListView list = practice.findViewById(R.id.list6);
        assertEquals(array(R.array.exclamatory_direct_question)[0], list.getAdapter().getItem(0));

        // Tapping a sentence hides list6 and shows lay3a, filled with index 1 from each of the
        // five exclamatory_direct arrays.
        tapRow(list, 1);
        assertEquals(View.VISIBLE, practice.findViewById(R.id.lay3a).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        assertEquals(array(R.array.exclamatory_direct_question)[1], text(practice, R.id.txt2));
        assertEquals(array(R.array.exclamatory_direct_answer)[1], text(practice, R.id.txt1));
        assertEquals(array(R.array.exclamatory_direct_english)[1], text(practice, R.id.englishtxt));
        assertEquals(array(R.array.exclamatory_direct_hindi)[1], text(practice, R.id.bengalitxt));
        assertEquals(array(R.array.exclamatory_direct_bengali)[1], text(practice, R.id.textView18));

        // The first Back only returns from the detail to the list. The second Back leaves for the
        // main menu.
        practice.onBackPressed();
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(View.GONE, practice.findViewById(R.id.lay3a).getVisibility());
        practice.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(practice).getNextStartedActivity().getComponent().getClassName());
        assertTrue(practice.isFinishing());
    }

    @Test
    public void practiceSevenAsksForTheDirectSentence() {
        // Position 7 fills list6 from simple_direct_answer, and the detail's txt1 then shows
        // simple_direct_question. This is the reverse of the exclamatory topic, where txt1 shows
        // the answer.
        storeTopic(7);
        MainActivity4 practice = start(MainActivity4.class);
        ListView list = practice.findViewById(R.id.list6);
        assertEquals(array(R.array.simple_direct_answer)[1], list.getAdapter().getItem(1));

        tapRow(list, 1);
        assertEquals(array(R.array.simple_direct_question)[1], text(practice, R.id.txt1));
    }

    @Test
    public void lessonLoadsItsPageAndBackClosesIt() throws Exception {
        // Rapid topic 3, item 4 opens a lesson whose WebView loads a bundled asset page. Reading
        // one byte shows that the asset exists and is not empty.
        Activity lesson = open(fromMenu(R.id.rapid_btn, 3, 4));

        WebView web = lesson.findViewById(R.id.web1);
        assertEquals("file:///android_asset/assertive_sentense.html", shadowOf(web).getLastLoadedUrl());
        assertTrue(lesson.getAssets().open("assertive_sentense.html").read() > 0);
        lesson.onBackPressed();
        Intent next = shadowOf(lesson).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(lesson.isFinishing());
    }

    @Test
    public void storedAdTimeResumesTheCountdownForTheRest() {
        // With 20000 ms stored, 30000 remain. After 29500 ms they have not run out, and the next
        // 1000 ms crosses the limit.
        storeAdTime(20000);
        start(MainActivity2.class);
        assertNotEquals("show", toast());

        pass(29500);
        assertNotEquals("show", toast());
        pass(1000);
        // 50000 - 20000 has run out: the countdown is over and the next interstitial is shown.
        assertEquals("show", toast());
    }

    @Test
    public void screenDestroyedOtherThanByBackStopsItsCountdown() {
        // Each screen is seeded with the same 20000. The stored time read right after setup is the
        // baseline for that screen.
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity2.class, MainActivity4.class, MainActivity5.class)) {
            storeAdTime(20000);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen).setup();
            int elapsed = storedAdTime();
            // As on rotation, or when the system reclaims the screen.
            controller.pause().stop().destroy();

            // Five seconds after the destroy, the stored value must be unchanged, so no countdown
            // is still writing it.
            pass(5000);
            assertEquals(screen.getSimpleName(), elapsed, storedAdTime());
        }
    }
}
