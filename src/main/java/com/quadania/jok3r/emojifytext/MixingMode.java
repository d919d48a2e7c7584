/*
 * Gives every "lu7" entry one emoji, moving to the next emoji only after each "\n" entry, and
 * edits the passed lists in place; the getter returns the same outer list.
 */
package com.quadania.jok3r.emojifytext;

import java.util.ArrayList;
import java.util.List;

public class MixingMode {
    private List<List<String>> lu7MasterArray= new ArrayList<>();
    private List<String> emojiAppenderArrayMain= new ArrayList<>();

    public MixingMode(List<List<String>> lu7MasterArray, List<String> emojiAppenderArrayMain ) {
        this.lu7MasterArray=lu7MasterArray;
        this.emojiAppenderArrayMain=emojiAppenderArrayMain;

        int i,j;
        int k = 0;

        for(i=0; i<lu7MasterArray.size(); i++){
            for(j=0; j<lu7MasterArray.get(i).size(); j++){
                if(lu7MasterArray.get(i).get(j).equals("lu7")) {
                    // With emojis [a, b, c], entries before the first line break get a, those
                    // after it b, then c, then a again; the counter carries across inner lists.
                    lu7MasterArray.get(i).set(j, emojiAppenderArrayMain.get(k));
                }

                // move to the next emoji on each line break
                if(lu7MasterArray.get(i).get(j).equals("\n")){
                    k++;
                    if(k >= emojiAppenderArrayMain.size()){
                        k = 0;
                    }
                }

            }

            }

        }


    public List<List<String>> getLu7MasterArray() {
        return lu7MasterArray;
    }
}
