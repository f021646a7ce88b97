/* Stand-in for the ad SDK, which no registry serves: it fetches and shows no ads. */
package com.google.ads;

import java.util.HashSet;
import java.util.Set;

public class AdRequest {
    private final Set<String> testDevices = new HashSet<>();

    public void addTestDevice(String pTestDevice) {
        testDevices.add(pTestDevice);
    }
}
