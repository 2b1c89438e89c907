/*
 * Each test answers yes four times in English to reach the result screen, where the rating prompt
 * appears. The tests check the "apprater" store: "launch_count", "date_firstlaunch" and
 * "dontshowagain".
 */
package com.elnevo.modikeaslinote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 6: the rating prompt that the result screen calls. */
@RunWith(RobolectricTestRunner.class)
public class RatingPromptTest extends AppTest {

    /**
     * A fresh application per test means "launch_count" starts at zero in every test.
     */
    private final SharedPreferences rater = prefs("apprater");

    @Test
    public void theResultShowsThePromptAndRemindMeLaterKeepsItOn() {
        // The intent is kept so that the result screen can be started a second time.
        Intent toResult = answerAll(R.id.english, R.id.yes);
        start(toResult);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        assertEquals("Rate Modi Keynote", shadowOf(prompt).getTitle().toString());
        // The first start counts 1 and stores a first-launch time above zero.
        assertEquals(1, rater.getLong("launch_count", 0));
        assertTrue(rater.getLong("date_firstlaunch", 0) > 0);

        // tap(Dialog, String) clicks the content child whose text equals the label.
        tap(prompt, "Remind me later");
        assertFalse(prompt.isShowing());
        assertFalse(rater.getBoolean("dontshowagain", false));

        start(toResult);
        // A second start shows a new prompt and raises the count to 2.
        assertNotSame(prompt, ShadowDialog.getLatestDialog());
        assertEquals(2, rater.getLong("launch_count", 0));
    }

    @Test
    public void noThanksStopsLaterPrompts() {
        Intent toResult = answerAll(R.id.english, R.id.yes);
        start(toResult);
        Dialog prompt = ShadowDialog.getLatestDialog();
        tap(prompt, "No, thanks");
        assertFalse(prompt.isShowing());
        assertTrue(rater.getBoolean("dontshowagain", false));

        start(toResult);
        // The latest dialog is still the old one, so no new prompt appeared, and "launch_count"
        // did not grow once the flag was set.
        assertSame(prompt, ShadowDialog.getLatestDialog());
        assertEquals(1, rater.getLong("launch_count", 0));
    }

    @Test
    public void rateOpensTheStorePageAndStopsLaterPrompts() {
        Activity result = start(answerAll(R.id.english, R.id.yes));
        tap(ShadowDialog.getLatestDialog(), "Rate Modi Keynote");
        assertTrue(rater.getBoolean("dontshowagain", false));
        // The store intent is read from the result activity's shadow, because the dialog is
        // started from that screen.
        Intent store = shadowOf(result).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
    }
}
