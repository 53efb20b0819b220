// Stand-in for the AppLovin ad SDK: the ad that a listener callback is about.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();
}
