// Stand-in for the SuperNova emoji keyboard library's EmojIconActions: instead of an emoji
// keyboard, the button opens a small list of emojis, and the one chosen is added to the field.
// Each emoji offered is one code point outside the BMP, so two chars.
package hani.momanii.supernova_emoji_library.Actions;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class EmojIconActions {
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int EMOJI_COUNT = 24;

    private final Context context;
    private final EmojiconEditText emojiconEditText;
    private final ImageView emojiButton;

    public EmojIconActions(Context context, View rootView, EmojiconEditText emojiconEditText, ImageView emojiButton) {
        this.context = context;
        this.emojiconEditText = emojiconEditText;
        this.emojiButton = emojiButton;
    }

    public void ShowEmojIcon() {
        final String[] emojis = new String[EMOJI_COUNT];
        for (int i = 0; i < EMOJI_COUNT; i++) {
            emojis[i] = new String(Character.toChars(FIRST_EMOJI + i));
        }
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setItems(emojis, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                emojiconEditText.append(emojis[which]);
                            }
                        })
                        .show();
            }
        });
    }
}
