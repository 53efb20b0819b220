// Stand-in for the AppLovin ad SDK: why a load or a display failed.
package com.applovin.mediation;

public interface MaxError {
}
