/*
 * Lets the user pick one of two notes and starts the question screen for it. Each pick stores a
 * "note" value in MyPrefs and passes the note and the starting step "1" as extras, which Questions
 * reads. This activity stays open beneath Questions, so leaving the quiz early returns here.
 */
package com.elnevo.modikeaslinote;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class SelectNote extends AppCompatActivity {

    TextView currencyText;
    Button fiveButton;
    Button twoButton;

    /**
     * MyPrefs is shared with MainActivity, and its "language" value is read as soon as this screen
     * is created.
     */
    SharedPreferences prefs;
    public void selectFive(){

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("note", "five");
        editor.apply();

        Intent intent = new Intent(SelectNote.this, Questions.class);
        intent.putExtra("quesNo", "1");
        intent.putExtra("note", "500");
        // There is no finish() here, unlike the other screens' navigation, so this activity stays
        // on the back stack.
        startActivity(intent);


    }


    public void selectTwo(){

        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("note", "two");
        editor.apply();

        Intent intent = new Intent(SelectNote.this, Questions.class);
        intent.putExtra("quesNo", "1");
        intent.putExtra("note", "2000");
        startActivity(intent);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_note);


        currencyText = findViewById(R.id.selectCurrency);
        fiveButton = findViewById(R.id.five);
        twoButton = findViewById(R.id.two);

        prefs = getSharedPreferences("MyPrefs", MODE_PRIVATE);

        // MainActivity opens this screen only after a language is stored, so this read is not null
        // on that path. Any value other than "english" selects the Hindi text.
        if (prefs.getString("language", null).equals("english")) {

            currencyText.setText(R.string.select_valueE);
        }    else {
            currencyText.setText(R.string.select_valueH);
        }


        fiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectFive();

            }
        });

        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTwo();

            }
        });




    }
}
