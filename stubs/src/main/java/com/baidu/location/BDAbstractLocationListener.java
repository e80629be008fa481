// Stand-in for Baidu location's listener (com.baidu.location.BDAbstractLocationListener), which
// no registry serves: LocationClient calls onReceiveLocation on the main thread.
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
