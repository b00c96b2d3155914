/*
 * Holds one block size, stored as a base-2 exponent, with its random and sequential read IOPS, and
 * derives from these the block size, the cost per random read and the sequential throughput.
 */
package com.zenlenex.libraries.FiveMinuteRuleLibrary;

public class Entry {
    private int log2_blocksize; /* binary logarithm of block size */
    private double _iops_rr; /* random read IOPS */
    private double _iops_sr; /* sequential read IOPS */

    public Entry(int log2_blocksize, double _iops_rr, double _iops_sr) {
        this.log2_blocksize = log2_blocksize;
        this._iops_rr = _iops_rr;
        this._iops_sr = _iops_sr;
    }

    public double getLog2_blocksize() {
        return log2_blocksize;
    }

    public double getLog2_blocksizeKB() {
        return log2_blocksize / 1000.0;
    }

    public double getBlocksize() {
        return 1 << log2_blocksize; // 2 ^ log2_blocksize
    }

    public double get_iops_rr() {
        return _iops_rr;
    }

    public double get_iops_sr() { return _iops_sr; }

    public double randomReadCost(double aDiskCost) { return aDiskCost / this.get_iops_rr(); }


    /**
     * Bytes per second scaled to MiB per second: 4096-byte blocks at 25600 IOPS give 100.
     */
    public double throughputSr() {
        return ((this.getBlocksize() * this.get_iops_sr()) / 1024 / 1024);

    }


}
