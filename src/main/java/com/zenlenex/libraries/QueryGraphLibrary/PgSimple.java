package com.zenlenex.libraries.QueryGraphLibrary;

import java.util.HashMap;

/**
 * Dynamic-programming join ordering keyed by relation bitsets, where bit i is relation i. The
 * all-relations mask fits up to 31 relations.
 */
public class PgSimple {

    // Class attributes
    HashMap<Integer, Tentry> dpTable = new HashMap<Integer, Tentry>();
    Graph queryGraph = new Graph();
    int noCcp = 0;


    //Method which optimizes the query by calling enumerate present in PgsEnumCcp. Returns the total cost of best plan
    public double optimize(Graph aQueryGraph)
    {
        // All state is reset, so one instance can optimize several graphs.
        queryGraph = aQueryGraph;
        noCcp = 0;

        initDpTable();

        PgsEnumCcp pgsEnumCcp = new PgsEnumCcp();
        pgsEnumCcp.enumerate(this);

        // Example: 3 relations -> 0b111 = 7. If enumeration never reaches the full set, getPc
        // returns null and this throws.
        int lAllRels = (1 << noRel()) - 1; // set all of the bits as we as a set for all of the relations
        return getPc(lAllRels).getCost();
    }


    // Methods which process a new CCP (csg-cmp)
    public void process(int s1, int s2)
    {
        // PRE: both sets do not overlap, and they are connected.
        int s = s1 | s2; 
        // Any exception, such as a missing sub-plan for s1 or s2, is swallowed. The entry for s
        // may already have been created by then.
        try
        {
            if (dpTable.get(s) == null) { // If bitwise HashMap is empty insert new Tentry
                dpTable.put(s, new Tentry());
            }
            Tentry lPlanClass = dpTable.get(s);

            Tentry lPc1 = dpTable.get(s1);
            Tentry lPc2 = dpTable.get(s2);

            noCcp = noCcp+1;

            // 0 means not yet computed: the union of both parts' neighbors, minus s itself.
            if (lPlanClass.getNeighbor() == 0 ) { // If no neighbours
                lPlanClass.neighbor=(lPc1.getNeighbor() | lPc2.getNeighbor()) & ~s; 
            }

            // 0 doubles as "not computed", so a genuinely zero result is recomputed on each visit.
            if (0 == lPlanClass.getCardinality()) { // If cardinality is not yet computed
                lPlanClass.cardinality=getCardinality(lPc1, s1, lPc2, s2); // card product * selectivity
            }

            // Cost is the sum of both sub-plan costs plus the size of the join result.
            double lCost = lPc1.getCost() + lPc2.getCost() + lPlanClass.getCardinality();
            //If plancost is empty or calculated cost is less, update the plan.
            if((0 == lPlanClass.getCost()) ||(lCost < lPlanClass.getCost())){
                lPlanClass.planNode.left = s1;
                lPlanClass.planNode.right = s2;
                lPlanClass.planNode.cost = lCost;
            } 
        }
        catch (Exception e) {
        }
    }


    public int noRel()
    {
        return queryGraph.getRelationList().size();
    }

    public Graph getQueryGraph() {
        return queryGraph;
    }

    public HashMap<Integer, Tentry> getDpTable() {
        return dpTable;
    }

    /**
     * Returns null for a set that has no entry.
     */
    public Tentry getPc (int s) { 
        try {
            if (dpTable.get(s) != null) {
                return dpTable.get(s);
            }
        }
        catch (Exception e) {
        }
        return null; 
    }

    public int noCsg() 
    { 
        // This count includes the single-relation entries.
        return dpTable.size(); 
    }
        
    public int noCcp() 
    { 
        return noCcp; 
    }


    // Not implemented: always returns 0.0
    public double buildPlan( PlanNode planNode, int  s1,int  s2) 
    { 
        return 0.0; 
    }



    public void initDpTable() {
        // Initialize empty HashMap
        dpTable = new HashMap<Integer, Tentry>();

        // set bits which indicate which relation ((2^0), (2^1) etc.)
        // Initialize Tentries based on Relations
        for (int i=0; i< queryGraph.getRelationList().size(); i++) { //adds new Tentries to HashMap
            Tentry tempEntry = new Tentry();
            // Singleton keys are 1<<i for list positions. The next loop uses list values, so
            // relations must be exactly 0..n-1.
            dpTable.put(1<<i, tempEntry);
        }

        
        for (int i : queryGraph.getRelationList()) { // Create plans for relations
            Tentry lEntry=dpTable.get(1 << i);
            lEntry.planNode.left =i;
            lEntry.planNode.right=0;
            lEntry.planNode.cost = 0;
            // A relation missing from the cardinality map unboxes null and throws.
            lEntry.cardinality=queryGraph.getRelationCardList().get(i);
        }

        // initialize neighbours
        for (int i = 0; i < queryGraph.getEdgeListSize(); i++) {
            int u = queryGraph.getEdgeList().get(i).relationOne;
            int v = queryGraph.getEdgeList().get(i).relationTwo;

            // Both endpoints get the other's bit because edges are undirected.
            dpTable.get(1<<u).neighbor |= 1<<v;
            dpTable.get(1<<v).neighbor |= 1<<u;
        }
    }

    public double getCardinality(Tentry aPc1, int s1, Tentry aPc2, int s2) {
        // get selectivity between s1 and s2
        double lSel = getSelectivity(s1,s2);
        // Example: 1000 * 0.01 * 500 = 5000.
        return aPc1.getCardinality() * lSel * aPc2.getCardinality();
    }

    public double getSelectivity(int s1, int s2) {
        double lSel = 1.0;
        for (int i = 0; i < queryGraph.getEdgeListSize(); i++) {
            Edge e = queryGraph.getEdgeList().get(i);
            int a = 1 << e.getRelationOne();
            int b = 1 << e.getRelationTwo();
            // Multiplies the selectivities of every edge with one end in each side, e.g. 0.1 * 0.5
            // = 0.05. With no crossing edge the result stays 1.0, a cross product.
            if (((s1 & a) != 0) && ((s2 & b) != 0) ||
                    ((s2 & a) != 0) && ((s1 & b) != 0)) {
                lSel = lSel * e.getSelectivity();
            }
        }
        return lSel;
    }

    // Interface Methods to get the result

    // Return the total cost of the best plan
    public double costOfBestPlan()
    {
        return bestPlan().getCost();
    }

    // Returns the root of the best plan
    public PlanNode bestPlan()
    {
        // Returns null if the full set was never planned.
        int s = (1 << noRel())-1; // get set of all relations
        return getPc(s).planNode;
    }

    // Return the best plan as a String 
    public String printBestPlan ()
    {
        int s = (1 << noRel())-1; // get set of all relations
        return printPlan(s);

    }

    public String printPlan (int s)
    {
        String result="";
        PlanNode planNode = getPc(s).planNode;

        // For inner nodes, left and right are bitsets. For a leaf, left is a relation index that
        // is looked up by name. Example output: ((R1 join R2) join R3).
        if (planNode.isLeaf())
        {
            result = result + queryGraph.getRelIntStrList().get(planNode.left);
        } 
        else
        {
            result = result  +"("+ printPlan(planNode.left) + " join " + printPlan(planNode.right) + ")";
        }       
        return result;
    }
}
