/*
 * Carries the jobId of one work entry to delete; null until set.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

public class DeleteWorkRequest {
    Integer jobId;

    public Integer getJobId() {
        return jobId;
    }

    public void setJobId(Integer jobId) {
        this.jobId = jobId;
    }
}
