package deviceid;

import android.content.Context;

import deviceidservice.IDeviceidInterface;

/**
 * service is null until bound and again after disconnection.
 */
public final class DeviceIdClient {
    public DeviceIdConnection connection;
    public IDeviceidInterface service;
    public Context context = null;
}
