/*
 * Runs a four-question yes/no check for the chosen note, showing one question at a time in the
 * same screen. The current step is kept as the text of questionId, from "1" to "4". Each yes or no
 * press writes "ques1" to "ques4" into MyPrefs2 and advances that text. At step 4 it sends "fake"
 * to Finished if any stored answer is "no", and "real" otherwise. Step 3 may pause on a loaded
 * interstitial ad. In that case the advance to step 4 and the ques3 save move to the ad listener,
 * and ques3AnsweredYes carries the answer there.
 */
package com.elnevo.modikeaslinote;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class Questions extends AppCompatActivity {

    /**
     * SelectNote sends "1" from both of its pick methods. Only that value sets up the first
     * question. Any other value leaves the layout's default text.
     */
    String quesNo;
    TextView questionView;
    TextView questionId;
    TextView numbersView;
    Button yesButton;
    Button noButton;
    ImageView noteImage;
    /**
     * "2000" selects the second note image. Any other value, including "500", shows the first
     * image.
     */
    String note;
    SharedPreferences prefs;
    /**
     * MyPrefs2 holds the answers for each question. Finished clears it, so each full run starts
     * empty.
     */
    SharedPreferences answersPrefs;
    public InterstitialAd interstitialAd;
    // whether question 3 was answered yes before the ad was shown
    Boolean ques3AnsweredYes;

    private void requestAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }


    /**
     * Read from MyPrefs. The click handlers and the ad listener change the question text only for
     * "english" or "hindi". The step-1 setup treats any value other than English as Hindi.
     */
    String language;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);

        questionView = findViewById(R.id.quesView);
        questionId = findViewById(R.id.quesid);
        numbersView = findViewById(R.id.numbers);
        yesButton = findViewById(R.id.yes);
        noButton = findViewById(R.id.no);
        noteImage = findViewById(R.id.imageView2);


        // The up arrow enabled here is handled in onOptionsItemSelected.
        setSupportActionBar(findViewById(R.id.my_toolbarNew));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle extras = getIntent().getExtras();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        // Fires when the step-3 ad closes. It requests a new ad, then does the advance the click
        // handler skipped: it shows question 4 and stores ques3 from ques3AnsweredYes. For
        // example, a no on question 3 with an ad loaded is stored as "no" here, not in the click
        // handler.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                requestAd();
                if(ques3AnsweredYes) {

                    questionId.setText("4");
                    if (language.equals("english")) {
                        questionView.setText(R.string.ques4_500E);
                    } else if (language.equals("hindi")) {
                        questionView.setText(R.string.ques4_500H);
                    }
                    numbersView.setText("4 of 4");

                    SharedPreferences.Editor editor2 = answersPrefs.edit();
                    editor2.putString("ques3", "yes");
                    editor2.apply();


                }else{

                    questionId.setText("4");
                    if (language.equals("english")) {
                        questionView.setText(R.string.ques4_500E);
                    } else if (language.equals("hindi")) {
                        questionView.setText(R.string.ques4_500H);
                    }
                    numbersView.setText("4 of 4");

                    SharedPreferences.Editor editor2 = answersPrefs.edit();
                    editor2.putString("ques3", "no");
                    editor2.apply();


                }
            }
        });

        requestAd();

        // Assigned after the ad listener is attached but before any click or ad close can read it.
        answersPrefs = getSharedPreferences("MyPrefs2", MODE_PRIVATE);
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        if (prefs.getString("language", null) != null) {
            language = prefs.getString("language", null);
        }


        // Without extras, no step is set up and questionId keeps the text from the layout.
        if (extras != null) {


            quesNo = extras.getString("quesNo");
            note = extras.getString("note");


            if(note.equals("2000")){
                noteImage.setImageResource(R.drawable.note2);

            }else{
                noteImage.setImageResource(R.drawable.note);

            }

            // Step 1 also sets the toolbar title and the yes/no labels. Later steps change only
            // the question text and the counter, so these labels stay for the whole run.
            if (quesNo.equals("1") && language != null) {


                questionId.setText("1");
                if (language.equals("english")) {
                    getSupportActionBar().setTitle(R.string.checkE);
                    questionView.setText(R.string.ques1_500E);
                    yesButton.setText(R.string.btn_yesE);
                    noButton.setText(R.string.btn_noE);
                    numbersView.setText("1 of 4");

                } else {
                    getSupportActionBar().setTitle(R.string.checkH);
                    questionView.setText(R.string.ques1_500H);
                    yesButton.setText(R.string.btn_yesH);
                    noButton.setText(R.string.btn_noH);
                    numbersView.setText("1 of 4");

                }
            }
        }

        // Steps are chosen by matching questionId's current text. The no handler below has the
        // same chain and differs only in the value it writes.
        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (questionId.getText().equals("1")) {
                    questionId.setText("2");

                    if (language.equals("english")) {
                        questionView.setText(R.string.ques2_500E);
                    } else if (language.equals("hindi")) {
                        questionView.setText(R.string.ques2_500H);
                    }

                    numbersView.setText("2 of 4");





                    // Each step writes its own key, so answering the same step again overwrites
                    // that key. The answers are read back only at step 4.
                    SharedPreferences.Editor editor2 = answersPrefs.edit();
                    editor2.putString("ques1", "yes");
                    editor2.apply();


                } else if (questionId.getText().equals("2")) {
                    questionId.setText("3");
                    if (language.equals("english")) {
                        questionView.setText(R.string.ques3_500E);
                    } else if (language.equals("hindi")) {
                        questionView.setText(R.string.ques3_500H);
                    }
                    numbersView.setText("3 of 4");

                    SharedPreferences.Editor editor2 = answersPrefs.edit();
                    editor2.putString("ques2", "yes");
                    editor2.apply();

                } else if (questionId.getText().equals("3")) {


                    // Question 3 can pause for an ad. When isLoaded() is true, show() runs and the
                    // move to question 4 and the ques3 save happen later in the listener's
                    // onAdClosed(). Otherwise they happen here.
                    if (interstitialAd.isLoaded()) {

                        interstitialAd.show();
                        // onAdClosed reads this only after the ad is dismissed, which happens
                        // after this assignment.
                        ques3AnsweredYes = true;

                    }else {

                        questionId.setText("4");
                        if (language.equals("english")) {
                            questionView.setText(R.string.ques4_500E);
                        } else if (language.equals("hindi")) {
                            questionView.setText(R.string.ques4_500H);
                        }
                        numbersView.setText("4 of 4");

                        SharedPreferences.Editor editor2 = answersPrefs.edit();
                        editor2.putString("ques3", "yes");
                        editor2.apply();

                    }

                } else if(questionId.getText().equals("4")){
                    // Clearing the step text means a later press matches no branch while the
                    // activity is closing.
                    questionId.setText("");

                    SharedPreferences.Editor editor2 = answersPrefs.edit();
                    editor2.putString("ques4", "yes");
                    editor2.apply();




                // Every key is written by the time step 4 is reached, because ques3 is stored in
                // the same action that moves to "4", whether here or in onAdClosed. For example,
                // yes, yes, no, yes leaves ques3 as "no" and gives "fake". Only four yes answers
                // give "real".
                if (answersPrefs.getString("ques1", null).equals("no") || answersPrefs.getString("ques2", null) .equals("no")|| answersPrefs.getString("ques3", null).equals("no") || answersPrefs.getString("ques4", null).equals("no") ) {
                    Intent intent = new Intent(Questions.this, Finished.class);
                    intent.putExtra("result", "fake");
                    // finish() drops this screen, so Back from Finished does not reopen a
                    // completed quiz.
                    finish();
                    startActivity(intent);

                }else{
                    Intent intent = new Intent(Questions.this, Finished.class);
                    intent.putExtra("result", "real");
                    finish();
                    startActivity(intent);

                }

                }

            }
        });





        // Same four-step chain as the yes handler, but it writes "no". One no at any step makes
        // the final result "fake".
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (questionId.getText().equals("1")) {
                    questionId.setText("2");

                    if (language.equals("english")) {
                        questionView.setText(R.string.ques2_500E);
                    } else if (language.equals("hindi")) {
                        questionView.setText(R.string.ques2_500H);
                    }

                    numbersView.setText("2 of 4");





                    SharedPreferences.Editor editor2 = answersPrefs.edit();
                    editor2.putString("ques1", "no");
                    editor2.apply();


                } else if (questionId.getText().equals("2")) {
                    questionId.setText("3");
                    if (language.equals("english")) {
                        questionView.setText(R.string.ques3_500E);
                    } else if (language.equals("hindi")) {
                        questionView.setText(R.string.ques3_500H);
                    }
                    numbersView.setText("3 of 4");

                    SharedPreferences.Editor editor2 = answersPrefs.edit();
                    editor2.putString("ques2", "no");
                    editor2.apply();

                } else if (questionId.getText().equals("3")) {


                    // This is the same ad pause as on the yes path. ques3AnsweredYes false makes the
                    // listener store ques3 as "no".
                    if (interstitialAd.isLoaded()) {

                        interstitialAd.show();
                        ques3AnsweredYes = false;

                    }else {

                        questionId.setText("4");
                        if (language.equals("english")) {
                            questionView.setText(R.string.ques4_500E);
                        } else if (language.equals("hindi")) {
                            questionView.setText(R.string.ques4_500H);
                        }
                        numbersView.setText("4 of 4");

                        SharedPreferences.Editor editor2 = answersPrefs.edit();
                        editor2.putString("ques3", "no");
                        editor2.apply();

                    }

                } else if(questionId.getText().equals("4")){
                    questionId.setText("");

                    SharedPreferences.Editor editor2 = answersPrefs.edit();
                    editor2.putString("ques4", "no");
                    editor2.apply();




                    if (answersPrefs.getString("ques1", null).equals("no") || answersPrefs.getString("ques2", null) .equals("no")|| answersPrefs.getString("ques3", null).equals("no") || answersPrefs.getString("ques4", null).equals("no") ) {
                        Intent intent = new Intent(Questions.this, Finished.class);
                        intent.putExtra("result", "fake");
                        finish();
                        startActivity(intent);

                    }else{
                        Intent intent = new Intent(Questions.this, Finished.class);
                        intent.putExtra("result", "real");
                        finish();
                        startActivity(intent);

                    }

                }
            }

        });

    }

    /**
     * The up arrow finishes this screen and returns to SelectNote, which stays underneath because
     * it does not finish when starting this one. Answers already written stay in MyPrefs2 until
     * the next run overwrites them or Finished clears them.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {


            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }


}
