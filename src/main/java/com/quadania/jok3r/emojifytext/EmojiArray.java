package com.quadania.jok3r.emojifytext;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws one typed character as a big block letter: a list of cells, "lu7" for a filled cell
 * (later replaced by an emoji) and a run of spaces for an empty one. Each row ends with its own
 * "\n" element and one more "\n" after the last row keeps letters apart.
 */
public class EmojiArray {
    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    // one glyph per letter above, five rows each, rows split by spaces: '#' filled, '.' empty
    private static final String[] GLYPHS = {
            ".#. #.# ### #.# #.#", "##. #.# ##. #.# ##.", ".## #.. #.. #.. .##", "##. #.# #.# #.# ##.",
            "### #.. ##. #.. ###", "### #.. ##. #.. #..", ".### #... #.## #..# .###", "#.# #.# ### #.# #.#",
            "### .#. .#. .#. ###", "..# ..# ..# #.# .#.", "#.# #.# ##. #.# #.#", "#.. #.. #.. #.. ###",
            "#...# ##.## #.#.# #...# #...#", "#..# ##.# #.## #..# #..#", ".##. #..# #..# #..# .##.",
            "##. #.# ##. #.. #..", ".##. #..# #..# #.## .###", "##. #.# ##. #.# #.#", ".## #.. .#. ..# ##.",
            "### .#. .#. .#. .#.", "#.# #.# #.# #.# ###", "#.# #.# #.# #.# .#.", "#...# #...# #.#.# ##.## #...#",
            "#.# #.# .#. #.# #.#", "#.# #.# .#. .#. .#.", "### ..# .#. #.. ###",
            "### #.# #.# #.# ###", ".#. ##. .#. .#. ###", "##. ..# .#. #.. ###", "##. ..# .#. ..# ##.",
            "#.# #.# ### ..# ..#", "### #.. ##. ..# ##.", ".## #.. ### #.# ###", "### ..# .#. .#. .#.",
            "### #.# ### #.# ###", "### #.# ### ..# ##."};
    private static final String FILLED = "lu7";
    private static final String EMPTY = "    ";

    private final String letter;

    public EmojiArray(String letter) {
        this.letter = letter;
    }

    public List<String> getEmojiArray() {
        List<String> emojiArray = new ArrayList<String>();
        char c = Character.toUpperCase(letter.charAt(0));
        int index = LETTERS.indexOf(c);
        if (c == ' ') {
            emojiArray.add("\n");
            emojiArray.add("\n");
        } else if (index < 0) {
            emojiArray.add(letter);
            emojiArray.add("\n");
        } else {
            for (String row : GLYPHS[index].split(" ")) {
                for (char cell : row.toCharArray()) {
                    emojiArray.add(cell == '#' ? FILLED : EMPTY);
                }
                emojiArray.add("\n");
            }
            emojiArray.add("\n");
        }
        return emojiArray;
    }
}
