// Stand-in for the Mobile Ads SDK's remote AdLoader builder (not served here): keeps nothing.
package g.g.b.b.e.a;

import android.os.RemoteException;

public class bi2 {

    public void H1(w4 nativeAdLoadedListener) throws RemoteException {
    }

    public void U2(e2 nativeAdOptions) throws RemoteException {
    }

    public void m5(mg2 adListener) throws RemoteException {
    }

    /** build */
    public bi2 w1() throws RemoteException {
        return this;
    }
}
