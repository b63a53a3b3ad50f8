// Stand-in for the Mobile Ads SDK's remote settings manager (not served here): does nothing.
package g.g.b.b.e.a;

import android.os.RemoteException;

import g.g.b.b.c.b_2;

public class SettingManager {

    public void z1(oa adapterCreator) throws RemoteException {
    }

    public void k0() throws RemoteException {
    }

    public void e6(String appId, b_2<?> callback) throws RemoteException {
    }
}
