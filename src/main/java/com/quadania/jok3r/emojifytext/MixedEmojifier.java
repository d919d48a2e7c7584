/*
 * Fills every "lu7" entry across all inner lists with the emojis in turn, editing the passed lists
 * in place; the getter returns the same outer list.
 */
package com.quadania.jok3r.emojifytext;

import java.util.ArrayList;
import java.util.List;

public class MixedEmojifier {
    private List<List<String>> lu7MasterArray= new ArrayList<>();
    private List<String> emojiAppenderArrayMain= new ArrayList<>();

    public MixedEmojifier(List<List<String>> lu7MasterArray, List<String> emojiAppenderArrayMain ) {
        this.lu7MasterArray=lu7MasterArray;
        this.emojiAppenderArrayMain=emojiAppenderArrayMain;

        int i,j;
        int k = 0;

        // every placeholder takes the next emoji, cycling through the list
        for(i=0; i<lu7MasterArray.size(); i++){
            for(j=0; j<lu7MasterArray.get(i).size(); j++){
                if(lu7MasterArray.get(i).get(j).equals("lu7")) {

                        // The counter carries across characters: with emojis [a, b], three entries
                        // in any lists get a, b, a. An empty emoji list makes get throw at the
                        // first entry.
                        lu7MasterArray.get(i).set(j, emojiAppenderArrayMain.get(k++));

                        if (k >= emojiAppenderArrayMain.size()) {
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
