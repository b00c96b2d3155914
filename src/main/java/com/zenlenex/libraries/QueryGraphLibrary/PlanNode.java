package com.zenlenex.libraries.QueryGraphLibrary;

public class PlanNode {
    public int left = 0; // Left and right children (bitsets)
    public int right = 0;          // Left and right children (bitsets)
    public double cost = 0; // Join: footprint of the join. Data: cpu cost.

    /**
     * A leaf has no right child. Its left field holds the relation number, which getRelNo reads.
     */
    public boolean isLeaf() {
        return right == 0;
    }

    public double getCost() {
        return cost;
    }

    public int getLeft() {
        return left;
    }

    public int getRelNo() {
        return left;
    }

    public int getRight() {
        return right;
    }
}
