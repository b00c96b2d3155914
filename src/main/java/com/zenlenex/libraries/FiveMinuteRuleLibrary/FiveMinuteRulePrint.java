/*
 * Builds plain-text reports from disk and memory descriptions: a combined memory-and-disk listing,
 * B-tree page-size tables, and slow-versus-fast disk break-even tables. Each static method walks a
 * disk's entries by index and formats one row per entry with StringFormat.formatTableRow. It joins
 * everything into the single string it returns and keeps no state between calls. The B-tree
 * reports build a fresh IndexDescription per entry, using that entry's block size as the page
 * size. They track which block size gives the lowest rounded access time and which gives the
 * lowest rounded cost.
 */
package com.zenlenex.libraries.FiveMinuteRuleLibrary;

import com.zenlenex.libraries.Utils.StringFormat;

public class FiveMinuteRulePrint {

    // Print to String: Comparrison of Memory and Disk List (Memory Prices, Disk
    // Details)
    public static String diskRamComparison(DiskDescription aDiskDesc, MemoryDescription aMemDesc) {
        // The memory line comes first, followed by the disk's own listing, which is given both
        // descriptions.
        String memoryText = aMemDesc.print();
        String diskText = aDiskDesc.print(aDiskDesc, aMemDesc);

        return memoryText + diskText;
    }

    // Print for a Table the Optimal Page Size and Minimum Cost/Access Time for
    // B-Tree for the different Entry Size & Cardinality Values
    public static String findPageSizeBTree(DiskDescription aDiskDesc) {

        double lMinTime = 0;
        double lMinCost = 0;
        int lMinTimeLog2 = 0;
        int lMinCostLog2 = 0;
        double lAccessTime;
        double lAccessCost;
        double lUtility;
        double lBenefit;
        String res = "";
        res = res + "Find best page size for b-tree): \n";
        IndexDescription  indexDescription;
        String name = aDiskDesc.getName();

        String newline = "\n";

        res = res + "Disk Model = " + name + "\n";
        // Entry sizes run 8, 16, 32, 64, 128 and cardinalities run 1e6 and 1e9, since 1e12 passes
        // the bound. That makes ten tables, each with one row per disk entry.
        for (int lEntrySize = 8; lEntrySize <= 128; lEntrySize *= 2) {
            for (double lCard = 1e+6; lCard <= 1e+9; lCard *= 1e+3) {
                // Reset for each table to nearly Double.MAX_VALUE so the first row's rounded time
                // and cost replace it. With no disk entries, the summary prints this value itself.
                lMinTime = 1.79769E308;
                lMinCost = 1.79769E308;
                res = res + StringFormat.formatTableRow("l2", "|R|", "pagesize", "size", "fan", "h",
                            "acc_t", "acc_T", "benefit", "utility");
                for (int i = 0; i < aDiskDesc.getEntriesSize(); i++) {
                    // Each disk entry's block size serves as the B-tree page size. For 4096-byte
                    // pages and 8-byte entries, fanOut is floor(0.8*(4096-64)/8) = 403. At 1e6
                    // rows, height is ceil(ln 1e6 / ln 403) = ceil(2.30) = 3.
                    double lPageSize = aDiskDesc.getValue(i).getBlocksize();

                    indexDescription = new IndexDescription(lCard, lPageSize, lEntrySize);  

                    // Access time is rounded to whole milliseconds, and cost, utility and benefit
                    // are rounded to two decimals (0.12345 becomes 0.12). The minimum search below
                    // compares these rounded values.
                    lAccessTime = Math.round(indexDescription.accessTimeMs(aDiskDesc.getValue(i)));
                    lAccessCost = (double) Math.round(indexDescription.accessCost(aDiskDesc.getValue(i),aDiskDesc.getPrice()) * 100)/100;
                    lUtility = (double) Math.round(indexDescription.indexPageUtility() * 100) / 100;
                    // Benefit multiplies the entry's random-read IOPS by the already-rounded
                    // utility ln(fanOut), for example ln 403 ≈ 6.0.
                    lBenefit = (double) Math.round(aDiskDesc.getValue(i).get_iops_rr() * lUtility * 100) / 100;

                    res = res + StringFormat.formatTableRow(String.valueOf(aDiskDesc.getValue(i).getLog2_blocksize()),
                            String.valueOf(indexDescription.getaCard()), String.valueOf(indexDescription.getaPageSize()),
                            String.valueOf(indexDescription.getaEntrySize()),
                            String.valueOf(indexDescription.fanOut()),
                            String.valueOf(indexDescription.height()),
                            String.valueOf(lAccessTime),
                            String.valueOf(lAccessCost),
                            String.valueOf(lBenefit),
                            String.valueOf(lUtility));
                    // The strict comparison keeps the earliest entry on ties, so among equal
                    // rounded times the first-listed block size wins. The cost search below works
                    // the same way, independently of this one.
                    if (lAccessTime < lMinTime) {
                        lMinTime = lAccessTime;
                        lMinTimeLog2 = (int) aDiskDesc.getValue(i).getLog2_blocksize();
                    }
                    if (lAccessCost < lMinCost) {
                        lMinCost = lAccessCost;
                        lMinCostLog2 = (int) aDiskDesc.getValue(i).getLog2_blocksize();
                    }
                }
                // The summary order is entry size, cardinality, best-time log2 block size, minimum
                // time, minimum cost, best-cost log2 block size.
                res = res + aDiskDesc.getName() + " min(" + lEntrySize + ", "
                        + lCard + ") " +
                        lMinTimeLog2 + " " + lMinTime + " "
                        + lMinCost + " " + lMinCostLog2 + newline;
            }
        }
        return res;

    }

