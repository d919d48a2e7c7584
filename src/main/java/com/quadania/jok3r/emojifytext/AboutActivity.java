/*
 * Shows R.string.about_text centred in one TextView that is the whole content view; MainActivity's
 * about menu item opens it, and MainActivityTest checks its exact text.
 */
package com.quadania.jok3r.emojifytext;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

/**
 * A plain screen with the app's name, version and copyright.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView aboutText = new TextView(this);
        aboutText.setGravity(Gravity.CENTER);
        aboutText.setText(R.string.about_text);
        setContentView(aboutText);
    }
}
