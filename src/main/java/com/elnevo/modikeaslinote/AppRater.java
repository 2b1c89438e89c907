/*
 * Counts launches and records the first-launch time in the "apprater" preferences, then shows a
 * rating dialog built in code with three buttons. checkRateReminder reads and updates these
 * counters and passes its open editor to showRateDialog. The rate and decline buttons set
 * dontshowagain through that same editor, so every later call returns at once. The later button
 * only dismisses the dialog and stores nothing, so the reminder stays active.
 */
package com.elnevo.modikeaslinote;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppRater {
    /**
     * Finished calls this with its activity as the context, and the dialog attaches to that
     * context when it is shown.
     */
    public static void checkRateReminder(final Context context){

        SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);
        // Once the rate or decline button has stored true, each later call stops here without
        // counting or showing anything.
        if (prefs.getBoolean("dontshowagain", false)) { return ; }

        SharedPreferences.Editor editor = prefs.edit();

        // A missing count reads as 0, so the first call stores 1, and each call after that adds
        // one.
        long launch_count = prefs.getLong("launch_count", 0) + 1;
        editor.putLong("launch_count", launch_count);

        Long date_firstlaunch = prefs.getLong("date_firstlaunch", 0);
        // 0 marks an unset value, so the timestamp is written only on the first counted call and
        // is kept after that.
        if (date_firstlaunch == 0) {
            date_firstlaunch = System.currentTimeMillis();
            editor.putLong("date_firstlaunch", date_firstlaunch);
        }



        if (launch_count >= 0) {

            if (System.currentTimeMillis() >= date_firstlaunch ) {

                showRateDialog(context, editor);


            }

        }



        // dialog.show() returns without waiting for a button press, so this apply() saves the
        // count and timestamp before any button handler can run.
        editor.apply();

    }

    /**
     * Builds a vertical layout with the message text and three buttons and sets it as the dialog's
     * content. editor may be null, and then the buttons only navigate and dismiss.
     */
    public static void showRateDialog(final Context context, final SharedPreferences.Editor editor) {

        final Dialog dialog = new Dialog(context);

        dialog.setTitle("Rate Modi Keynote");


        LinearLayout ll = new LinearLayout(context);

        ll.setOrientation(LinearLayout.VERTICAL);



        TextView tv = new TextView(context);

        tv.setText("If you enjoy using Modi Keynote, please take a moment to rate it. Thanks for your support!");

        tv.setTextColor(Color.BLACK);

        tv.setTextSize(16);

        // TextView.setWidth takes pixels, not density-independent units.
        tv.setWidth(240);

        tv.setPadding(4, 0, 4, 10);

        ll.addView(tv);



        Button b1 = new Button(context);

        b1.setText("Rate Modi Keynote");

        b1.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                if (editor != null) {

                    editor.putBoolean("dontshowagain", true);

                    // commit() writes synchronously, so the flag is on disk before the store page
                    // opens. Returning to the app never brings the dialog back.
                    editor.commit();

                }

                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.notechecker")));

                dialog.dismiss();

            }

        });

        ll.addView(b1);



        Button b2 = new Button(context);

        b2.setText("Remind me later");

        b2.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                // Nothing is stored here, so the next checkRateReminder call shows the dialog
                // again.
                dialog.dismiss();

            }

        });

        ll.addView(b2);



        Button b3 = new Button(context);

        b3.setText("No, thanks");

        b3.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {

                if (editor != null) {

                    editor.putBoolean("dontshowagain", true);

                    editor.commit();

                }

                dialog.dismiss();

            }

        });

        ll.addView(b3);



        dialog.setContentView(ll);


        dialog.show();



    }












}
