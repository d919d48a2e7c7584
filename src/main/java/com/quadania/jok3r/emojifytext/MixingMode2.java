/*
 * Gives each "lu7" entry the next emoji in turn and restarts at the first emoji at the end of the
 * list or at a "\n" entry, editing the passed lists in place.
 */
package com.quadania.jok3r.emojifytext;

import java.util.ArrayList;
import java.util.List;

public class MixingMode2 {

    private List<List<String>> lu7MasterArray= new ArrayList<>();
    private List<String> emojiAppenderArrayMain= new ArrayList<>();

    public MixingMode2(List<List<String>> lu7MasterArray, List<String> emojiAppenderArrayMain ) {
        this.lu7MasterArray=lu7MasterArray;
        this.emojiAppenderArrayMain=emojiAppenderArrayMain;

        int i,j;
        int k = 0;

        // each placeholder takes the next emoji; the cycle restarts at the end of the list or on a line break
        for(i=0; i<lu7MasterArray.size(); i++){
            for(j=0; j<lu7MasterArray.get(i).size(); j++){
                if(lu7MasterArray.get(i).get(j).equals("lu7")) {

                        lu7MasterArray.get(i).set(j, emojiAppenderArrayMain.get(k++));
                }

                // Resetting right after k++ keeps k below size for the next get: with [a, b],
                // entries go a, b, a, and an entry after a line break starts at a.
                if(k>=emojiAppenderArrayMain.size()||lu7MasterArray.get(i).get(j).equals("\n")){
                    k = 0;
                }


            }

        }


    }

    public List<List<String>> getLu7MasterArray() {
        return lu7MasterArray;
    }
}
