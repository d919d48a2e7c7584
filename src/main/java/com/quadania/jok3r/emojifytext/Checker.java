/*
 * Fills a list with six copies of the letter when it is "A" or "B"; any other letter leaves the
 * list empty, and the getters return the stored letter and that list.
 */
package com.quadania.jok3r.emojifytext;

import java.util.ArrayList;
import java.util.List;

public class Checker {
    List<String> checkArray = new ArrayList<String>();

    String typo;
    String type;

    public Checker(String letter) {
        typo=letter;

        // The constant-first equals lets a null letter skip both branches instead of throwing.
        if("A".equals(getTypo())){
            checkArray.add("A");
            checkArray.add("A");
            checkArray.add("A");
            checkArray.add("A");
            checkArray.add("A");
            checkArray.add("A");
        }
        else if("B".equals(typo)){
            checkArray.add("B");
            checkArray.add("B");
            checkArray.add("B");
            checkArray.add("B");
            checkArray.add("B");
            checkArray.add("B");
        }
    }

    public List<String> getCheckArray() {
        return checkArray;
    }
    public String getTypo(){
        return typo;
    }
}
