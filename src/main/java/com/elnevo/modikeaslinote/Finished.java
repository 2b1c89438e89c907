/*
 * Shows the result of the quiz. It reads the "result" extra and the saved language, then sets the
 * matching text, image and button label, and offers sharing and a restart. On creation it clears
 * the MyPrefs2 answer store that Questions filled, so SelectNote's next run starts with no saved
 * answers, and it runs the rate reminder. MyPrefs holds the language written by MainActivity. Any
 * value other than "english" selects the Hindi strings.
 */
package com.elnevo.modikeaslinote;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Finished extends AppCompatActivity {
    Button checkOtherButton;
    Button shareButton;
    TextView resultText;
    ImageView resultImage;

    /**
     * Holds "fake" or "real" as sent by Questions. outcome copies it only when it is one of those
     * two, and it is used in the share text.
     */
    String result;
    String outcome;

    SharedPreferences prefs;
    SharedPreferences prefs2;

    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finished);

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);
        prefs2 = getSharedPreferences("MyPrefs2", MODE_PRIVATE);

        checkOtherButton = findViewById(R.id.checkOtherBtn);
        shareButton = findViewById(R.id.shareIt);

        resultImage = findViewById(R.id.resultView);
        resultText = findViewById(R.id.result);

        // Questions has already read the answers to choose the result before starting this screen,
        // so clearing them here loses nothing this screen needs.
        SharedPreferences.Editor editor2 = prefs2.edit();
        editor2.clear();
        editor2.apply();


        // Runs each time this screen is created, so the rating dialog can appear over the result.
        AppRater.checkRateReminder(Finished.this);

        if (!prefs.getString("language", null).equals("")) {
            language = prefs.getString("language", null);

        }

        // Without a language, the screen keeps its layout defaults and neither button gets a
        // listener.
        if (language != null) {

            if (prefs.getString("downloaded3", null) == null) {
            }

            Bundle extras = getIntent().getExtras();

            if (extras != null) {
                result = extras.getString("result");

                // These are two separate ifs, not an else-if chain. A value other than "fake" or
                // "real" leaves the layout's default text and image.
                if (result.equals("fake")) {
                    if (language.equals("english")) {
                        resultText.setText(R.string.FakeE);
                        checkOtherButton.setText(R.string.DoneE);
                    } else {
                        resultText.setText(R.string.FakeH);
                        checkOtherButton.setText(R.string.DoneH);
                    }
                    resultImage.setImageResource(R.drawable.sad);
                    outcome = "fake";
                }


                if (result.equals("real")) {
                    if (language.equals("english")) {
                        resultText.setText(R.string.congE);
                        checkOtherButton.setText(R.string.DoneE);
                    } else {
                        resultText.setText(R.string.congH);
                        checkOtherButton.setText(R.string.DoneH);
                    }
                    resultImage.setImageResource(R.drawable.modi);
                    outcome = "real";
                }

            }

            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    // outcome is placed inside the sentence. For example, "fake" gives "...tells
                    // me that my note is fake download now from ...".
                    String shareBody = "An amazing app which tells me that my note is " + outcome + " download now from https://play.google.com/store/apps/details?id=com.example.notechecker";
                    String shareSub = "Modi Keynote";
                    sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSub);
                    sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    // createChooser shows the system picker every time instead of using a
                    // remembered default app.
                    startActivity(Intent.createChooser(sharingIntent, "Share via"));
                }
            });

            checkOtherButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Finished.this, SelectNote.class);
                    // finish() removes this result screen, so Back from the new SelectNote goes to
                    // the earlier SelectNote and not to this old result.
                    finish();
                    startActivity(intent);
                }
            });

        }


    }


}
