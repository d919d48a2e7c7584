/*
 * Turns a typed message into emoji text: generate_onclick starts EmojiMakerTask, which builds one
 * string list per typed character through EmojiArray, fills its "lu7" entries with the chosen
 * emojis by the mode saved in shared preferences, applies ZigZagMode when enabled, and appends
 * every string to the output view. The preference listener keeps the mode, zigzag flag and input
 * length limits current. The task reads activity fields rather than parameters, so the listener
 * must have run and the inputs must be captured before execute. Other handlers clear fields, copy
 * or share the output, and open settings behind an interstitial ad.
 */
package com.quadania.jok3r.emojifytext;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.InputFilter;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.crash.FirebaseCrash;

import hani.momanii.supernova_emoji_library.Actions.EmojIconActions;
import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;
import hani.momanii.supernova_emoji_library.Helper.EmojiconTextView;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    // the main application makes all types of emoji text

    /////Admob
    AdView adView;
    /**
     * Loaded in onCreate and reloaded after each close, so a later settings tap can show a fresh
     * ad; when none is loaded the menu opens settings directly.
     */
    private InterstitialAd interstitialAd;
    /////Admob

    private View rootView;
    private EmojiconEditText emojiconEditText;
    private TextView typeMessage;
    private EmojiconTextView emojifiedText;
    private Button generateButton, backButton, clearButton;
    private EmojiArray emojiArray;
    private List<String> emojiArrayMain;
    private BasicEmojifier basicEmojifier;
    private List<String> basicEmojifiedArrayMain;
    /**
     * One inner list per typed character; each task run replaces it with a new list, and the mode
     * classes fill its "lu7" entries in place.
     */
    private List<List<String>> lu7MasterArray;
    private EmojiAppender emojiAppender;
    /**
     * The chosen emojis as two-char units from EmojiAppender, shared by every mode as the source
     * of fill-in strings.
     */
    private List<String> emojiAppenderArrayMain;
    private String emojiAppend;
    private EmojIconActions emojIcon;
    private ImageView emojiButton;

    private ZigZagMode zigZagMode;
    private MixingMode mixingMode;
    private MixingMode2 mixingMode2;
    private MixedEmojifier mixedEmojifier;

    /**
     * emojifying_Mode, textInputLength and emojiInputLength come from settingsChangeListener;
     * typedMessage and chosenEmojis are captured by generate_onclick for the task to read.
     */
    private String textInputLength, emojiInputLength, typedMessage, chosenEmojis, emojifying_Mode;
    /**
     * Boxed and null until the listener first runs in onCreate; the task's zigzag.equals(true)
     * relies on that having happened.
     */
    private Boolean zigzag;
    private ClipboardManager myClipboard;
    private ClipData myClip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setLogo(R.drawable.ic_smiley);
        actionBar.setDisplayUseLogoEnabled(true);


        rootView = findViewById(R.id.root_view);
        emojiButton = findViewById(R.id.emoji_btn);
        typeMessage = findViewById(R.id.typeMessage);
        emojifiedText = findViewById(R.id.emojifiedText);
        generateButton = findViewById(R.id.generateButton);
        backButton = findViewById(R.id.backButton);
        clearButton = findViewById(R.id.clearButton);
        emojiconEditText = findViewById(R.id.emojicon_edit_text);

        emojIcon = new EmojIconActions(this, rootView, emojiconEditText, emojiButton);
        emojIcon.ShowEmojIcon();

        // Only back and clear go through onClick; generateButton gets no listener here.
        backButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);


        // ensure setting parameter change is immediately reflected in the app.
        PreferenceManager.setDefaultValues(this, R.xml.settings_preference, false);
        // The listener reads the saved mode and zigzag at start and applies the saved length filters.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        settingsChangeListener.onSharedPreferenceChanged(prefs, null);
        // The listener is kept in a field because SharedPreferences holds registered listeners
        // only weakly; an inline anonymous listener could be collected and stop firing.
        PreferenceManager.getDefaultSharedPreferences(this).registerOnSharedPreferenceChangeListener(settingsChangeListener);

        /////Admob
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Closing the ad is what opens settings, so the ad sits between the menu tap and the
        // settings screen.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                Intent mainIntent = new Intent(MainActivity.this, SettingsActivity.class);
                MainActivity.this.startActivity(mainIntent);
                // A shown interstitial can't be shown again, so a new one is requested for the
                // next settings tap.
                interstitialAd.loadAd(new AdRequest.Builder().build());
            }
        });
        /////Admob
    }

    /**
     * Reads all four values on every change whatever the key, which is why the startup call with a
     * null key works.
     */
    private SharedPreferences.OnSharedPreferenceChangeListener settingsChangeListener = new SharedPreferences.OnSharedPreferenceChangeListener() {
        @Override
        public void onSharedPreferenceChanged(SharedPreferences prefs, String keys) {

            // Any mode string other than the three names tested in the task, including this
            // default, falls to the basic branch.
            emojifying_Mode = prefs.getString("Emojifying_Mode", "BasicMode");
            textInputLength = prefs.getString("text_input_length", "50");
            emojiInputLength = prefs.getString("emoji_input_length", "10");
            zigzag = prefs.getBoolean("zigzagButton", false);

            // Preference values arrive as strings, and parseInt throws on non-numeric text, such
            // as an emptied field; the filters not yet replaced then stay as they were.
            // setFilters replaces any earlier filters on the field.
            try {
                typeMessage.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(textInputLength))});
                // The emoji limit is doubled because EmojiAppender counts each emoji as two chars;
                // "10" allows 20 chars, so ten two-char units.
                emojiconEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(emojiInputLength) * 2)});
            } catch (NumberFormatException e) {
                FirebaseCrash.report(e);
            }
        }
    };


    @Override
    public boolean onCreateOptionsMenu(  Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected( MenuItem item) {
        boolean value = true;
        int id = item.getItemId();
        switch (id) {
            case R.id.action_settings:

                // If an ad is ready it is shown and its close handler opens settings; otherwise
                // settings opens at once.
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent mainIntent = new Intent(MainActivity.this, SettingsActivity.class);
                    MainActivity.this.startActivity(mainIntent);
                }
                break;
            case R.id.about:
                Intent intent2 = new Intent(this, AboutActivity.class);
                startActivity(intent2);
                break;
            default:
                value = super.onOptionsItemSelected(item);
                break;
        }
        return value;

    }

    public void generate_onclick(View view) {
        typedMessage = typeMessage.getText().toString();
        chosenEmojis = emojiconEditText.getText().toString();

        // The combined check comes first so an empty form gets one message naming both fields, not
        // just the first.
        if(typedMessage.length() == 0 && chosenEmojis.length() == 0) {
                toastMaker("Type Some Messages And Chose Emoji !");
            }
        else if (typedMessage.length() == 0) {
                toastMaker("Type Some Messages !");
            }
        else if (chosenEmojis.length() == 0) {
                toastMaker(" Chose Emoji !");
            }
        else{

            // The task reads typedMessage and chosenEmojis from the activity fields, so
            // both are captured before execute.
            EmojiMakerTask emojiMakerTask = new EmojiMakerTask(this);
            // The "" argument is never read by doInBackground.
            emojiMakerTask.execute("");
        }
}

    @Override
    public void onClick( View v) {
        switch (v.getId()) {
            case R.id.backButton:
                // Brings back the generate button that onPostExecute hides after each run.
                generateButton.setVisibility(View.VISIBLE);
                break;

            case R.id.clearButton:
                // Clearing doesn't restore generateButton; only the back button does.
                typeMessage.setText("");
                emojifiedText.setText("");
                emojiconEditText.setText("");
                break;

        }
    }

    /////for Copy to clip board
    public void copyOnclick(View view){

        myClipboard = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
        String text = emojifiedText.getText().toString();
        // Copies whatever the output view currently shows as plain text, labelled "text".
        myClip = ClipData.newPlainText("text", text);
        myClipboard.setPrimaryClip(myClip);
        toastMaker("Copied");
    }
    /////for Copy to clip board

    /////for send to whatsapp
    public void sendOnClick(View view){

        PackageManager pm=getPackageManager();
        try {

            Intent waIntent = new Intent(Intent.ACTION_SEND);
            waIntent.setType("text/plain");
            String text = emojifiedText.getText().toString();

            pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
            //Check if package exists or not. If not then code
            //in catch block will be called
            waIntent.setPackage("com.whatsapp");

            waIntent.putExtra(Intent.EXTRA_TEXT, text);
            // Wrapped in a chooser titled "Share with"; the package set above keeps the target to
            // WhatsApp.
            startActivity(Intent.createChooser(waIntent, "Share with"));

        } catch (PackageManager.NameNotFoundException e) {
            toastMaker("WhatsApp not Installed");
            FirebaseCrash.logcat(Log.ERROR,"outside assync","send to whatsapp");
            FirebaseCrash.report(e);
        }

    }
    /////for send to whatsapp

    private class EmojiMakerTask extends AsyncTask<String, Void, List<List<String>>> {
        Context context;
        ProgressDialog progressDialog;

        public EmojiMakerTask(Context context) {
            this.context = context;
            progressDialog = new ProgressDialog(context);
            // Not cancelable, so generate can't start a second task while this one reads the fields.
            progressDialog.setCancelable(false);
        }

        @Override
        protected List<List<String>> doInBackground( String... strings) {
            List<List<String>> finalEmojifiedArray;

            try {
                // Fresh lists each run so output from an earlier run isn't appended to; exceptions
                // here are reported and the mode branch still runs.
                lu7MasterArray = new ArrayList<List<String>>();
                emojiAppender = new EmojiAppender(chosenEmojis);
                emojiAppenderArrayMain = new ArrayList<>(emojiAppender.getEmojiAppenderArray());
            } catch (Exception e) {
                FirebaseCrash.logcat(Log.ERROR,"inside assync","text to array");
                FirebaseCrash.report(e);
            }
// full on emojifying mode start here for lu7
            if (emojifying_Mode.equals("MixingMode")) {
                try {
                    // MixingMode gives every "lu7" entry up to a line break the same emoji, then
                    // moves to the next; each character's list is a copy, so edits never touch the
                    // list EmojiArray returned.
                    for (int j = 0; j < typedMessage.length(); j++) {
                        emojiArray = new EmojiArray(typedMessage.charAt(j) + "");
                        emojiArrayMain = new ArrayList<>(emojiArray.getEmojiArray());
                        lu7MasterArray.add(emojiArrayMain);
                    }
                    mixingMode = new MixingMode(lu7MasterArray, emojiAppenderArrayMain);
                    lu7MasterArray = new ArrayList<>(mixingMode.getLu7MasterArray());

                } catch (Exception e) {
                    FirebaseCrash.logcat(Log.ERROR,"inside assync","mixing mode");
                    FirebaseCrash.report(e);
                }
                    // Assigned after the try so it holds whatever lu7MasterArray has even when a
                    // step threw, and so it is set on every path.
                    finalEmojifiedArray = lu7MasterArray;
                    // ZigZagMode gets the mode's output and replaces it when the setting is on.
                    if (zigzag.equals(true)) {
                        zigZagMode = new ZigZagMode(lu7MasterArray, emojiAppenderArrayMain);
                        lu7MasterArray = new ArrayList<>(zigZagMode.getLu7MasterArray());
                        finalEmojifiedArray = lu7MasterArray;

                    }


            } else if (emojifying_Mode.equals("MixingMode2")) {
                try {
                    // MixingMode2 gives each "lu7" entry the next emoji in turn and restarts the
                    // cycle at each line break.
                    for (int j = 0; j < typedMessage.length(); j++) {
                        emojiArray = new EmojiArray(typedMessage.charAt(j) + "");
                        emojiArrayMain = new ArrayList<>(emojiArray.getEmojiArray());
                        lu7MasterArray.add(emojiArrayMain);
                    }
                    mixingMode2 = new MixingMode2(lu7MasterArray, emojiAppenderArrayMain);
                    lu7MasterArray = new ArrayList<>(mixingMode2.getLu7MasterArray());

                } catch (Exception e) {
                    FirebaseCrash.logcat(Log.ERROR,"inside assync","Mixng mode 2");
                    FirebaseCrash.report(e);
                }
                finalEmojifiedArray = lu7MasterArray;
                if (zigzag.equals(true)) {
                    zigZagMode = new ZigZagMode(lu7MasterArray, emojiAppenderArrayMain);
                    lu7MasterArray = new ArrayList<>(zigZagMode.getLu7MasterArray());
                    finalEmojifiedArray = lu7MasterArray;
                }
            } else if (emojifying_Mode.equals("CrazyMix")) {
                try {
                    // CrazyMix cycles through the emojis across all entries of the whole message
                    // without restarting.
                    for (int j = 0; j < typedMessage.length(); j++) {
                        emojiArray = new EmojiArray(typedMessage.charAt(j) + "");
                        emojiArrayMain = new ArrayList<>(emojiArray.getEmojiArray());
                        lu7MasterArray.add(emojiArrayMain);
                    }
                    mixedEmojifier = new MixedEmojifier(lu7MasterArray, emojiAppenderArrayMain);
                    lu7MasterArray = new ArrayList<>(mixedEmojifier.getLu7MasterArray());

                } catch (Exception e) {
                    FirebaseCrash.logcat(Log.ERROR,"inside assync","crazy mix");
                    FirebaseCrash.report(e);
                }
                finalEmojifiedArray = lu7MasterArray;
                if (zigzag.equals(true)) {
                    zigZagMode = new ZigZagMode(lu7MasterArray, emojiAppenderArrayMain);
                    lu7MasterArray = new ArrayList<>(zigZagMode.getLu7MasterArray());
                    finalEmojifiedArray = lu7MasterArray;
            }
        }else {
                try {

                // Basic mode: each character picks one emoji by its index, and all "lu7" entries
                // of that character get it.
                for (int i = 0; i < typedMessage.length(); i++) {

                    // Both branches equal get(i % size): with three emojis, index 4 picks 4 % 3 =
                    // 1, the second. With one chosen char EmojiAppender yields no unit, so i % 0
                    // throws ArithmeticException and the catch leaves the list as built so far.
                    if (emojiAppenderArrayMain.size() <= i) {
                        emojiAppend = emojiAppenderArrayMain.get((i % emojiAppenderArrayMain.size()));
                    } else {
                        emojiAppend = emojiAppenderArrayMain.get(i);
                    }

                    emojiArray = new EmojiArray(typedMessage.charAt(i) + "");
                    emojiArrayMain = new ArrayList<>(emojiArray.getEmojiArray());
                    // BasicEmojifier edits the copied list in place and returns it; it is copied
                    // again before being stored.
                    basicEmojifier = new BasicEmojifier(emojiAppend, emojiArrayMain);
                    basicEmojifiedArrayMain = new ArrayList<>(basicEmojifier.getBasicEmojifiedArray());
                    lu7MasterArray.add(basicEmojifiedArrayMain);
                }
            } catch (Exception e) {
                FirebaseCrash.logcat(Log.ERROR,"inside assync","basic");
                FirebaseCrash.report(e);
            }
        finalEmojifiedArray = lu7MasterArray;
            // As in the other modes, ZigZagMode runs last on the full result.
            if (zigzag.equals(true)) {
                zigZagMode = new ZigZagMode(lu7MasterArray, emojiAppenderArrayMain);
                lu7MasterArray = new ArrayList<>(zigZagMode.getLu7MasterArray());
                finalEmojifiedArray = lu7MasterArray;
            }
        }

        // Handed to onPostExecute on the UI thread.
        return finalEmojifiedArray;
    }


    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // Cleared first because onPostExecute appends to the view rather than replacing its text.
        emojifiedText.setText("");
        progressDialog.setMessage("Emojifying Your Message");
        // The dialog covers the screen until onPostExecute dismisses it.
        progressDialog.show();
    }

    @Override
    protected void onPostExecute(List<List<String>> result) {

        super.onPostExecute(result);


        try {

            // Flattens the result in order: characters in message order, each character's strings
            // in list order.
            for (List<String> arrayLetters: result
                    ) {
                for(String object: arrayLetters){
                    emojifiedText.append(object);
                }
            }

            emojifiedText.setText(emojifiedText.getText().toString());
            // Hiding generateButton means a new run needs the back button first.
            generateButton.setVisibility(View.GONE);
            if(progressDialog.isShowing()){
                progressDialog.dismiss();
            }

        } catch (Exception e) {
            FirebaseCrash.logcat(Log.ERROR,"inside assync","post execute");
            FirebaseCrash.report(e);
        }


    }
}


    /**
     * Short-duration toast on this activity, used for every user prompt in this class.
     */
    private void toastMaker(String toastString){

        Toast toast = Toast.makeText(this, toastString, Toast.LENGTH_SHORT);
        toast.show();
    }

}
