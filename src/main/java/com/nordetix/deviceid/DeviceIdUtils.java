/*
 * Produces a device identifier string. readWlanMacAddress reads the wlan0 sysfs address through a
 * shell command. getMacAddress falls back to WifiManager when that read gives null or an empty
 * string, and falls back again to getSubscriberIdOrUuid if the WifiManager lookup throws. All
 * methods are static, and the result can differ between calls whenever a random UUID is produced.
 */
package com.nordetix.deviceid;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class DeviceIdUtils {
    private static final List<String> packageNames = new ArrayList<>();

    static {
        packageNames.add("com.androidloard.optimizemaster");
        packageNames.add("com.powerapps.camera");
        packageNames.add("com.nordetix.phototalk");
        packageNames.add("com.androidlord.optimizationbox");
        packageNames.add("com.androidlord.batterysave.international");
        packageNames.add("com.androidlord.cacheclear");
        packageNames.add("com.androidlord.applock.international");
        packageNames.add("com.androidlord.barcodescanner");
        packageNames.add("com.nordetix.watermark");
        packageNames.add("com.nordetix.nocrop");
        packageNames.add("com.nordetix.instamark");

    }

    /**
     * Returns the first line of the command's output, trimmed, or null when the output is empty or
     * reading fails. strMac starts as "", so the first pass skips the null check; a null readLine
     * makes the next pass return null.
     */
    private static String readWlanMacAddress() {
        Process pro = null;
        String strMac = "";
        try {
            pro = Runtime.getRuntime().exec(
                    "cat /sys/class/net/wlan0/address ");
            InputStreamReader ir = new InputStreamReader(pro.getInputStream());
            LineNumberReader input = new LineNumberReader(ir);
            while (true) {
                if (strMac == null) {
                    return null;
                }
                strMac = input.readLine();
                if (strMac != null) {
                    return strMac.trim();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();

        } finally {
            // Runs on every exit path, including the early returns inside the loop, so the shell
            // process is always destroyed.
            if (pro != null) {
                pro.destroy();
            }
        }
        return null;
    }

    public static String getMacAddress(Context context) {
        String macAddressString = readWlanMacAddress();

        // The WifiManager lookup happens only when the shell read gave null or an empty string.
        if (TextUtils.isEmpty(macAddressString)) {
            // An exception here, such as a null service or null connection info, switches to the
            // telephony or UUID identifier. A null MAC returned without an exception is passed
            // through as it is.
            try {
                WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                macAddressString = wifiInfo.getMacAddress();
            } catch (Exception e) {
                e.printStackTrace();
                macAddressString = getSubscriberIdOrUuid(context);
            }
        }

        return macAddressString;
    }

    public static String getSubscriberIdOrUuid(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        StringBuffer deviceId = new StringBuffer();
        try {
            String subscriberId = tm.getSubscriberId();
            if (subscriberId != null) {
                deviceId.append(subscriberId);
                // Pads short subscriber IDs with trailing zeros up to 15 characters. For example,
                // "12345" gains ten zeros; longer IDs are kept whole.
                while (deviceId.length() < 15) {
                    deviceId.append("0");
                }
            } else {
                // A null subscriber ID yields a fresh random 36-character UUID, so the value
                // differs on each call.
                String uuid = UUID.randomUUID().toString();
                deviceId.append(uuid);
            }
        } catch (Exception e) {
            // Any exception, including a missing telephony service leaving tm null, also falls
            // back to a random UUID.
            e.printStackTrace();
            String uuid = UUID.randomUUID().toString();
            deviceId.append(uuid);
        }
        return deviceId.toString();
    }


}
