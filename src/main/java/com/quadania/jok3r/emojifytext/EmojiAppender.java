/*
 * Splits a string into consecutive two-char units, one list entry per unit, which the emojifying
 * modes use as their fill-in emojis.
 */
package com.quadania.jok3r.emojifytext;

import java.util.ArrayList;
import java.util.List;

public class EmojiAppender {

    List<String> emojiAppenderArray = new ArrayList<String>();
    String emojiconEditText;

    public EmojiAppender(String editText){
        emojiconEditText=editText;
        emojiAppenderArray.clear();
        // split the input into two-char emoji units
        for(int i=0; i<editText.length()/2; i++){
            // A length of 5 gives units at chars 0–1 and 2–3; the odd last char is dropped.
            String emojiconAppendText = "" + editText.charAt(i*2) + editText.charAt(i*2+1);
            emojiAppenderArray.add(emojiconAppendText);
        }
    }

    public List<String> getEmojiAppenderArray() {
        return emojiAppenderArray;
    }
}