    // Print for a Table the Optimal Page Size and Minimum Cost/Access Time for
    // B-Tree for the provided Entry Size & Cardinality Value
    public static String findPageSizeBTreeExtraParams(DiskDescription aDiskDesc, int entrySize, double card) {
        double lMinTime = 0;
        double lMinCost = 0;
        int lMinTimeLog2 = 0;
        int lMinCostLog2 = 0;
        double lAccessTime;
        double lAccessCost;
        double lUtility;
        double lBenefit;
        String res = "";
        res = res + "Find best page size for b-tree): \n";
        IndexDescription  indexDescription;
        String name = aDiskDesc.getName();

        String newline = "\n";
        res = res + "Disk Model = " + name + "\n";
        // Same search as findPageSizeBTree, but starting from the given values: entrySize 16 and
        // card 1e6 give entry sizes 16, 32, 64, 128 and cardinalities 1e6 and 1e9. Both starting
        // values must be positive for the loops to end. A start above 128 or above 1e9 produces
        // only the header lines.
        for (int lEntrySize = entrySize; lEntrySize <= 128; lEntrySize *= 2) {
            for (double lCard = card; lCard <= 1e+9; lCard *= 1e+3) {
                lMinTime = 1.79769E308;
                lMinCost = 1.79769E308;
                res = res + StringFormat.formatTableRow("l2", "|R|", "pagesize", "size", "fan", "h",
                            "acc_t", "acc_c", "benefit", "utility");
                for (int i = 0; i < aDiskDesc.getEntriesSize(); i++) {
                    double lPageSize = aDiskDesc.getValue(i).getBlocksize();

                    indexDescription = new IndexDescription(lCard, lPageSize, lEntrySize);

                    lAccessTime = Math.round(indexDescription.accessTimeMs(aDiskDesc.getValue(i)));
                    lAccessCost = (double) Math.round(indexDescription.accessCost(aDiskDesc.getValue(i),aDiskDesc.getPrice()) * 100)/100;
                    lUtility = (double) Math.round(indexDescription.indexPageUtility() * 100) / 100;
                    lBenefit = (double) Math.round(aDiskDesc.getValue(i).get_iops_rr() * lUtility * 100) / 100;

                    res = res + StringFormat.formatTableRow(String.valueOf(aDiskDesc.getValue(i).getLog2_blocksize()),
                            String.valueOf(indexDescription.getaCard()), String.valueOf(indexDescription.getaPageSize()),
                            String.valueOf(indexDescription.getaEntrySize()),
                            String.valueOf(indexDescription.fanOut()),
                            String.valueOf(indexDescription.height()),
                            String.valueOf(lAccessTime),
                            String.valueOf(lAccessCost),
                            String.valueOf(lBenefit),
                            String.valueOf(lUtility));
                    if (lAccessTime < lMinTime) {
                        lMinTime = lAccessTime;
                        lMinTimeLog2 = (int) aDiskDesc.getValue(i).getLog2_blocksize();
                    }
                    if (lAccessCost < lMinCost) {
                        lMinCost = lAccessCost;
                        lMinCostLog2 = (int) aDiskDesc.getValue(i).getLog2_blocksize();
                    }
                }
                // Same summary as findPageSizeBTree, with each field labelled.
                res = res + aDiskDesc.getName() + " min(" + lEntrySize + ", "
                        + lCard + "), MinTimeLog2: " +
                        lMinTimeLog2 + ", MinTime: " + lMinTime + ", MinCost: "
                        + lMinCost + ", MinCostLog2: " + lMinCostLog2 + newline;
            }
        }
        return res;

    }

