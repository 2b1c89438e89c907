/*
 * Drives the first screen through the AppTest helpers and reads the chosen language back from the
 * "MyPrefs" store under "language". Robolectric gives each test a fresh application, so every test
 * starts as a first launch with that store empty.
 */
package com.elnevo.modikeaslinote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 1 and 2: the language picker, and the returning user who skips it. */
@RunWith(RobolectricTestRunner.class)
public class LanguagePickerTest extends AppTest {

    @Test
    public void firstLaunchShowsTheNoteAndHindiOpensTheNotePicker() {
        Activity main = launch();
        // getLatestDialog() returns the note shown during setup; its title is looked up by the
        // appcompat id because it is a support AlertDialog.
        AlertDialog note = (AlertDialog) ShadowDialog.getLatestDialog();
        String title = ((TextView) note.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText().toString();
        assertEquals("Important note", title);
        assertTrue(note.isShowing());
        System.out.println("Started " + main.getClass().getSimpleName() + ": dialog \"" + title + "\", buttons "
                + text(main, R.id.english) + " and " + text(main, R.id.hindi));
        // idle() drains the main looper so that any dismissal posted there has run before
        // isShowing() is checked.
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(note.isShowing());

        Intent next = tap(main, R.id.hindi);
        assertEquals(SelectNote.class.getName(), next.getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertEquals("hindi", prefs("MyPrefs").getString("language", null));
    }

    @Test
    public void englishIsStoredAndAReturningUserGoesStraightToTheNotePicker() {
        tap(launch(), R.id.english);
        assertEquals("english", prefs("MyPrefs").getString("language", null));

        // The store still holds "english" within this test, so this second launch finishes at once
        // and starts SelectNote with no tap.
        Activity again = launch();
        assertTrue(again.isFinishing());
        assertEquals(SelectNote.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLoadedAdHoldsTheChoiceUntilItCloses() {
        MainActivity main = (MainActivity) launch();
        // makeReady() makes isLoaded() true, and show() posts onAdClosed() to the main looper.
        // performClick() is used instead of tap(), because tap() would idle and close the ad at
        // once.
        main.interstitialAd.makeReady();
        main.findViewById(R.id.hindi).performClick();
        assertNull(prefs("MyPrefs").getString("language", null));
        assertNull(shadowOf(main).peekNextStartedActivity());

        // Draining the looper closes the ad, and only then are the choice stored and SelectNote
        // started.
        idle();
        assertEquals("hindi", prefs("MyPrefs").getString("language", null));
        assertEquals(SelectNote.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
