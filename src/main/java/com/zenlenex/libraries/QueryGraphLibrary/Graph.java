/*
 * Holds a query graph made of relation indices, two-way name maps, a cardinality map and an edge
 * list. Relations come from one of the generateRelationNames methods, and edges live in the list
 * returned by getEdgeList. checkExistingEdge and checkSameEdge test a candidate edge without
 * changing any state.
 */
package com.zenlenex.libraries.QueryGraphLibrary;

import java.util.ArrayList;
import java.util.HashMap;

public class Graph {
    private ArrayList<String> relationNameListString;
    private ArrayList<Integer> relationList = new ArrayList<Integer>();
    private ArrayList<Edge> edgeList = new ArrayList<Edge>();
    /**
     * The name-to-index and index-to-name maps are filled together, so each is the inverse of the
     * other.
     */
    private HashMap<String, Integer> relStrIntList = new HashMap<String, Integer>();
    private HashMap<Integer, String> relIntStrList = new HashMap<Integer, String>();
    /**
     * Maps relation index to cardinality; it is supplied through setRelationCardList or by filling
     * the map that getRelationCardList returns.
     */
    private HashMap<Integer, Integer> relationCardList = new HashMap<Integer, Integer>();

    public HashMap<Integer, Integer> getRelationCardList() {
        return relationCardList;
    }

    public void setRelationCardList(HashMap<Integer, Integer> relationCardList) {
        this.relationCardList = relationCardList;
    }

    public ArrayList<Integer> getRelationList() {
        return relationList;
    }

    public ArrayList<Edge> getEdgeList() {
        return edgeList;
    }


    public HashMap<String, Integer> getRelStrIntList() {
        return relStrIntList;
    }

    public HashMap<Integer, String> getRelIntStrList() {
        return relIntStrList;
    }

    public int getEdgeListSize() {
        return edgeList.size();
    }

    /**
     * Each call appends to relationList and both maps without clearing them, while the name list
     * is replaced.
     */
    public void generateRelationNames(int numberRelations) {
        this.relationNameListString = new ArrayList<String>();
        
        for(int i = 0; i<numberRelations; i++) {
            // Names are one-based while indices are zero-based, so index 0 becomes "R1".
            int tempInt = i + 1;
            String tempStr = "R" + tempInt;
            relationList.add(i);
            relStrIntList.put(tempStr, i);
            relIntStrList.put(i, tempStr);
            relationNameListString.add(tempStr);
        }
    }

    public void generateRelationNamesSec(int numberRelations) {
        this.relationNameListString = new ArrayList<String>();
        ArrayList<String> tempList = new ArrayList<String>();
        tempList.add("L");
        tempList.add("O");
        tempList.add("S");
        tempList.add("C");
        tempList.add("N");
        tempList.add("R");
        tempList.add("PS");
        tempList.add("P");
        // Only up to eight relations get names; with nine or more, nothing is added and the name
        // list stays empty.
        if (numberRelations<=8) {
            for(int i = 0; i<numberRelations; i++) { 
                relationList.add(i);
                relStrIntList.put(tempList.get(i), i);
                relIntStrList.put(i, tempList.get(i));
                relationNameListString.add(tempList.get(i));
            }
        }
    }

    public ArrayList<String> getRelationNameListString() {
        return this.relationNameListString; 
    }



    public boolean checkExistingEdge(Edge e) {
        for (int i = 0; i < edgeList.size(); i++) {
            // Matches either orientation, so with (1,2) stored, a candidate (2,1) also counts as
            // existing.
            if ((edgeList.get(i).relationOne == e.relationOne
                    && edgeList.get(i).relationTwo == e.relationTwo)
                    || (edgeList.get(i).relationOne == e.relationTwo
                            && edgeList.get(i).relationTwo == e.relationOne)) {
                return true;
            }
        }
        return false;

    }

    public boolean checkSameEdge(Edge e) {
        // Returns true for a self-loop, where both ends name the same relation.
        if (e.relationOne == e.relationTwo) {
            return true;
        }
        return false;
    }

    public void deleteEdge(Edge e) {
        for (int i = 0; i < edgeList.size(); i++) {
            // Unlike checkExistingEdge, only the stored orientation matches: deleting (2,1) leaves
            // a stored (1,2) in place.
            if (e.relationOne == edgeList.get(i).relationOne && e.relationTwo == edgeList.get(i).relationTwo) {
                edgeList.remove(i);
            }
        }
    }
}
