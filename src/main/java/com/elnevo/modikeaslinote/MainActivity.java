/*
 * Entry screen that asks for Hindi or English, stores the choice as "language" in MyPrefs and
 * moves on to SelectNote. When a language is already saved, it skips straight there. An
 * interstitial ad is requested at start. If the ad has loaded, a button press shows it and leaves
 * saving and navigation to the ad listener, and hindiSelected carries the choice until then. If
 * the ad has not loaded, the press saves and navigates at once. Each path finishes this activity
 * before it starts SelectNote, so Back does not return here.
 */
package com.elnevo.modikeaslinote;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AppCompatActivity {

    Button hindiButton;
    Button englishButton;

    SharedPreferences prefs;

    /**
     * Created and set loading in onCreate before either button can be pressed, so the click
     * handlers can call isLoaded() on it directly.
     */
    public InterstitialAd interstitialAd;
    /**
     * Remembers which button led to show(), so the listener can save the matching language. It is
     * set only on that branch.
     */
    Boolean hindiSelected;

    /**
     * Uses a default request. Loading finishes asynchronously, so isLoaded() stays false until the
     * ad arrives, and until then the buttons take the direct path.
     */
    private void requestAd() {
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        // onAdClosed() repeats the no-ad path of the click handlers: store the language chosen
        // before show() ran, then open SelectNote.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {

                if (hindiSelected) {

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("language", "hindi");
                    editor.apply();
                    Intent intent = new Intent(MainActivity.this, SelectNote.class);
                    finish();
                    startActivity(intent);

                } else {

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("language", "english");
                    editor.apply();
                    Intent intent = new Intent(MainActivity.this, SelectNote.class);
                    finish();
                    startActivity(intent);

                }
            }
        });

        requestAd();

        englishButton = findViewById(R.id.english);
        hindiButton = findViewById(R.id.hindi);


        // Both buttons have empty handlers, so either one only closes this notice.
        new AlertDialog.Builder(MainActivity.this)

                .setTitle("Important note")
                .setMessage("This game contains 4 questions and you have to answer all")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })


                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // do nothing
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert)
                .show();





        hindiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // When isLoaded() is true, show() runs and saving plus navigation wait for the
                // listener's onAdClosed(). Otherwise the language is saved and SelectNote opens at once.
                if (interstitialAd.isLoaded()) {

                    interstitialAd.show();
                    // show() returns before the user can close the ad, and onAdClosed runs only
                    // after that, so the flag is already set when the listener reads it.
                    hindiSelected = true;

                }else {

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("language", "hindi");
                    editor.apply();
                    Intent intent = new Intent(MainActivity.this, SelectNote.class);
                    // finish() takes this screen off the back stack. startActivity still works on
                    // an activity that is finishing.
                    finish();
                    startActivity(intent);

                }



            }
        });


        englishButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (interstitialAd.isLoaded()) {

                    interstitialAd.show();
                    hindiSelected = false;

                }else {

                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("language", "english");
                    editor.apply();
                    Intent intent = new Intent(MainActivity.this, SelectNote.class);
                    finish();
                    startActivity(intent);

                }




            }
        });


        // The listeners above read prefs only on later clicks or when the ad closes, so this
        // assignment has already run by the time they use it.
        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // A stored language means the choice was made on an earlier run, so this screen is
        // skipped. Only the null default, meaning no key is stored, keeps it open.
        if (prefs.getString("language", null) != null) {

            Intent intent = new Intent(MainActivity.this, SelectNote.class);
            finish();
            startActivity(intent);
        }
    }






}
