/*
 * Four yes answers reach the result as real, and four no answers reach it as fake. Each test
 * checks the texts, image, share text and buttons for one language.
 */
package com.elnevo.modikeaslinote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 5: the result screen. */
@RunWith(RobolectricTestRunner.class)
public class ResultTest extends AppTest {

    /**
     * Expects the share button to start a chooser that wraps an ACTION_SEND. Returns that intent's
     * EXTRA_TEXT.
     */
    private static String shared(Activity result) {
        Intent chooser = tap(result, R.id.shareIt);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void realNoteInEnglishSharesAndChecksAnother() {
        Activity result = start(answerAll(R.id.english, R.id.yes));
        assertEquals(string(R.string.congE), text(result, R.id.result));
        assertEquals(string(R.string.DoneE), text(result, R.id.checkOtherBtn));
        assertEquals(R.drawable.modi, image(result, R.id.resultView));
        // By the time the result shows, the per-question answers in "MyPrefs2" are all gone.
        assertTrue(prefs("MyPrefs2").getAll().isEmpty());
        assertTrue(shared(result).contains("my note is real"));

        // Checking another note returns to SelectNote and finishes the result screen.
        Intent other = tap(result, R.id.checkOtherBtn);
        assertEquals(SelectNote.class.getName(), other.getComponent().getClassName());
        assertTrue(result.isFinishing());
    }

    @Test
    public void fakeNoteInHindi() {
        Activity result = start(answerAll(R.id.hindi, R.id.no));
        assertEquals(string(R.string.FakeH), text(result, R.id.result));
        assertEquals(string(R.string.DoneH), text(result, R.id.checkOtherBtn));
        assertEquals(R.drawable.sad, image(result, R.id.resultView));
        // The share text still contains the English phrase "my note is fake" in Hindi.
        assertTrue(shared(result).contains("my note is fake"));
    }
}
