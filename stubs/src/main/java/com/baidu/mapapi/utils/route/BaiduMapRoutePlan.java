// Stand-in for Baidu map's route-in-app helper (com.baidu.mapapi.utils.route.BaiduMapRoutePlan),
// which no registry serves: asks the Baidu Map app (baidumap:// direction URI) to show the route;
// when no installed app takes that URI it throws BaiduMapAppNotSupportNaviException.
package com.baidu.mapapi.utils.route;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.navi.BaiduMapAppNotSupportNaviException;

/**
 * Builds a baidumap direction URI and returns true or throws, with each end written as
 * name:<encoded>|latlng:lat,lng and missing parts dropped. For example, a start point of (39.9,
 * 116.4) with no name gives origin=latlng:39.9,116.4. A context that is not an Activity also gets
 * FLAG_ACTIVITY_NEW_TASK.
 */
public class BaiduMapRoutePlan {

    public static boolean openBaiduMapWalkingRoute(RouteParaOption option, Context context) {
        return open(option, context, "walking");
    }

    public static boolean openBaiduMapTransitRoute(RouteParaOption option, Context context) {
        return open(option, context, "transit");
    }

    public static boolean openBaiduMapDrivingRoute(RouteParaOption option, Context context) {
        return open(option, context, "driving");
    }

    private static boolean open(RouteParaOption option, Context context, String mode) {
        Uri uri = Uri.parse("baidumap://map/direction?origin=" + point(option.startPoint, option.startName)
            + "&destination=" + point(option.endPoint, option.endName) + "&coord_type=bd09ll&mode=" + mode);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (intent.resolveActivity(context.getPackageManager()) == null) {
            throw new BaiduMapAppNotSupportNaviException("No Baidu Map app to open the route");
        }
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    private static String point(LatLng latLng, String name) {
        StringBuilder sb = new StringBuilder();
        if (name != null) sb.append("name:").append(Uri.encode(name)).append("|");
        if (latLng != null) sb.append("latlng:").append(latLng.latitude).append(",").append(latLng.longitude);
        return sb.toString();
    }
}