    // Compare the RR & SR for the Slow & Fast Disk and calculates the break-even interval
    // Print for each Page Size from the slow disk the following items: blockSize, seconds/minutes/hourse for RR & SR & iops
    public static String diskComparison(DiskDescription aDiskDescSlow, DiskDescription aDiskDescFast) {
        double lBreakEvenRRsec;
        double lBreakEvenRRmin;
        double lBreakEvenRRhour;
        double lBreakEvenSRsec;
        double lBreakEvenSRmin;
        double lBreakEvenSRhour;
        String res = "";

        res = res + " Comparing a Fast and Slow Disk \n" + "Disk Slow: " + aDiskDescSlow.getName()+ ", Disk Fast: " + aDiskDescFast.getName()+ "\n";
        res = res + StringFormat.formatTableRow("lg2 (BS)", "BS", "sec_rr", "min_rr", "hour_rr", "iops_rr",
                "sec_sr", "min_sr", "hour_sr", "iops_sr");
        // Rows follow the slow disk's entries only; the fast disk is used only inside the
        // break-even calculations.
        for (int i = 0; i < aDiskDescSlow.getEntriesSize(); i++) {
            lBreakEvenRRsec = (double) Math.round(aDiskDescSlow.rr_breakEvenInSeconds(aDiskDescSlow.getValue(i),aDiskDescFast) * 100)/100;
            // Minutes come from the already-rounded seconds and hours from the rounded minutes, so
            // 7265.4 s gives 121.09 min and then 2.02 h.
            lBreakEvenRRmin = (double) Math.round((lBreakEvenRRsec / 60) * 100)/100;
            lBreakEvenRRhour = (double) Math.round((lBreakEvenRRmin / 60) * 100)/100;
            lBreakEvenSRsec = (double) Math.round(aDiskDescSlow.sr_breakEvenInSeconds(aDiskDescSlow.getValue(i),aDiskDescFast) * 100)/100;
            lBreakEvenSRmin = (double) Math.round((lBreakEvenSRsec/60) * 100)/100;
            lBreakEvenSRhour = (double) Math.round((lBreakEvenSRmin/60) * 100)/100;
            // The seconds columns show the rounded value truncated toward zero, so 7265.4 prints
            // as 7265.
            int lBreakEvenRRsecInt = (int) lBreakEvenRRsec;
            int lBreakEvenSRsecInt = (int) lBreakEvenSRsec;
            res = res + StringFormat.formatTableRow(
            String.valueOf(aDiskDescSlow.getValue(i).getLog2_blocksize()), String.valueOf(aDiskDescSlow.getValue(i).getBlocksize()),
            String.valueOf(lBreakEvenRRsecInt), String.valueOf(lBreakEvenRRmin), String.valueOf(lBreakEvenRRhour),
            String.valueOf(aDiskDescSlow.getValue(i).get_iops_rr()), String.valueOf(lBreakEvenSRsecInt),
                    String.valueOf(lBreakEvenSRmin), String.valueOf(lBreakEvenSRhour),
                    String.valueOf(aDiskDescSlow.getValue(i).get_iops_sr()));
                    
        }
        return res;

    }
}
