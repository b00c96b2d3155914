/*
 * Describes a storage device by price, capacity and a list of per-block-size Entry measurements,
 * and derives cost figures from them. Capacity is held in GB of 2^30 bytes, so per-byte and
 * per-block costs follow from the price divided by that byte count. Break-even times compare the
 * disk's price per I/O operation with the cost of holding one block in memory or on a faster disk,
 * and print renders these for each entry as a table through StringFormat.
 */
package com.zenlenex.libraries.FiveMinuteRuleLibrary;

import com.zenlenex.libraries.Utils.StringFormat;

import java.util.ArrayList;

public class DiskDescription {

    private String name;
    private int type;
    private double price; // euros
    private double capacity; // gb (1073741824 bytes)
    /**
     * Entries are read by position; getLastEntry and maxThroughputSr need the list to be
     * non-empty.
     */
    private ArrayList<Entry> values; // values_per_second;

    public DiskDescription(String name, int type, double price, double capacity, ArrayList<Entry> values) {
        this.name = name;
        this.type = type;
        this.price = price;
        this.capacity = capacity;
        this.values = values;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public double getPrice() {
        return price;
    }

    public double getCapacityGb() {
        return capacity;
    }

    public double getCapacityTb() {
        return capacity / 1024;
    }

    /**
     * Example: 1 GB gives 1073741824 bytes, so a price of 100 over 1 GB costs about 9.3e-8 per
     * byte.
     */
    public double getCapacityByte() {
        return capacity * Math.pow(2, 30);
    }

    public double costPerByte() {
        return price / getCapacityByte();
    }

    public double costPerGb() {
        return price / getCapacityGb();
    }

    public double costPerTb() {
        return price / getCapacityTb();
    }

    public ArrayList<Entry> getValues() {
        return values;
    }

    public Entry getValue(int pos) {
        return this.values.get(pos);
    }

    public int getEntriesSize() {
        return this.values.size();
    }

    public double getNumberEntries() {
        return this.values.size();
    }

    public Entry getLastEntry() {
        return this.values.get(this.values.size() - 1);
    }

    /**
     * Per-byte cost times the block size in bytes; an Entry with binary-log size 12 passes 4096.
     */
    public double costPerBlock(double aBlockSize) {
        return costPerByte() * aBlockSize;
    }

    public double maxThroughputSr() {
        return this.getLastEntry().throughputSr();
    }

    /**
     * Cost per IOPS (price over random-read IOPS) divided by the memory cost of one block gives
     * seconds: price 200 at 100 IOPS is 2 per IOPS, and a block costing 0.004 in memory yields 500
     * seconds.
     */
    public double rr_breakEvenInSeconds(Entry aEntry, MemoryDescription aMem) {
        double lMemCostPerBlock = aMem.costPerBlock(aEntry.getBlocksize());
        double lCostPerIOPS = this.getPrice() / aEntry.get_iops_rr();
        return lCostPerIOPS / lMemCostPerBlock;
    }

    public double sr_breakEvenInSeconds(Entry aEntry, MemoryDescription aMem) {
        double lMemCostPerBlock = aMem.costPerBlock(aEntry.getBlocksize());
        double lCostPerIOPS = this.getPrice() / aEntry.get_iops_sr();
        double lRes = lCostPerIOPS / lMemCostPerBlock;
        return lRes;
    }

    /**
     * Same ratio, but the block is priced on the faster disk passed in, using that disk's
     * costPerBlock with this entry's block size.
     */
    public double rr_breakEvenInSeconds(Entry aEntry, DiskDescription lDiskFast) {
        double lMemCostPerBlock = lDiskFast.costPerBlock(aEntry.getBlocksize());
        double lCostPerIOPS = this.getPrice() / aEntry.get_iops_rr();
        return lCostPerIOPS / lMemCostPerBlock;
    }

    public double sr_breakEvenInSeconds(Entry aEntry, DiskDescription lDiskFast) {
        double lMemCostPerBlock = lDiskFast.costPerBlock(aEntry.getBlocksize());
        double lCostPerIOPS = this.getPrice() / aEntry.get_iops_sr();
        return lCostPerIOPS / lMemCostPerBlock;
    }

    public double randomReadCost(Entry aEntry) {
        return aEntry.randomReadCost(this.getPrice());
    }

    /**
     * Returns the first entry whose binary-log block size equals the argument, or null when none
     * matches, so callers must check for null.
     */
    public Entry findEntry(int aLog2BlockSize) {
        Entry lRes = null;
        for (int i = 0; i < this.getNumberEntries(); i++) {
            if (this.getValue(i).getLog2_blocksize() == aLog2BlockSize) {
                lRes = this.getValue(i);
                break;
            }
        }
        return lRes;
    }

    /**
     * Returns the index, not the throughput, of the entry with the highest sequential throughput.
     * The strict comparison keeps the earliest entry on ties, and 0 comes back for an empty list
     * or when no throughput is above zero.
     */
    public double bestEntryThroughputSr() {
        double lRes = 0;
        double lMaxThroughput = 0;
        for (int i = 0; i < this.getNumberEntries(); i++) {
            double lThroughput = this.getValue(i).throughputSr();
            if (lThroughput > lMaxThroughput) {
                lRes = i;
                lMaxThroughput = lThroughput;
            }
        }
        return lRes;
    }

    /**
     * Sets the index description's page size to each entry's block size before timing it, so the
     * description keeps the last entry's block size afterwards. Returns the index of the lowest
     * access time, or 0 for an empty list.
     */
    public double bestEntryIdxAccessTime(IndexDescription aIdxDesc) {
        double lRes = 0;
        double lMinCost = 1.79769E308;

        for (int i = 0; i < this.getNumberEntries(); i++) {
            aIdxDesc.setaPageSize(this.getValue(i).getBlocksize());
            double lCost = aIdxDesc.accessTimeMs(this.getValue(i));
            if (lCost < lMinCost) {
                lRes = i;
                lMinCost = lCost;
            }
        }
        return lRes;
    }


    /**
     * Return a string which formats the name, price, and capacity of the selected disk.
     * Additionally, prints every table row structurally just like in CloudDB.
     * @return String value
     */
    public String print(DiskDescription aDiskDesc, MemoryDescription aMemDesc) {
        // The header uses this disk's name and price, while the rows come from aDiskDesc's
        // entries, with break-even times priced by this disk.
        String res = "Name: " + this.getName() +
                ", Price: (" + this.getPrice() + " EUR, Capacity: " + this.getCapacityGb() + " GB)" + "\n";
        res += (StringFormat.formatTableRow("lg2 (BS)", "BS", "sec_rr", "min_rr", "hour_rr", "iops_rr", "sec_sr", "min_sr", "hour_sr", "iops_sr") + "\n");


        for (int i = 0; i < aDiskDesc.getEntriesSize(); i++) {
            // Each figure is rounded to two decimals, and minutes and hours come from the
            // already-rounded value: 1234.567 s becomes 1234.57 (printed as 1234 after the int
            // cast), then 20.58 min and 0.34 h.
            double lRrBreakEvenSec = Math.round(this.rr_breakEvenInSeconds(aDiskDesc.getValue(i), aMemDesc) * 100);
            lRrBreakEvenSec = lRrBreakEvenSec / 100;
            double lRrBreakEvenMin = Math.round((lRrBreakEvenSec / 60) * 100);
            lRrBreakEvenMin = lRrBreakEvenMin / 100;
            double lRrBreakEvenHour = Math.round((lRrBreakEvenMin / 60) * 100);
            lRrBreakEvenHour = lRrBreakEvenHour / 100;

            double lSrBreakEvenSec = Math.round(this.sr_breakEvenInSeconds(aDiskDesc.getValue(i), aMemDesc) * 100);
            lSrBreakEvenSec = lSrBreakEvenSec / 100;
            double lSrBreakEvenMin = Math.round((lSrBreakEvenSec / 60) * 100);
            lSrBreakEvenMin = lSrBreakEvenMin / 100;
            double lSrBreakEvenHour = Math.round((lSrBreakEvenMin / 60) * 100);
            lSrBreakEvenHour = lSrBreakEvenHour / 100;

            res += StringFormat.formatTableRow(
                    String.valueOf((aDiskDesc.getValue(i).getLog2_blocksize())),
                    String.valueOf(aDiskDesc.getValue(i).getBlocksize()),
                    String.valueOf((int)(lRrBreakEvenSec)),
                    String.valueOf((lRrBreakEvenMin)),
                    String.valueOf((lRrBreakEvenHour)),
                    String.valueOf((Math.round(aDiskDesc.getValue(i).get_iops_rr()))),
                    String.valueOf((int)(lSrBreakEvenSec)),
                    String.valueOf((lSrBreakEvenMin)),
                    String.valueOf((lSrBreakEvenHour)),
                    String.valueOf((Math.round(aDiskDesc.getValue(i).get_iops_sr()))) );
        }

        return res;
    }

}
