/*
 * Answers are read back from the "MyPrefs2" store under "ques1" to "ques4". The counter "n of 4"
 * shows which question is on screen.
 */
package com.elnevo.modikeaslinote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

/** Job 4: the four questions. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest extends AppTest {

    /**
     * Indexed by question number minus one, so ENGLISH[0] is question 1.
     */
    private static final int[] ENGLISH = {R.string.ques1_500E, R.string.ques2_500E, R.string.ques3_500E, R.string.ques4_500E};

    /**
     * Returns the intent to Questions without starting it, so a test can start several fresh
     * Questions screens from one intent.
     */
    private static Intent toQuestions(int language) {
        return tap(open(launch(), language), R.id.five);
    }

    @Test
    public void fourYesAnswersGiveReal() {
        Questions questions = (Questions) start(toQuestions(R.id.english));
        assertEquals(string(R.string.checkE), questions.getSupportActionBar().getTitle().toString());
        assertEquals(string(R.string.btn_yesE), text(questions, R.id.yes));
        assertEquals(string(R.string.btn_noE), text(questions, R.id.no));
        // Each pass checks question n and its counter before answering. Only the tap for question
        // 4 is checked for a started intent.
        for (int n = 1; n <= 4; n++) {
            assertEquals(string(ENGLISH[n - 1]), text(questions, R.id.quesView));
            assertEquals(n + " of 4", text(questions, R.id.numbers));
            Intent result = tap(questions, R.id.yes);
            assertEquals("yes", prefs("MyPrefs2").getString("ques" + n, null));
            if (n == 4) {
                assertEquals(Finished.class.getName(), result.getComponent().getClassName());
                assertEquals("real", result.getStringExtra("result"));
                assertTrue(questions.isFinishing());
            }
        }
    }

    /**
     * The outer loop moves the single no through positions 1 to 4. For example, no = 2 taps yes,
     * no, yes, yes.
     */
    @Test
    public void aSingleNoAtAnyQuestionGivesFake() {
        Intent intent = toQuestions(R.id.english);
        for (int no = 1; no <= 4; no++) {
            Questions questions = (Questions) start(intent);
            Intent result = null;
            for (int n = 1; n <= 4; n++) {
                // result keeps the intent from the last tap, the fourth answer, which carries the
                // verdict.
                result = tap(questions, n == no ? R.id.no : R.id.yes);
            }
            assertEquals("no", prefs("MyPrefs2").getString("ques" + no, null));
            assertEquals("fake", result.getStringExtra("result"));
        }
    }

    @Test
    public void hindiTextsFollowTheStoredLanguage() {
        Questions questions = (Questions) start(toQuestions(R.id.hindi));
        assertEquals(string(R.string.checkH), questions.getSupportActionBar().getTitle().toString());
        assertEquals(string(R.string.btn_yesH), text(questions, R.id.yes));
        assertEquals(string(R.string.btn_noH), text(questions, R.id.no));
        assertEquals(string(R.string.ques1_500H), text(questions, R.id.quesView));
        // A no at question 1 still moves on to question 2, so an answer never ends the run early.
        tap(questions, R.id.no);
        assertEquals(string(R.string.ques2_500H), text(questions, R.id.quesView));
    }

    @Test
    public void aLoadedAdAtQuestionThreeHoldsTheAnswerUntilItCloses() {
        Intent intent = toQuestions(R.id.english);
        // One pass answers question 3 with yes and one with no, each on a fresh screen started
        // from the same intent.
        for (int button : new int[] {R.id.yes, R.id.no}) {
            Questions questions = (Questions) start(intent);
            tap(questions, R.id.yes);
            tap(questions, R.id.yes);
            questions.interstitialAd.makeReady();
            // performClick() does not idle, so the ad's close is still pending and the counter
            // stays at 3.
            questions.findViewById(button).performClick();
            assertEquals("3 of 4", text(questions, R.id.numbers));

            // Running the looper closes the ad. Only then is ques3 stored and question 4 shown.
            idle();
            assertEquals(button == R.id.yes ? "yes" : "no", prefs("MyPrefs2").getString("ques3", null));
            assertEquals("4 of 4", text(questions, R.id.numbers));
            assertEquals(string(R.string.ques4_500E), text(questions, R.id.quesView));
        }
    }

    @Test
    public void theUpArrowClosesTheScreen() {
        Questions questions = (Questions) start(toQuestions(R.id.english));
        // The home item is passed straight to onOptionsItemSelected(), which must report it
        // handled and finish the screen.
        assertTrue(questions.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(questions.isFinishing());
    }
}
