/*
 * Extends the reports Datum with a "priority" value, which Gson reads alongside the inherited
 * fields.
 */
package com.dorrinia.bigmachinetv.data.models.responses.reports.priority;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Datum extends com.dorrinia.bigmachinetv.data.models.responses.reports.Datum {

    /**
     * Expose matters only when Gson is set to skip unannotated fields; a missing key leaves
     * priority at 0.
     */
    @SerializedName("priority")
    @Expose
    private long priority;

    public long getPriority() {
        return priority;
    }

    public void setPriority(final long priority) {
        this.priority = priority;
    }
}
