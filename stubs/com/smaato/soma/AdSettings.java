// Stand-in for the Smaato ad SDK's ad settings (an ad service, not rebuilt): the publisher and ad
// space, which only the real ad server reads.
package com.smaato.soma;

public class AdSettings {

    public void setPublisherId(long publisherId) {
    }

    public void setAdspaceId(long adspaceId) {
    }
}
