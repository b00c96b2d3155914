package com.zenlenex.libraries.QueryGraphLibrary;

/**
 * Enumerates all CSG-CMP-pairs of the connected graph.
 * Each pair found is handed to pgSimple.process().
 * The main function is enumerate(), which walks the relations from the last one down,
 *     enumerating the complements of each start node and then its connected subgraphs.
 */
public class PgsEnumCcp {
    private PgSimple pgSimple;
    private int n;

    public PgsEnumCcp() {
        pgSimple = new PgSimple();
        n = 0;
    }

    /**
     * This is the main function of CCP:
     * It starts from the last node and, for every node, enumerates
     *     the connected subgraphs and their complements.
     * @param aPgSimple is the graph
     */
    public void enumerate(PgSimple aPgSimple) {
        try {
            n = aPgSimple.noRel();
            pgSimple = aPgSimple;
            // Walking from the highest index down and excluding every lower-indexed node (b) means
            // each connected subgraph is grown only from its lowest node, so it is produced once.
            for (int i = getN() - 1; i >= 0; --i) {
                // Example: i = 2 gives s = 0b100 and b = 0b011.
                int s = 1 << i;
                int b = (1 << i) - 1;
                // The complements of the single node are handled before any larger subgraph grown
                // from it.
                enumerateCmpRec(s, 3);
                enumerateCsgRec(s, b, 3);
            }
        } catch (Exception e) {}
    }

    public int getN() {
        return n;
    }

    /*
     * Enumerates neighbors recursively
     * */
    public void enumerateCsgRec(int s, int x, int aIndent) {
        try {
            //N = n(S) \ X
            int valN = pgSimple.getDpTable().get(s).getNeighbor() & ~x;
            //for all non-empty subsets N’ of N do
            int start = BvNonEmptySubsets32.initStart(valN);
            int current = BvNonEmptySubsets32.initCurrent(valN);
            while (BvNonEmptySubsets32.isValid(current)) {
                //yield S \cup N’
                int subset = s | current;
                enumerateCmpRec(subset, aIndent + 3);
                current = BvNonEmptySubsets32.advanceCurrent(start, current);
            }

            //for all non-empty subsets N’ of N do
            start = BvNonEmptySubsets32.initStart(valN);
            current = BvNonEmptySubsets32.initCurrent(valN);
            // Recursion starts only after the first loop has emitted every one-step extension, so
            // all extensions at this level come before any deeper ones.
            while (BvNonEmptySubsets32.isValid(current)) {
                //enumerateCsgRec(S ∪ N’ , X ∪ N )
                enumerateCsgRec(s | current, x | valN, aIndent + 3);
                current = BvNonEmptySubsets32.advanceCurrent(start, current);
            }
        } catch (Exception e) {}
    }

    /*
     * Enumerates all pairs (S1, S2) and process manually defined behaviors
     * */
    public void enumerateCmpRec(int s1, int aIndent) {
        try {
            // Example: s1 = 0b0110 gives bMin = 0b0001. Nodes below min(S1) are excluded, so each
            // pair appears only once.
            int bMin = (1 << Integer.numberOfTrailingZeros(s1)) - 1; //B_{min(S1)}
            //exclude all nodes in S1 ∪ B_{min(S1)}
            int valX = bMin | s1;
            //N = N(S1) \ (S1 ∪ B_{min(S1)} )
            int valN = pgSimple.getDpTable().get(s1).getNeighbor() & ~valX;
            //for all v ∈ N to iterate in descending order
            int current = BvMemberIdxDesc.initCurr(valN);
            int idx = BvMemberIdxDesc.initIdx(valN);
            while (BvMemberIdxDesc.isValid(current)) {
                int s2 = 1 << idx;
                int bi = (1 << idx) - 1;
                //(container of) S2 := set { v } ;
                pgSimple.process(s1, s2);
                //enumerateCsgCmpRec(S1, S2, X ∪ (B_i ∩ N ) );
                enumerateCsgCmpRec(s1, s2, bi & valN | valX, aIndent + 3);
                current = BvMemberIdxDesc.advanceCurr(current, idx);
                idx = BvMemberIdxDesc.advanceIdx(current);
            }
        } catch (Exception e) {}
    }

    /*
     *  enumerate csg-cmp pair recursively
     *
     * Enumerates all pairs (S1, S2) and process manually defined behaviors
     * */
    public void enumerateCsgCmpRec(int s1, int s2, int x, int aIndent) {
        try {
            //N = N(S_2 ) \ X
            int valN = pgSimple.getDpTable().get(s2).getNeighbor() & ~x;
            //for all N’ subseteq N, N’ != emptyset do
            int start = BvNonEmptySubsets32.initStart(valN);
            int current = BvNonEmptySubsets32.initCurrent(valN);
            while (BvNonEmptySubsets32.isValid(current)) {
                int s2n = s2 | current;
                // Each enlarged complement is paired with the unchanged s1 before the deeper
                // recursion below.
                pgSimple.process(s1, s2n);
                current = BvNonEmptySubsets32.advanceCurrent(start, current);
            }

            //for all N’ subseteq N, N’ != emptyset do
            start = BvNonEmptySubsets32.initStart(valN);
            current = BvNonEmptySubsets32.initCurrent(valN);
            while (BvNonEmptySubsets32.isValid(current)) {
                //enumerateCsgCmpRec(S1, S2 ∪ N’, X ∪ N )
                enumerateCsgCmpRec(s1, s2 | current, x | valN, aIndent + 3);
                current = BvNonEmptySubsets32.advanceCurrent(start, current);
            }
        } catch (Exception e) {}
    }

}
