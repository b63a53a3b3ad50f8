// Stand-in for Unity Ads 4's MediationMetaData (an ad service gets a plain stand-in): stores nothing.
package com.unity3d.ads.metadata;

import android.content.Context;

public class MediationMetaData {

    public MediationMetaData(Context context) {
    }

    /**
     * Ignores the ordinal; Unity Ads stores it for commit.
     */
    public void setOrdinal(int ordinal) {
    }

    public void commit() {
    }
}
