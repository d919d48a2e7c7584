/*
 * Shifts every odd-indexed row of a list of text rows right by twenty spaces to give a zig-zag
 * layout. The constructor edits the caller's row lists in place, and the getter returns that same
 * modified structure.
 */
package com.quadania.jok3r.emojifytext;

import java.util.ArrayList;
import java.util.List;

public class ZigZagMode {

    private List<List<String>> lu7MasterArray = new ArrayList<>();
    private List<String> emojiAppenderArrayMain = new ArrayList<>();


    public ZigZagMode(List<List<String>> lu7MasterArray, List<String> emojiAppenderArrayMain ){

        this.lu7MasterArray = lu7MasterArray;
        this.emojiAppenderArrayMain = emojiAppenderArrayMain;

        // Indent every odd row at its start and after each line break that is not its last element

        for (int loop1 = 0; loop1 < lu7MasterArray.size();loop1++){

            for (int loop2 = 0; loop2 < lu7MasterArray.get(loop1).size() ; loop2++ ){

                // (loop1 & 1) != 0 picks rows 1, 3, 5 and so on, while row 0 stays flush left.
                if ((loop1 & 1) != 0 ) {
                    if ( loop2 == 0 ) { lu7MasterArray.get(loop1).set(loop2,"                    " + lu7MasterArray.get(loop1).get(loop2)); }

                    // Element 0 already carries its prefix here, so a row starting with "\n" gets
                    // only the leading indent. A final "\n" gets no spaces, so no indent trails
                    // the row.
                    if ( lu7MasterArray.get(loop1).get(loop2).equals("\n") && loop2 != ( lu7MasterArray.get(loop1).size() - 1 )) {

                        lu7MasterArray.get(loop1).set(loop2, lu7MasterArray.get(loop1).get(loop2) + "                    ");
                    }

                }


            }

        }

    }

    /**
     * Returns the list given to the constructor, with its odd rows now indented.
     */
    public List<List<String>> getLu7MasterArray(){

        return lu7MasterArray ;

    }
}
