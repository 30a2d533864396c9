/*
 * Holds one row of the coins table as text: the coin total, the bonus word count and a reference
 * flag, which MySQLiteHelper reads back as "1" once it is set true. The Gson annotations fix each
 * JSON key to the field's name.
 */
package com.pririlin.gameofwords;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class coins {

    @Expose
    @SerializedName("Total")
    private String Total;
    @Expose
    @SerializedName("BonusWordCount")
    private String BonusWordCount;
    @Expose
    @SerializedName("TotalCountForReference")
    private String TotalCountForReference;

    public String getTotal() {
        return Total;
    }

    public void setTotal(String Total) {
        this.Total = Total;
    }

    public String getBonusWordCount() {
        return BonusWordCount;
    }

    public void setBonusWordCount(String BonusWordCount) {
        this.BonusWordCount = BonusWordCount;
    }

    public String getTotalCountForReference() {
        return TotalCountForReference;
    }

    public void setTotalCountForReference(String TotalCountForReference) {
        this.TotalCountForReference = TotalCountForReference;
    }
}
