/*
 * Replaces every "lu7" entry of the given list with one emoji string, editing that list in place;
 * the field points to the caller's list, so the getter returns that same edited list.
 */
package com.quadania.jok3r.emojifytext;

import java.util.ArrayList;
import java.util.List;

public class BasicEmojifier {
    List<String> basicEmojifiedArray = new ArrayList<String>();
    String basicEmojiconEditText;

    public BasicEmojifier(String emojiAppend, List<String> emojiArray) {
        basicEmojiconEditText = emojiAppend;
        basicEmojifiedArray=emojiArray;
        for (int i =0; i < emojiArray.size(); i++) {
            if (emojiArray.get(i).equals("lu7")) {
                emojiArray.set(i, emojiAppend);
            }
        }
    }

    public List<String> getBasicEmojifiedArray() {
        return basicEmojifiedArray;
    }
}
