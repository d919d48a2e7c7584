/*
 * Shows a full-screen splash built with the EasySplashScreen builder, with background, logo and
 * four text labels, and names MainActivity as the target after a timeout of 5000.
 */
package com.quadania.jok3r.emojifytext;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import gr.net.maroulis.library.EasySplashScreen;

public class SplashScreen extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EasySplashScreen config = new EasySplashScreen(SplashScreen.this)
                .withFullScreen()
                .withTargetActivity(MainActivity.class)
                .withSplashTimeOut(5000)//display for a fixed time duration
                .withBackgroundResource(R.drawable.background)//set background image
                .withLogo(R.drawable.ic_launcher)//set a logo
                .withHeaderText("EMOJIFY YOUR MESSAGES")
                .withFooterText("Copyright 2018")
                .withBeforeLogoText("Team Example's")
                .withAfterLogoText("Emojifier V.1.01");

        //set any text lable color
        config.getHeaderTextView().setTextColor(Color.YELLOW);
        // The label views are fetched from the configured builder and restyled before create()
        // assembles the screen; footer and logo labels get white text.
        config.getFooterTextView().setTextColor(Color.WHITE);
        config.getAfterLogoTextView().setTextColor(Color.WHITE);
        config.getBeforeLogoTextView().setTextColor(Color.WHITE);
        // setTextSize with one argument takes scaled pixels (sp), so the header follows the user's
        // font size setting.
        config.getHeaderTextView().setTextSize(24);

        // create() returns the assembled root view, which becomes this activity's content.
        View view = config.create();

        setContentView(view);
    }
}
