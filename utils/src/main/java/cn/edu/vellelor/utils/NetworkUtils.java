/*
 * Answers connectivity questions through ConnectivityManager and WifiManager, and finds local
 * addresses by walking the network interfaces. activeNetwork and wifiInfo are the lookups the
 * other methods share.
 */
package cn.edu.vellelor.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils {

    private static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    /**
     * 有可用的活动网络
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null active network, as when none is up, counts as not available.
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isAvailable();
    }

    /**
     * 任一网络处于已连接状态
     */
    public static boolean isAnyNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Unlike isNetworkAvailable, this scans every network, not only the active one, and needs
        // one that is actually connected.
        for (NetworkInfo info : manager.getAllNetworkInfo()) {
            if (info.isConnected()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 第一个非回环的IPv4地址，没有时为null
     */
    public static String getLocalIpAddress() {
        try {
            for (NetworkInterface face : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(face.getInetAddresses())) {
                    // A four-byte address is IPv4, so sixteen-byte IPv6 addresses are skipped, as
                    // is loopback. Interfaces come in system order, so the first match wins.
                    if (!address.isLoopbackAddress() && address.getAddress().length == 4) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, such as a SocketException from listing the interfaces, is logged and
            // gives null.
            e.printStackTrace();
        }
        return null;
    }

    public static boolean isWifiConnected(Context context) {
        NetworkInfo info = activeNetwork(context);
        // True only when the active network is connected and of Wi-Fi type; mobile or ethernet
        // give false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static WifiInfo wifiInfo(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager.getConnectionInfo();
    }

    public static String getWifiMacAddress(Context context) {
        return wifiInfo(context).getMacAddress();
    }

    /**
     * Wi-Fi 的 IPv4 地址，点分十进制
     */
    public static String getWifiIpAddress(Context context) {
        int ip = wifiInfo(context).getIpAddress();
        // The int holds the address lowest byte first: 0x0101A8C0 gives 192.168.1.1. Masking each
        // shifted byte with 0xff keeps the sign of >> out, and 0 gives 0.0.0.0.
        return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
    }
}
