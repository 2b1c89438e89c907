/*
 * Each test reaches SelectNote through a language button and checks that the heading follows that
 * language. It then taps a note and checks the intent extras and the "note" value in "MyPrefs".
 * Finally it starts Questions from that intent to see which drawable it shows.
 */
package com.elnevo.modikeaslinote;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: the note picker. */
@RunWith(RobolectricTestRunner.class)
public class NotePickerTest extends AppTest {

    @Test
    public void fiveHundredOpensQuestionOneWithTheNote() {
        Activity select = open(launch(), R.id.english);
        assertEquals(string(R.string.select_valueE), text(select, R.id.selectCurrency));

        Intent intent = tap(select, R.id.five);
        assertEquals(Questions.class.getName(), intent.getComponent().getClassName());
        // Both extras are strings, "1" and "500", not numbers.
        assertEquals("1", intent.getStringExtra("quesNo"));
        assertEquals("500", intent.getStringExtra("note"));
        assertEquals("five", prefs("MyPrefs").getString("note", null));
        // image() reads, through the shadow, the resource id that the ImageView's drawable was
        // created from.
        assertEquals(R.drawable.note, image(start(intent), R.id.imageView2));
    }

    @Test
    public void twoThousandInHindiPassesItsOwnNote() {
        Activity select = open(launch(), R.id.hindi);
        assertEquals(string(R.string.select_valueH), text(select, R.id.selectCurrency));

        Intent intent = tap(select, R.id.two);
        assertEquals("2000", intent.getStringExtra("note"));
        assertEquals("two", prefs("MyPrefs").getString("note", null));
        assertEquals(R.drawable.note2, image(start(intent), R.id.imageView2));
    }
}
