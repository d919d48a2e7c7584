/*
 * Robolectric tests that drive MainActivity through its views and menu and check the drawn output
 * character for character. The helpers rebuild the expected text from the same glyph rows
 * EmojiArray uses: row draws one pattern with emojis taken in turn, letter stacks a whole glyph,
 * and generate fills the two inputs, clicks generate and runs the background work to the end
 * before reading the output. Preferences are committed before start() so that the new activity
 * reads them, except in the test that changes them while an activity is running.
 */
package com.quadania.jok3r.emojifytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.EditTextPreference;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The first three entries of the emoji picker stub's list, in list order; each is one code
     * point written as two chars.
     */
    private static final String A = "\uD83D\uDE00", B = "\uD83D\uDE01", C = "\uD83D\uDE02";
    private static final String[] H = {"#.#", "#.#", "###", "#.#", "#.#"};
    private static final String[] I = {"###", ".#.", ".#.", ".#.", "###"};

    private static SharedPreferences prefs() {
        // The Robolectric application is rebuilt for every test, so values committed here do not
        // carry over into later tests.
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    private static MainActivity start() {
        // Each call builds and resumes a new MainActivity, so preferences committed before the
        // call are in place when that activity is created.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String generate(MainActivity activity, String message, String emojis) {
        ((TextView) activity.findViewById(R.id.typeMessage)).setText(message);
        ((TextView) activity.findViewById(R.id.emojicon_edit_text)).setText(emojis);
        // The executor has to be swapped in before the click, so that the task the click starts
        // waits in it instead of running by itself.
        PausedExecutorService executor = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(executor);
        activity.findViewById(R.id.generateButton).performClick();
        // runAll finishes the background work, and idling the main looper afterwards lets the
        // result posted back to it reach the output view before that view is read.
        executor.runAll();
        shadowOf(Looper.getMainLooper()).idle();
        return text(activity, R.id.emojifiedText);
    }

    /** One glyph row drawn with the emojis taken in turn by its filled cells. */
    private static String row(String pattern, String... emojis) {
        StringBuilder out = new StringBuilder();
        // k counts filled cells only and wraps over the emojis: row("#.#", A, B) gives A, four
        // spaces, B and "\n", and with a single emoji both cells get A.
        int k = 0;
        for (char cell : pattern.toCharArray()) {
            out.append(cell == '#' ? emojis[k++ % emojis.length] : "    ");
        }
        return out.append("\n").toString();
    }

    private static String letter(String[] rows, String emoji) {
        StringBuilder out = new StringBuilder();
        for (String pattern : rows) {
            out.append(row(pattern, emoji));
        }
        // This final "\n" matches the blank line EmojiArray adds after a letter's last row.
        return out.append("\n").toString();
    }

    private static String generateInMode(String mode, String message, String emojis) {
        // commit writes synchronously, so the mode is stored before start() creates the activity
        // that reads it.
        prefs().edit().putString("Emojifying_Mode", mode).commit();
        return generate(start(), message, emojis);
    }

    @Test
    public void mainScreenShowsItsViews() {
        MainActivity activity = start();
        ActionBar actionBar = activity.getSupportActionBar();
        assertTrue((actionBar.getDisplayOptions() & ActionBar.DISPLAY_USE_LOGO) != 0);
        // All eight controls start visible, including back, clear, copy and send beside generate.
        for (int id : new int[]{R.id.typeMessage, R.id.emojicon_edit_text, R.id.emoji_btn, R.id.generateButton,
                R.id.backButton, R.id.clearButton, R.id.copyButton, R.id.sendButton}) {
            assertEquals(View.VISIBLE, activity.findViewById(id).getVisibility());
        }
        assertTrue(activity.findViewById(R.id.emojifiedText).getParent() instanceof ScrollView);
    }

    @Test
    public void emojiButtonAddsThePickedEmoji() {
        MainActivity activity = start();
        // Picks append in order: item 0 and then item 2 of the stub's list give A followed by C.
        activity.findViewById(R.id.emoji_btn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        activity.findViewById(R.id.emoji_btn).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(A + C, text(activity, R.id.emojicon_edit_text));
    }

    @Test
    public void basicModeDrawsLetterIWithEmojiIWrapping() {
        assertEquals(letter(H, A) + letter(I, B) + letter(H, A), generate(start(), "HiH", A + B));
    }

    @Test
    public void mixingModeTakesANewEmojiEachRow() {
        // Mixing mode changes the emoji on every row and cycles through both emojis: the rows are
        // A, B, A, B, A, followed by the closing blank line.
        assertEquals(row(H[0], A) + row(H[1], B) + row(H[2], A) + row(H[3], B) + row(H[4], A) + "\n",
                generateInMode("MixingMode", "H", A + B));
    }

    @Test
    public void mixingMode2TakesTheNextEmojiEachCellRestartingEachRow() {
        // Mixing mode 2 moves to the next emoji at every filled cell and restarts at A on each
        // row, so the full middle row ### reads A, B, C.
        assertEquals(row(H[0], A, B, C) + row(H[1], A, B, C) + row(H[2], A, B, C) + row(H[3], A, B, C)
                + row(H[4], A, B, C) + "\n", generateInMode("MixingMode2", "H", A + B + C));
    }

    @Test
    public void crazyMixRunsOneEmojiOrderOverAllCells() {
        // Crazy mix keeps one counter over all eleven filled cells of H, so each row goes on where
        // the last one stopped: A B, C A, B C A, B C, A B.
        assertEquals(row(H[0], A, B) + row(H[1], C, A) + row(H[2], B, C, A) + row(H[3], B, C) + row(H[4], A, B)
                + "\n", generateInMode("CrazyMix", "H", A + B + C));
    }

    @Test
    public void zigzagIndentsEverySecondLetter() {
        prefs().edit().putBoolean("zigzagButton", true).commit();
        // Entries 0 to 4 are the first H, entry 5 is the empty separator line that split keeps,
        // and entries 6 to 10 are the second H.
        String[] lines = generate(start(), "HH", A).split("\n");
        // Twenty spaces, the width of five empty four-space cells.
        String indent = "                    ";
        for (int row = 0; row < 5; row++) {
            assertTrue(lines[row].startsWith(A));
            assertTrue(lines[row + 6].startsWith(indent + A));
        }
    }

    @Test
    public void generateChecksForEmptyFields() {
        MainActivity activity = start();
        // Each combination of empty fields gets its own toast and leaves the output empty;
        // generate is still visible at the end.
        assertEquals("", generate(activity, "", ""));
        assertEquals("Type Some Messages And Chose Emoji !", ShadowToast.getTextOfLatestToast());
        assertEquals("", generate(activity, "", A));
        assertEquals("Type Some Messages !", ShadowToast.getTextOfLatestToast());
        assertEquals("", generate(activity, "H", ""));
        assertEquals(" Chose Emoji !", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.generateButton).getVisibility());
    }

    @Test
    public void backShowsGenerateAgainAndKeepsTheOutput() {
        MainActivity activity = start();
        String out = generate(activity, "H", A);
        // A successful generate hides the generate button; back brings it back without clearing
        // the drawing.
        assertEquals(View.GONE, activity.findViewById(R.id.generateButton).getVisibility());
        activity.findViewById(R.id.backButton).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.generateButton).getVisibility());
        assertEquals(out, text(activity, R.id.emojifiedText));
    }

    @Test
    public void clearEmptiesAllThreeFields() {
        MainActivity activity = start();
        generate(activity, "H", A);
        activity.findViewById(R.id.clearButton).performClick();
        assertEquals("", text(activity, R.id.typeMessage) + text(activity, R.id.emojicon_edit_text)
                + text(activity, R.id.emojifiedText));
    }

    @Test
    public void copyPutsTheOutputOnTheClipboard() {
        MainActivity activity = start();
        String out = generate(activity, "H", A);
        activity.findViewById(R.id.copyButton).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard must hold exactly the drawn text.
        assertEquals(out, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sendSharesTheOutputWithWhatsApp() {
        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // The package manager is given a package named com.whatsapp so that the activity finds one
        // to send to.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsApp);
        MainActivity activity = start();
        String out = generate(activity, "H", A);
        activity.findViewById(R.id.sendButton).performClick();
        // The activity starts a chooser whose wrapped send intent targets that package and carries
        // the drawn text as plain text.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("text/plain", send.getType());
        assertEquals(out, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void sendWithoutWhatsAppToastsAndLogsACrashReport() {
        MainActivity activity = start();
        // Send is clicked with no such package installed and nothing generated.
        activity.findViewById(R.id.sendButton).performClick();
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Besides the toast, an error goes to the log under "outside assync", and the
        // FirebaseCrash stub, which logs reports under its own tag, shows that an exception was
        // reported.
        assertEquals(Log.ERROR, ShadowLog.getLogsForTag("outside assync").get(0).type);
        assertNotNull(ShadowLog.getLogsForTag("FirebaseCrash").get(0).throwable);
    }

    @Test
    public void settingsOpenThroughTheAdAndShowThePreferences() {
        MainActivity activity = start();
        // The defaults are stored by the time the activity has started; zigzag is read with
        // default true, so false shows that a value was stored and not just missing.
        assertEquals("50", prefs().getString("text_input_length", null));
        assertEquals("10", prefs().getString("emoji_input_length", null));
        assertEquals("BasicMode", prefs().getString("Emojifying_Mode", null));
        assertEquals(false, prefs().getBoolean("zigzagButton", true));
        // Settings must open on two clicks in a row; in the InterstitialAd stub, show() does
        // nothing unless loadAd came first, and otherwise unloads the ad and calls onAdClosed at
        // once.
        for (int i = 0; i < 2; i++) {
            shadowOf(activity).clickMenuItem(R.id.action_settings);
            assertEquals(SettingsActivity.class.getName(),
                    shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        for (String key : new String[]{"Emojifying_Mode", "zigzagButton", "text_input_length", "emoji_input_length"}) {
            assertNotNull(settings.findPreference(key));
        }
        EditTextPreference length = (EditTextPreference) settings.findPreference("emoji_input_length");
        // The emoji length entry accepts numbers only.
        assertEquals(InputType.TYPE_CLASS_NUMBER, length.getEditText().getInputType());
    }

    @Test
    public void changedSettingsReachTheNextGenerateAndTheLengthLimits() {
        MainActivity activity = start();
        // These changes are made while the first activity is already running, so that activity has
        // to react to them and cannot only read them at creation.
        prefs().edit().putString("Emojifying_Mode", "MixingMode").putString("text_input_length", "3")
                .putString("emoji_input_length", "2").commit();
        TextView message = activity.findViewById(R.id.typeMessage);
        message.setText("HHHHH");
        // The new text limit of 3 truncates the field at once.
        assertEquals("HHH", message.getText().toString());
        TextView emojis = activity.findViewById(R.id.emojicon_edit_text);
        emojis.setText(A + B + C);
        // The emoji limit counts emojis, not chars: a limit of 2 keeps A and B, which are four
        // chars.
        assertEquals(A + B, emojis.getText().toString());
        // An empty length value must not stop a new activity from starting; generation then runs
        // on the first activity, which still uses MixingMode.
        prefs().edit().putString("text_input_length", "").commit();
        start();
        assertEquals(row(H[0], A) + row(H[1], B) + row(H[2], A) + row(H[3], B) + row(H[4], A) + "\n",
                generate(activity, "H", A + B));
    }

    @Test
    public void aboutOpensTheAboutScreen() {
        MainActivity activity = start();
        shadowOf(activity).clickMenuItem(R.id.about);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), intent.getComponent().getClassName());
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();
        // AboutActivity sets its TextView as the whole content, so it is the content view's first
        // child.
        String text = ((TextView) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0))
                .getText().toString();
        assertEquals("Emojifier V.1.01\n\nEMOJIFY YOUR MESSAGES\n\nCopyright 2018", text);
    }
}
