package com.zenlenex.libraries.QueryGraphLibrary;

/**
 * The table entry contains data for one group.
 */
public class Tentry {
    public double cardinality = 0; // Cardinality of the result
    /**
     * Bitset of adjacent relations. PgsEnumCcp masks it with the excluded nodes to find candidates
     * for extension.
     */
    public int neighbor = 0; // The neighbor (relevant in case of cross products)
    public PlanNode planNode = new PlanNode();        // The plan

    public double getCardinality() {
        return cardinality;
    }

    public int getNeighbor() {
        return neighbor;
    }

    public double getCost() {
        return planNode.getCost();
    }
}
