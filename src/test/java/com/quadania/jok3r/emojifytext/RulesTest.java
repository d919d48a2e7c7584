/*
 * Plain JUnit tests, run without Robolectric, of EmojiArray's cell lists and of Checker's check
 * arrays.
 */
package com.quadania.jok3r.emojifytext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class RulesTest {

    @Test
    public void emojiArrayDrawsLettersAndDigitsAndPassesOtherCharacters() {
        String drawn = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
        for (char c : (drawn + drawn.toLowerCase()).toCharArray()) {
            List<String> cells = new EmojiArray("" + c).getEmojiArray();
            // Lowercase input must draw the same as uppercase.
            assertEquals(new EmojiArray(("" + c).toUpperCase()).getEmojiArray(), cells);
            // Each of the five glyph rows ends in "\n", and one more separates letters: six in
            // all.
            assertEquals("" + c, 6, Collections.frequency(cells, "\n"));
            assertEquals("\n", cells.get(cells.size() - 1));
            assertEquals("\n", cells.get(cells.size() - 2));
            assertTrue("" + c, cells.contains("lu7"));
        }
        List<String> space = new EmojiArray(" ").getEmojiArray();
        assertEquals("\n", space.get(0));
        assertEquals(Collections.frequency(space, "\n"), space.size());
        assertEquals(Arrays.asList("!", "\n"), new EmojiArray("!").getEmojiArray());
        EmojiArray letterA = new EmojiArray("A");
        // Clearing a returned list must not affect the next call, since each call builds a new
        // list; A's glyph is 3 by 5, so 15 cells plus 6 newlines gives 21.
        letterA.getEmojiArray().clear();
        assertEquals(21, letterA.getEmojiArray().size());
    }

    @Test
    public void checkerGivesSixOfALetterAOrB() {
        assertEquals(Collections.nCopies(6, "A"), new Checker("A").getCheckArray());
        // 'A' + 1 is 'B'; any other letter gives an empty list.
        assertEquals(Collections.nCopies(6, "B"), new Checker("" + (char) ('A' + 1)).getCheckArray());
        assertTrue(new Checker("C").getCheckArray().isEmpty());
    }
}
