/*
 * Holds a join edge between two relation indices and its selectivity, which stays 0 until
 * setSelectivity is called.
 */
package com.zenlenex.libraries.QueryGraphLibrary;

public class Edge {
    int relationOne;
    int relationTwo;
    double selectivity;

    public Edge(int relationOne, int relationTwo) {
        this.relationOne = relationOne;
        this.relationTwo = relationTwo;
        this.selectivity = 0;
    }

    public double getSelectivity() {
        return selectivity;
    }

    public void setSelectivity(double selectivity) {
        this.selectivity = selectivity;
    }

    public int getRelationOne() {
        return relationOne;
    }

    public int getRelationTwo() {
        return relationTwo;
    }

    public void setRelationOne(int relationOne) {
        this.relationOne = relationOne;
    }

    public void setRelationTwo(int relationTwo) {
        this.relationTwo = relationTwo;
    }

    /**
     * Uses the stored order, so an edge built as (2,1) prints differently from (1,2).
     */
    public String getNodePair() {
        return "(" + relationOne + "," + relationTwo + ")";
    }
}
