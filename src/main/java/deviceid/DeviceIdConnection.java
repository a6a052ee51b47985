package deviceid;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import deviceidservice.IDeviceidInterface;

public final class DeviceIdConnection implements ServiceConnection {
    public final DeviceIdClient owner;

    /**
     * Runs under this connection's lock while it sets the client's service.
     */
    @Override
    public final synchronized void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        DeviceIdClient client = this.owner;
        IDeviceidInterface service;
        // A null binder leaves the client without a service.
        if (iBinder == null) {
            service = null;
        } else {
            // in-process binders hand out the implementation directly, remote ones need a proxy
            IInterface localInterface = iBinder.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
            service = localInterface != null && localInterface instanceof IDeviceidInterface ? (IDeviceidInterface) localInterface : new IDeviceidInterface.Stub.Proxy(iBinder);
        }
        client.service = service;
    }

    /**
     * The service is cleared when the connection drops, so users must null-check it.
     */
    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        DeviceIdClient client = this.owner;
        client.service = null;
    }

    public DeviceIdConnection(DeviceIdClient client) {
        this.owner = client;
    }
}
