package app.network;

import android.net.NetworkCapabilities;

import connectivity.NetworkType;

public abstract class NetworkTypes {
   public static final NetworkType getNetworkType(NetworkCapabilities capabilities) {
      return determineNetworkType(capabilities);
   }

   // Wi-Fi (1), Ethernet (3) and VPN (4) transports count as WIFI, everything else as CELLULAR.
   private static final NetworkType determineNetworkType(NetworkCapabilities capabilities) {
      return !capabilities.hasTransport(1) && !capabilities.hasTransport(3) && !capabilities.hasTransport(4)
         ? NetworkType.CELLULAR : NetworkType.WIFI;
   }
}
