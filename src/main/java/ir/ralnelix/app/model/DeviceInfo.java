/*
 * Serializable record of a device's regid, name, serial and OS version, each initially null.
 */
package ir.ralnelix.app.model;

import java.io.Serializable;

public class DeviceInfo implements Serializable {
    public String regid;
    public String device_name;
    public String serial;
    public String os_version;
    public DeviceInfo() {

    }
}
