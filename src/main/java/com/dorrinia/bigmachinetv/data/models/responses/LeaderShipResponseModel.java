/*
 * Response wrapper holding one LeaderShipModel, read from the leadership key under default field
 * naming.
 */
package com.dorrinia.bigmachinetv.data.models.responses;

import com.dorrinia.bigmachinetv.data.models.LeaderShipModel;

public class LeaderShipResponseModel {

    private LeaderShipModel leadership;

    public LeaderShipModel getLeadership() {
        return leadership;
    }

    public void setLeadership(LeaderShipModel leadership) {
        this.leadership = leadership;
    }
}
