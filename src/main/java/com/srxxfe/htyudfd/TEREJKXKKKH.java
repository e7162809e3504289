package com.srxxfe.htyudfd;

import java.util.List;

/**
 * Observer of TEREJKXKKKK.scanWiFiList. Java, so implementers may take the list as List or MutableList.
 */
public interface TEREJKXKKKH {
    void onWiFiListChange(List<TEREJKXKKKQ> wifiList);

    void onLocationPermissionDeny();

    void onGpsPermissionDeny();

    void onWifiStateChange(boolean isOpen);

    void onGpsStateChange(boolean isGpsOpen);
}
