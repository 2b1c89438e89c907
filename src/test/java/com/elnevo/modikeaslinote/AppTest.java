package com.elnevo.modikeaslinote;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens the way the app joins them: from the launcher entry, then the intents they start. */
abstract class AppTest {

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Creates the activity that the manifest's MAIN/LAUNCHER entry names. */
    static Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app().getPackageName());
        String name = app().getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return start(intent.setClassName(app(), name));
    }

    /** Creates, starts and resumes the activity that the intent names. */
    static Activity start(Intent intent) {
        try {
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the view, lets the main looper run, and returns the next intent the activity started. */
    static Intent tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    static Activity open(Activity activity, int id) {
        return start(tap(activity, id));
    }

    /** Picks the language and the 500 note, answers all four questions alike: the intent to the result. */
    static Intent answerAll(int language, int answer) {
        Activity questions = open(open(launch(), language), R.id.five);
        for (int n = 1; n < 4; n++) {
            tap(questions, answer);
        }
        return tap(questions, answer);
    }

    /** Taps the button with this label among the dialog's content views. */
    static void tap(Dialog dialog, String label) {
        ViewGroup box = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        for (int i = 0; i < box.getChildCount(); i++) {
            View child = box.getChildAt(i);
            if (child instanceof TextView && label.equals(((TextView) child).getText().toString())) {
                child.performClick();
            }
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences prefs(String name) {
        return app().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    static String string(int id) {
        return app().getString(id);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static int image(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
