package com.zenlenex.libraries.FiveMinuteRuleLibrary;

import com.zenlenex.libraries.Utils.StringFormat;

/**
 * B-tree sizing model for one cardinality, page size and entry size, with a fixed 64-byte page
 * overhead and an 80% fill degree.
 */
public class IndexDescription {
    private double aCard; // relation cardinality
    private double aPageSize; // Block/page Size
    private double aEntrySize; // average entry size
    private double _overhead; // mostly page header and stuff like that
    private double _fillDegree; // fill degree of a b-tree node


    public IndexDescription (double aCard, double aPageSize, double aEntrySize) {
        this.aCard = aCard;
        this.aPageSize = aPageSize;
        this.aEntrySize = aEntrySize;
        this._overhead = 64; // in Bytes
        this._fillDegree = 0.8; // == 80%
    }

    public double getaCard() {
        return aCard;
    }

    public double getaPageSize() {
        return aPageSize;
    }

    public double getaEntrySize() {
        return aEntrySize;
    }

    public void setaPageSize(double aPageSize) {
        this.aPageSize = aPageSize;
    }

    public double getOverhead() {
        return _overhead;
    }

    public double getFillDegree() {
        return _fillDegree;
    }


    /**
     * Example: page 4096, entry 8 gives floor(0.8 * 4032 / 8) = floor(403.2) = 403. Pages of 64
     * bytes or less give a fan-out of 0 or below.
     */
    public double fanOut() {
        // number of entries fitting into the usable, filled part of a page, rounded down
        return Math.floor(getFillDegree() * (getaPageSize() - getOverhead()) / getaEntrySize());
    }

  
    /**
     * Example: ln(1e6) / ln(403) = 13.82 / 6.00 = 2.3 -> 3 levels. A fan-out of 1 divides by ln(1)
     * = 0.
     */
    public double height() {
        // log base fanOut of the cardinality, rounded up
        return Math.ceil(
            Math.log(getaCard()) /
            Math.log(fanOut())
            );
    }


    /**
     * One random read per level, e.g. 3 levels at 200 IOPS = 15 ms.
     */
    public double accessTimeMs (Entry aEntry) {
        return ((height()/(aEntry.get_iops_rr()))*1000); // in Milliseconds
    }

    public double accessCost (Entry aEntry, double aDiskCost) {
            return ((height()/(aEntry.get_iops_rr()))*aDiskCost);
        }

    /**
     * The natural log of the fan-out, e.g. ln(403) = 6.0.
     */
    public double indexPageUtility () {
                return (Math.log(fanOut()));
            }

    public String print () {

        String res = StringFormat.formatTableRow(String.valueOf(getaCard()), String.valueOf(getaPageSize()),
        String.valueOf(getaEntrySize()), String.valueOf(fanOut()), String.valueOf(height()), String.valueOf(Math.round(indexPageUtility())), "", "", "", "");
        return res;
            }
}
