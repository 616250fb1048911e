/*
 * Wraps a list of WorkModel entries under the field name jobs; it stays null until setJobs is
 * called.
 */
package com.dorrinia.bigmachinetv.data.models.profile;

import java.util.List;

public class WorksListRequest {


    private List<WorkModel> jobs;

    public void setJobs(List<WorkModel> jobs) {
        this.jobs = jobs;
    }

    public WorksListRequest() {
    }

    public List<WorkModel> getJobs() {
        return jobs;
    }
}
