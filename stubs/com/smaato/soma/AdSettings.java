// Stand-in for the Smaato ad SDK's ad settings (an ad service, not rebuilt): the publisher and ad space.
package com.smaato.soma;

public class AdSettings {
    private long publisherId;
    private long adspaceId;

    public void setPublisherId(long publisherId) {
        this.publisherId = publisherId;
    }

    public void setAdspaceId(long adspaceId) {
        this.adspaceId = adspaceId;
    }
}
