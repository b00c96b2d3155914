/*
 * Holds one memory module's name, date, price and capacity. Capacity is stored in bytes so that
 * the per-byte, per-block and per-gigabyte costs all derive from one base.
 */
package com.zenlenex.libraries.FiveMinuteRuleLibrary;

public class MemoryDescription {
    private String name;
    private String date;
    private double cost;
    private double size;

    public MemoryDescription (String name, String date, double cost, double size) {
        this.name = name;
        this.date = date;
        this.cost = cost;
        // The size argument is in units of 1024^3 bytes, so 16 is stored as 17179869184.
        this.size = size * 1024 * 1024 * 1024; // convert to byte
    }

    public String getName() {
        return name;
    }

    public String getDate() {
        return date;
    }

    public double getCost() {
        return cost;
    }

    public double getSize() {
        return size;
    }

    public double getSizeGb() {
        return (getSize())/(1024 * 1024 * 1024); // convert to GB
    }

    // get cost per single byte
    public double costPerByte() {
        // With a size of 0, the double division yields Infinity, or NaN when the cost is also 0.
        return (getCost()/getSize());
    }

    // return the costPerByte() multiplied input parameter
    public double costPerBlock(double aBlockSize) {
        return costPerByte() * aBlockSize;
    }

    // return the costPerByte() multiplied by one gigabyte
    public double costPerGigabyte() {
        // Scales back up by 1024^3, so a cost of 80 for size 16 gives 5 per gigabyte.
        return (costPerByte()*(1024 * 1024 * 1024));
    }

    public String print() {
        String res = "Name: " + getName() + ", Size: " + getSizeGb() + " GB, Cost: " + getCost() + " EUR, Cost/GB: " + costPerGigabyte() + " EUR/GB , Date: (" + getDate() + ") \n";
        return res;
    }
}
