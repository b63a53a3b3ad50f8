// Stand-in for Unity Ads 4's PlayerMetaData (an ad service gets a plain stand-in): stores nothing.
package com.unity3d.ads.metadata;

import android.content.Context;

public class PlayerMetaData {

    public PlayerMetaData(Context context) {
    }

    /**
     * Ignores the id; Unity Ads stores it for commit.
     */
    public void setServerId(String serverId) {
    }

    public void commit() {
    }
}
