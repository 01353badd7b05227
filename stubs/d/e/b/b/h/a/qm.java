// Stands in for the Play Services ads native ad loader (builder and built loader in one): no ad
// server. W() reports on the main looper: an empty ad unit id fails with a LoadAdError to the
// AdListener, any other id gives the loaded listener a test ad (y20).
package d.e.b.b.h.a;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;

import d.e.b.b.a.l_2;

public class qm {
    private final String adUnitId;
    private z20 loadedListener;
    private uk adListener;

    public qm(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void O2(z20 listener) throws RemoteException {
        loadedListener = listener;
    }

    public void m1(uk listener) throws RemoteException {
        adListener = listener;
    }

    public void V2(yr nativeAdOptions) throws RemoteException {
    }

    public qm b() throws RemoteException {
        return this;
    }

    public void W(io request) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                adListener.a.c(new l_2("Empty ad unit id"));
            } else {
                loadedListener.a.a(new y20());
            }
        });
    }
}
